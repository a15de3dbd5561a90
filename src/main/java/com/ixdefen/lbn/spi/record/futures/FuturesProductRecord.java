package com.ixdefen.lbn.spi.record.futures;

/**
 * Read-only view of the product traded on a futures leg; every getter reads the wrapped
 * UpdatableFuturesProductRecord.
 */
public class FuturesProductRecord {

    private UpdatableFuturesProductRecord updatable;

    public FuturesProductRecord(UpdatableFuturesProductRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFuturesProductRecord getMutableCopy() {
        return new UpdatableFuturesProductRecord(updatable);
    }

    public String symbol() {
        return updatable.symbol();
    }

    public String description() {
        return updatable.description();
    }

    public String maturity() {
        return updatable.maturity();
    }
}
