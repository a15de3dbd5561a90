package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable holder for the raw market rate behind an indicative leg quote, before any markup.
 */
public class UpdatableFXLegRawMarketRateRecord {
    private FXLegRawMarketRateRecord immutableCache;
    private String spotPrice;
    private String forwardPoints;
    private String allIn;

    public UpdatableFXLegRawMarketRateRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableFXLegRawMarketRateRecord(UpdatableFXLegRawMarketRateRecord original) {
        spotPrice = original.spotPrice;
        forwardPoints = original.forwardPoints;
        allIn = original.allIn;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public FXLegRawMarketRateRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new FXLegRawMarketRateRecord(this);
        }
        return immutableCache;
    }

    public String getSpotPrice() {
        return spotPrice;
    }

    public void setSpotPrice(String spotPrice) {
        this.spotPrice = spotPrice;
    }

    public String getForwardPoints() {
        return forwardPoints;
    }

    public void setForwardPoints(String forwardPoints) {
        this.forwardPoints = forwardPoints;
    }

    public String getAllIn() {
        return allIn;
    }

    public void setAllIn(String allIn) {
        this.allIn = allIn;
    }
}
