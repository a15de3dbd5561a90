package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of a stipulation of a repo collateral; every getter reads the wrapped
 * CUpdatableRepoCollateralStipulation.
 */
public class CRepoCollateralStipulation {

    private CUpdatableRepoCollateralStipulation updatable;

    public CRepoCollateralStipulation(CUpdatableRepoCollateralStipulation updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoCollateralStipulation getMutableCopy() {
        return new CUpdatableRepoCollateralStipulation(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public CRepoStipulationType Type() {
        return updatable.Type();
    }

    public String CollateralStipulation() {
        return updatable.CollateralStipulation();
    }
}
