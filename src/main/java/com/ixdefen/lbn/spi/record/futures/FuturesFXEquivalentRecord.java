package com.ixdefen.lbn.spi.record.futures;

/**
 * Read-only view of the FX equivalent details of a futures deal; every getter reads the wrapped
 * UpdatableFuturesFXEquivalentRecord.
 */
public class FuturesFXEquivalentRecord {

    private UpdatableFuturesFXEquivalentRecord updatable;

    public FuturesFXEquivalentRecord(UpdatableFuturesFXEquivalentRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFuturesFXEquivalentRecord getMutableCopy() {
        return new UpdatableFuturesFXEquivalentRecord(updatable);
    }

    public Integer multiplier() {
        return updatable.multiplier();
    }

    public Boolean inverted() {
        return updatable.inverted();
    }

    public Boolean riskSplittingEnabled() {
        return updatable.riskSplittingEnabled();
    }

    public String currencyPair() {
        return updatable.currencyPair();
    }

    public Integer spotDecimalPlaces() {
        return updatable.spotDecimalPlaces();
    }

    public Integer forwardDecimalPlaces() {
        return updatable.forwardDecimalPlaces();
    }

    public Integer forwardScaleDecimalPlaces() {
        return updatable.forwardScaleDecimalPlaces();
    }

    public Integer baseCurrencyDecimalPlaces() {
        return updatable.baseCurrencyDecimalPlaces();
    }

    public Integer termsCurrencyDecimalPlaces() {
        return updatable.termsCurrencyDecimalPlaces();
    }

    public String forwardsDesk() {
        return updatable.forwardsDesk();
    }
}
