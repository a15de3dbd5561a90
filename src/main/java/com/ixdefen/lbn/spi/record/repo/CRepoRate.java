package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of the rate of a repo benchmark; every getter reads the wrapped
 * CUpdatableRepoRate.
 */
public class CRepoRate {

    private CUpdatableRepoRate updatable;

    public CRepoRate(CUpdatableRepoRate updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoRate getMutableCopy() {
        return new CUpdatableRepoRate(updatable);
    }

    /**
     * The name as its wire code.
     */
    public String Name() {
        return CRepoBenchmarkCurveName.toString(updatable.Name());
    }

    public String Point() {
        return updatable.Point();
    }

    public CRepoSecurityId SecurityId() {
        return updatable.SecurityId();
    }
}
