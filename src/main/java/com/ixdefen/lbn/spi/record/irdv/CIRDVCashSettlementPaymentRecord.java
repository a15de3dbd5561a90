package com.ixdefen.lbn.spi.record.irdv;

import java.util.Enumeration;

/**
 * Read-only cash settlement payment date of an early termination.
 */
public class CIRDVCashSettlementPaymentRecord {
    private CUpdatableIRDVCashSettlementPaymentRecord updatable;

    public CIRDVCashSettlementPaymentRecord(CUpdatableIRDVCashSettlementPaymentRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVCashSettlementPaymentRecord getMutableCopy() {
        return new CUpdatableIRDVCashSettlementPaymentRecord(updatable);
    }

    public String Center() {
        return updatable.Center();
    }

    public CIRDVBusinessDayConventionType Convention() {
        return updatable.Convention();
    }

    public Enumeration<CIRDVUnadjustedDateRecord> UnadjustedDates() {
        return updatable.UnadjustedDates();
    }
}
