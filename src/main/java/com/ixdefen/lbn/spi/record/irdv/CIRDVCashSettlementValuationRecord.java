package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only cash settlement valuation date and time of an early termination.
 */
public class CIRDVCashSettlementValuationRecord {
    private CUpdatableIRDVCashSettlementValuationRecord updatable;

    public CIRDVCashSettlementValuationRecord(CUpdatableIRDVCashSettlementValuationRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVCashSettlementValuationRecord getMutableCopy() {
        return new CUpdatableIRDVCashSettlementValuationRecord(updatable);
    }

    public String Date() {
        return updatable.Date();
    }

    public String DateRelativeTo() {
        return updatable.DateRelativeTo();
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

    public String Time() {
        return updatable.Time();
    }

    public String TimeCenter() {
        return updatable.TimeCenter();
    }
}
