package com.ixdefen.lbn.spi.record.fra;

import java.util.Iterator;

/**
 * Read-only view of an FRA leg: its streams and requirements; every getter reads the wrapped
 * UpdatableFRALegRecord.
 */
public class FRALegRecord {

    private UpdatableFRALegRecord updatable;

    public FRALegRecord(UpdatableFRALegRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFRALegRecord getMutableCopy() {
        return new UpdatableFRALegRecord(updatable);
    }

    public Integer num() {
        return updatable.num();
    }

    public Boolean takerBorrows() {
        return updatable.takerBorrows();
    }

    public Iterator<FRAStreamRecord> fraStreams() {
        return updatable.fraStreams();
    }

    public Iterator<FRARequirementRecord> requirements() {
        return updatable.requirements();
    }
}
