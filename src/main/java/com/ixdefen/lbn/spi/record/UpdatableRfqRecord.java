package com.ixdefen.lbn.spi.record;

/**
 * Mutable holder for the request-for-quote figures of a deal: the quoted bid and ask, the mid
 * price, the best bid and ask seen, the quote status and any suspect-rate flag.
 */
public class UpdatableRfqRecord {
    private RfqRecord immutableCache;
    private String bid;
    private String ask;
    private String midPrice;
    private String bestBid;
    private String bestAsk;
    private QuoteStatus quoteStatus;
    private SuspectRate suspectRate;

    public UpdatableRfqRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableRfqRecord(UpdatableRfqRecord original) {
        bid = original.bid;
        ask = original.ask;
        midPrice = original.midPrice;
        bestBid = original.bestBid;
        bestAsk = original.bestAsk;
        quoteStatus = original.quoteStatus;
        suspectRate = original.suspectRate;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public RfqRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new RfqRecord(this);
        }
        return immutableCache;
    }

    public String Bid() {
        return bid;
    }

    public void Bid(String bid) {
        this.bid = bid;
    }

    public String Ask() {
        return ask;
    }

    public void Ask(String ask) {
        this.ask = ask;
    }

    public String MidPrice() {
        return midPrice;
    }

    public void MidPrice(String midPrice) {
        this.midPrice = midPrice;
    }

    public String BestBid() {
        return bestBid;
    }

    public void BestBid(String bestBid) {
        this.bestBid = bestBid;
    }

    public String BestAsk() {
        return bestAsk;
    }

    public void BestAsk(String bestAsk) {
        this.bestAsk = bestAsk;
    }

    public QuoteStatus QuoteStatus() {
        return quoteStatus;
    }

    public void QuoteStatus(QuoteStatus quoteStatus) {
        this.quoteStatus = quoteStatus;
    }

    public SuspectRate SuspectRate() {
        return suspectRate;
    }

    public void SuspectRate(SuspectRate suspectRate) {
        this.suspectRate = suspectRate;
    }
}
