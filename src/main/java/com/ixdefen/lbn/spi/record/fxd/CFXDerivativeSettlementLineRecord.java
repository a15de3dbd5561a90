package com.ixdefen.lbn.spi.record.fxd;

/**
 * Read-only numbered line of FX derivative settlement details.
 */
public class CFXDerivativeSettlementLineRecord {
    private CUpdatableFXDerivativeSettlementLineRecord updatable;

    public CFXDerivativeSettlementLineRecord(CUpdatableFXDerivativeSettlementLineRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableFXDerivativeSettlementLineRecord getMutableCopy() {
        return new CUpdatableFXDerivativeSettlementLineRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String Line() {
        return updatable.Line();
    }
}
