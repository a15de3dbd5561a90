package com.ixdefen.lbn.spi.record.tp;

/**
 * Read-only view of one numbered data value of a TP deal; every getter reads the wrapped
 * CUpdatableTPDataRecord.
 */
public class CTPDataRecord {

    private CUpdatableTPDataRecord updatable;

    public CTPDataRecord(CUpdatableTPDataRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableTPDataRecord getMutableCopy() {
        return new CUpdatableTPDataRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String Value() {
        return updatable.Value();
    }
}
