package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for the identifier of a repo collateral; CRepoCollateralId is its read-only view.
 */
public class CUpdatableRepoCollateralId {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoCollateralId immutableInstance;

    private CRepoSecurityIdSource type;
    private String collateralId;

    public CUpdatableRepoCollateralId() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableRepoCollateralId(CUpdatableRepoCollateralId source) {
        type = source.type;
        collateralId = source.collateralId;
    }

    public CRepoCollateralId getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoCollateralId(this);
        }
        return immutableInstance;
    }

    /**
     * The source of the collateral identifier.
     */
    public CRepoSecurityIdSource Type() {
        return type;
    }

    public void Type(CRepoSecurityIdSource value) {
        this.type = value;
    }

    /**
     * The identifier of the collateral.
     */
    public String CollateralId() {
        return collateralId;
    }

    public void CollateralId(String value) {
        this.collateralId = value;
    }
}
