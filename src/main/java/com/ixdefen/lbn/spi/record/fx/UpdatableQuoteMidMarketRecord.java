package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable holder for the mid-market all-in rate at the time a quote was given.
 */
public class UpdatableQuoteMidMarketRecord {
    private QuoteMidMarketRecord immutableCache;
    private String allIn;

    public UpdatableQuoteMidMarketRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableQuoteMidMarketRecord(UpdatableQuoteMidMarketRecord original) {
        allIn = original.allIn;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public QuoteMidMarketRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new QuoteMidMarketRecord(this);
        }
        return immutableCache;
    }

    public String AllIn() {
        return allIn;
    }

    public void AllIn(String allIn) {
        this.allIn = allIn;
    }
}
