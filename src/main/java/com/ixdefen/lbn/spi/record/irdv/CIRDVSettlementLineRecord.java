package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only line of settlement details.
 */
public class CIRDVSettlementLineRecord {
    private CUpdatableIRDVSettlementLineRecord updatable;

    public CIRDVSettlementLineRecord(CUpdatableIRDVSettlementLineRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVSettlementLineRecord getMutableCopy() {
        return new CUpdatableIRDVSettlementLineRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String Line() {
        return updatable.Line();
    }
}
