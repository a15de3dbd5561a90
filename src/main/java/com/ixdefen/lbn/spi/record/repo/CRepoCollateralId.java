package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of the identifier of a repo collateral; every getter reads the wrapped
 * CUpdatableRepoCollateralId.
 */
public class CRepoCollateralId {

    private CUpdatableRepoCollateralId updatable;

    public CRepoCollateralId(CUpdatableRepoCollateralId updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoCollateralId getMutableCopy() {
        return new CUpdatableRepoCollateralId(updatable);
    }

    public CRepoSecurityIdSource Type() {
        return updatable.Type();
    }

    public String CollateralId() {
        return updatable.CollateralId();
    }
}
