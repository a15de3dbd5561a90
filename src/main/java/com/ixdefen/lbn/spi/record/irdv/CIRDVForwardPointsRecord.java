package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only forward points of a quote breakdown.
 */
public class CIRDVForwardPointsRecord {
    private CUpdatableIRDVForwardPointsRecord updatable;

    public CIRDVForwardPointsRecord(CUpdatableIRDVForwardPointsRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVForwardPointsRecord getMutableCopy() {
        return new CUpdatableIRDVForwardPointsRecord(updatable);
    }

    public String Type() {
        return updatable.Type();
    }

    public String Bid() {
        return updatable.Bid();
    }

    public String Ask() {
        return updatable.Ask();
    }

    public CIRDVStatus Status() {
        return updatable.Status();
    }

    public String Reason() {
        return updatable.Reason();
    }
}
