package com.ixdefen.lbn.spi.record.fi;

/**
 * Read-only view of a stipulation of a fixed income requirement; every getter reads the wrapped
 * UpdatableFIStipulationRecord.
 */
public class FIStipulationRecord {

    private UpdatableFIStipulationRecord updatable;

    public FIStipulationRecord(UpdatableFIStipulationRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFIStipulationRecord getMutableCopy() {
        return new UpdatableFIStipulationRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String Type() {
        return updatable.Type();
    }

    public String Value() {
        return updatable.Value();
    }
}
