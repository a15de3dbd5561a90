package com.ixdefen.lbn.spi.record.fxd;

/**
 * Read-only risk outputs of an FX derivative.
 */
public class CFXDerivativeRiskOutputsRecord {
    private CUpdatableFXDerivativeRiskOutputsRecord updatable;

    public CFXDerivativeRiskOutputsRecord(CUpdatableFXDerivativeRiskOutputsRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableFXDerivativeRiskOutputsRecord getMutableCopy() {
        return new CUpdatableFXDerivativeRiskOutputsRecord(updatable);
    }

    public String Delta() {
        return updatable.Delta();
    }
}
