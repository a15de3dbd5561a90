package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable holder for the mid-market spot and swap rates of a deal.
 */
public class UpdatableMidMarketRecord {
    private MidMarketRecord immutableCache;
    private String spotRate;
    private String swapRate;

    public UpdatableMidMarketRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableMidMarketRecord(UpdatableMidMarketRecord original) {
        spotRate = original.spotRate;
        swapRate = original.swapRate;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public MidMarketRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new MidMarketRecord(this);
        }
        return immutableCache;
    }

    public String SpotRate() {
        return spotRate;
    }

    public void SpotRate(String spotRate) {
        this.spotRate = spotRate;
    }

    public String SwapRate() {
        return swapRate;
    }

    public void SwapRate(String swapRate) {
        this.swapRate = swapRate;
    }
}
