package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable holder for the indicative quote of a leg, which carries the raw market rate.
 */
public class UpdatableFXLegIndicativeQuoteRecord {
    private FXLegIndicativeQuoteRecord immutableCache;
    private UpdatableFXLegRawMarketRateRecord rawMarketRate;

    public UpdatableFXLegIndicativeQuoteRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableFXLegIndicativeQuoteRecord(UpdatableFXLegIndicativeQuoteRecord original) {
        if (original.rawMarketRate != null) {
            rawMarketRate = new UpdatableFXLegRawMarketRateRecord(original.rawMarketRate);
        }
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public FXLegIndicativeQuoteRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new FXLegIndicativeQuoteRecord(this);
        }
        return immutableCache;
    }

    /**
     * Cached immutable view of the raw market rate, or null when none is set.
     */
    public FXLegRawMarketRateRecord getRawMarketRate() {
        return (rawMarketRate != null) ? rawMarketRate.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void setUpdatableFXLegRawMarketRate(UpdatableFXLegRawMarketRateRecord rawMarketRate) {
        this.rawMarketRate = rawMarketRate;
    }
}
