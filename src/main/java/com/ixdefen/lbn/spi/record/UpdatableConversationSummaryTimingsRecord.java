package com.ixdefen.lbn.spi.record;

/**
 * Updatable conversation timings: extract, first end, last valid quote and quote reject, each a
 * date, a time and a time fraction.
 */
public class UpdatableConversationSummaryTimingsRecord {
    private ConversationSummaryTimingsRecord immutableInstance;

    private String extractDate;
    private String extractTime;
    private String extractTimeFraction;
    private String firstEndDate;
    private String firstEndTime;
    private String firstEndTimeFraction;
    private String lastValidQuoteDate;
    private String lastValidQuoteTime;
    private String lastValidQuoteTimeFraction;
    private String quoteRejectDate;
    private String quoteRejectTime;
    private String quoteRejectTimeFraction;

    public UpdatableConversationSummaryTimingsRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableConversationSummaryTimingsRecord(UpdatableConversationSummaryTimingsRecord original) {
        super();
        extractDate = original.extractDate;
        extractTime = original.extractTime;
        extractTimeFraction = original.extractTimeFraction;
        firstEndDate = original.firstEndDate;
        firstEndTime = original.firstEndTime;
        firstEndTimeFraction = original.firstEndTimeFraction;
        lastValidQuoteDate = original.lastValidQuoteDate;
        lastValidQuoteTime = original.lastValidQuoteTime;
        lastValidQuoteTimeFraction = original.lastValidQuoteTimeFraction;
        quoteRejectDate = original.quoteRejectDate;
        quoteRejectTime = original.quoteRejectTime;
        quoteRejectTimeFraction = original.quoteRejectTimeFraction;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public ConversationSummaryTimingsRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new ConversationSummaryTimingsRecord(this);
        }
        return immutableInstance;
    }

    public String ExtractDate() {
        return extractDate;
    }

    public void ExtractDate(String extractDate) {
        this.extractDate = extractDate;
    }

    public String ExtractTime() {
        return extractTime;
    }

    public void ExtractTime(String extractTime) {
        this.extractTime = extractTime;
    }

    public String ExtractTimeFraction() {
        return extractTimeFraction;
    }

    public void ExtractTimeFraction(String extractTimeFraction) {
        this.extractTimeFraction = extractTimeFraction;
    }

    public String FirstEndDate() {
        return firstEndDate;
    }

    public void FirstEndDate(String firstEndDate) {
        this.firstEndDate = firstEndDate;
    }

    public String FirstEndTime() {
        return firstEndTime;
    }

    public void FirstEndTime(String firstEndTime) {
        this.firstEndTime = firstEndTime;
    }

    public String FirstEndTimeFraction() {
        return firstEndTimeFraction;
    }

    public void FirstEndTimeFraction(String firstEndTimeFraction) {
        this.firstEndTimeFraction = firstEndTimeFraction;
    }

    public String LastValidQuoteDate() {
        return lastValidQuoteDate;
    }

    public void LastValidQuoteDate(String lastValidQuoteDate) {
        this.lastValidQuoteDate = lastValidQuoteDate;
    }

    public String LastValidQuoteTime() {
        return lastValidQuoteTime;
    }

    public void LastValidQuoteTime(String lastValidQuoteTime) {
        this.lastValidQuoteTime = lastValidQuoteTime;
    }

    public String LastValidQuoteTimeFraction() {
        return lastValidQuoteTimeFraction;
    }

    public void LastValidQuoteTimeFraction(String lastValidQuoteTimeFraction) {
        this.lastValidQuoteTimeFraction = lastValidQuoteTimeFraction;
    }

    public String QuoteRejectDate() {
        return quoteRejectDate;
    }

    public void QuoteRejectDate(String quoteRejectDate) {
        this.quoteRejectDate = quoteRejectDate;
    }

    public String QuoteRejectTime() {
        return quoteRejectTime;
    }

    public void QuoteRejectTime(String quoteRejectTime) {
        this.quoteRejectTime = quoteRejectTime;
    }

    public String QuoteRejectTimeFraction() {
        return quoteRejectTimeFraction;
    }

    public void QuoteRejectTimeFraction(String quoteRejectTimeFraction) {
        this.quoteRejectTimeFraction = quoteRejectTimeFraction;
    }
}
