package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only numbered unadjusted date.
 */
public class CIRDVUnadjustedDateRecord {
    private CUpdatableIRDVUnadjustedDateRecord updatable;

    public CIRDVUnadjustedDateRecord(CUpdatableIRDVUnadjustedDateRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVUnadjustedDateRecord getMutableCopy() {
        return new CUpdatableIRDVUnadjustedDateRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String UnadjustedDate() {
        return updatable.UnadjustedDate();
    }
}
