package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only relevant underlying date of an early termination.
 */
public class CIRDVRelevantDateRecord {
    private CUpdatableIRDVRelevantDateRecord updatable;

    public CIRDVRelevantDateRecord(CUpdatableIRDVRelevantDateRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVRelevantDateRecord getMutableCopy() {
        return new CUpdatableIRDVRelevantDateRecord(updatable);
    }

    public String Date() {
        return updatable.Date();
    }

    public CIRDVBusinessDayConventionType Convention() {
        return updatable.Convention();
    }
}
