package com.ixdefen.lbn.spi.record;

/**
 * Read-only view of one line of settlement instructions; every getter reads the wrapped
 * UpdatableSettlementLineRecord.
 */
public class SettlementLineRecord {

    private UpdatableSettlementLineRecord updatable;

    public SettlementLineRecord(UpdatableSettlementLineRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableSettlementLineRecord getMutableCopy() {
        return new UpdatableSettlementLineRecord(updatable);
    }

    public Integer num() {
        return updatable.num();
    }

    public String line() {
        return updatable.line();
    }
}
