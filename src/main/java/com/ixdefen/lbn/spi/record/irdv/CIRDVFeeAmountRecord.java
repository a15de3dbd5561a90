package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only fee amount and currency of an early termination.
 */
public class CIRDVFeeAmountRecord {
    private CUpdatableIRDVFeeAmountRecord updatable;

    public CIRDVFeeAmountRecord(CUpdatableIRDVFeeAmountRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVFeeAmountRecord getMutableCopy() {
        return new CUpdatableIRDVFeeAmountRecord(updatable);
    }

    public String Amount() {
        return updatable.Amount();
    }

    public String Ccy() {
        return updatable.Ccy();
    }
}
