package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of a repo requirement; every getter reads the wrapped CUpdatableRepoRequirement.
 */
public class CRepoRequirement {

    private CUpdatableRepoRequirement updatable;

    public CRepoRequirement(CUpdatableRepoRequirement updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoRequirement getMutableCopy() {
        return new CUpdatableRepoRequirement(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public Boolean TakerBorrows() {
        return updatable.TakerBorrows();
    }

    public String Cash() {
        return updatable.Cash();
    }

    public String InterestAmount() {
        return updatable.InterestAmount();
    }

    public String MakerAccount() {
        return updatable.MakerAccount();
    }

    public String TakerAccount() {
        return updatable.TakerAccount();
    }
}
