package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of a stipulation of a repo deal; every getter reads the wrapped
 * CUpdatableRepoDealStipulationRecord.
 */
public class CRepoDealStipulationRecord {

    private CUpdatableRepoDealStipulationRecord updatable;

    public CRepoDealStipulationRecord(CUpdatableRepoDealStipulationRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoDealStipulationRecord getMutableCopy() {
        return new CUpdatableRepoDealStipulationRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public CRepoStipulationType Type() {
        return updatable.Type();
    }

    public String Value() {
        return updatable.Value();
    }
}
