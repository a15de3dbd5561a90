package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only fee payment date of an early termination.
 */
public class CIRDVFeePaymentDateRecord {
    private CUpdatableIRDVFeePaymentDateRecord updatable;

    public CIRDVFeePaymentDateRecord(CUpdatableIRDVFeePaymentDateRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVFeePaymentDateRecord getMutableCopy() {
        return new CUpdatableIRDVFeePaymentDateRecord(updatable);
    }

    public String Date() {
        return updatable.Date();
    }

    public CIRDVDayType DayType() {
        return updatable.DayType();
    }

    public CIRDVBusinessDayConventionType Convention() {
        return updatable.Convention();
    }

    public String Center() {
        return updatable.Center();
    }

    public String DateRelativeTo() {
        return updatable.DateRelativeTo();
    }
}
