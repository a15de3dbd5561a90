package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for a stipulation of a repo collateral; CRepoCollateralStipulation is its read-
 * only view.
 */
public class CUpdatableRepoCollateralStipulation {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoCollateralStipulation immutableInstance;

    private Integer num;
    private CRepoStipulationType type;
    private String collateralStipulation;

    public CUpdatableRepoCollateralStipulation() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableRepoCollateralStipulation(CUpdatableRepoCollateralStipulation source) {
        num = source.num;
        type = source.type;
        collateralStipulation = source.collateralStipulation;
    }

    public CRepoCollateralStipulation getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoCollateralStipulation(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer Num() {
        return num;
    }

    public void Num(Integer value) {
        this.num = value;
    }

    /**
     * The kind of stipulation.
     */
    public CRepoStipulationType Type() {
        return type;
    }

    public void Type(CRepoStipulationType value) {
        this.type = value;
    }

    /**
     * The value of the stipulation.
     */
    public String CollateralStipulation() {
        return collateralStipulation;
    }

    public void CollateralStipulation(String value) {
        this.collateralStipulation = value;
    }
}
