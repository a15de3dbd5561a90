package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable holder for the quote a leg was originally dealt on: spot, forward points, all-in rate and
 * the mid-market rate at that time.
 */
public class UpdatableFXOriginalQuoteRecord {
    private FXOriginalQuoteRecord immutableCache;
    private String spotPrice;
    private String forwardPoints;
    private String allIn;
    private UpdatableQuoteMidMarketRecord quoteMidMarket;

    public UpdatableFXOriginalQuoteRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableFXOriginalQuoteRecord(UpdatableFXOriginalQuoteRecord original) {
        spotPrice = original.spotPrice;
        forwardPoints = original.forwardPoints;
        allIn = original.allIn;
        if (original.quoteMidMarket != null) {
            quoteMidMarket = new UpdatableQuoteMidMarketRecord(original.quoteMidMarket);
        }
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public FXOriginalQuoteRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new FXOriginalQuoteRecord(this);
        }
        return immutableCache;
    }

    public String SpotPrice() {
        return spotPrice;
    }

    public void SpotPrice(String spotPrice) {
        this.spotPrice = spotPrice;
    }

    public String ForwardPoints() {
        return forwardPoints;
    }

    public void ForwardPoints(String forwardPoints) {
        this.forwardPoints = forwardPoints;
    }

    public String AllIn() {
        return allIn;
    }

    public void AllIn(String allIn) {
        this.allIn = allIn;
    }

    /**
     * Cached immutable view of the quote mid market, or null when none is set.
     */
    public QuoteMidMarketRecord QuoteMidMarket() {
        return (quoteMidMarket != null) ? quoteMidMarket.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void QuoteMidMarket(UpdatableQuoteMidMarketRecord quoteMidMarket) {
        this.quoteMidMarket = quoteMidMarket;
    }
}
