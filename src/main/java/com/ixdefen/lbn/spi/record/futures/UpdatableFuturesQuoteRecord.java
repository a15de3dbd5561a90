package com.ixdefen.lbn.spi.record.futures;

/**
 * Mutable builder for the quote of a futures leg; FuturesQuoteRecord is its read-only view.
 */
public class UpdatableFuturesQuoteRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FuturesQuoteRecord immutableInstance;

    private String allInPrice;
    private String averageAllInPrice;
    private String fxDisplaySpotPrice;
    private String fxEquivalentSpotPrice;
    private String fxEquivalentForwardPoints;
    private String fxEquivalentAllIn;
    private String fxEquivalentDate;

    public UpdatableFuturesQuoteRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableFuturesQuoteRecord(UpdatableFuturesQuoteRecord source) {
        allInPrice = source.allInPrice;
        averageAllInPrice = source.averageAllInPrice;
        fxDisplaySpotPrice = source.fxDisplaySpotPrice;
        fxEquivalentSpotPrice = source.fxEquivalentSpotPrice;
        fxEquivalentForwardPoints = source.fxEquivalentForwardPoints;
        fxEquivalentAllIn = source.fxEquivalentAllIn;
        fxEquivalentDate = source.fxEquivalentDate;
    }

    public FuturesQuoteRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FuturesQuoteRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The all in price.
     */
    public String allInPrice() {
        return allInPrice;
    }

    public void allInPrice(String value) {
        this.allInPrice = value;
    }

    /**
     * The average all in price.
     */
    public String averageAllInPrice() {
        return averageAllInPrice;
    }

    public void averageAllInPrice(String value) {
        this.averageAllInPrice = value;
    }

    /**
     * The FX display spot price.
     */
    public String FXDisplaySpotPrice() {
        return fxDisplaySpotPrice;
    }

    public void FXDisplaySpotPrice(String value) {
        this.fxDisplaySpotPrice = value;
    }

    /**
     * The FX equivalent spot price.
     */
    public String FXEquivalentSpotPrice() {
        return fxEquivalentSpotPrice;
    }

    public void FXEquivalentSpotPrice(String value) {
        this.fxEquivalentSpotPrice = value;
    }

    /**
     * The FX equivalent forward points.
     */
    public String FXEquivalentForwardPoints() {
        return fxEquivalentForwardPoints;
    }

    public void FXEquivalentForwardPoints(String value) {
        this.fxEquivalentForwardPoints = value;
    }

    /**
     * The FX equivalent all in.
     */
    public String FXEquivalentAllIn() {
        return fxEquivalentAllIn;
    }

    public void FXEquivalentAllIn(String value) {
        this.fxEquivalentAllIn = value;
    }

    /**
     * The FX equivalent date.
     */
    public String FXEquivalentDate() {
        return fxEquivalentDate;
    }

    public void FXEquivalentDate(String value) {
        this.fxEquivalentDate = value;
    }
}
