package com.ixdefen.lbn.spi.record.fi;

/**
 * Read-only view of one fixed income settlement line; every getter reads the wrapped
 * UpdatableFISettlementLineRecord.
 */
public class FISettlementLineRecord {

    private UpdatableFISettlementLineRecord updatable;

    public FISettlementLineRecord(UpdatableFISettlementLineRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFISettlementLineRecord getMutableCopy() {
        return new UpdatableFISettlementLineRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String Name() {
        return updatable.Name();
    }

    public String InternalName() {
        return updatable.InternalName();
    }

    public String Line() {
        return updatable.Line();
    }
}
