package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of the value date of a repo leg; every getter reads the wrapped
 * CUpdatableRepoValueDate.
 */
public class CRepoValueDate {

    private CUpdatableRepoValueDate updatable;

    public CRepoValueDate(CUpdatableRepoValueDate updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoValueDate getMutableCopy() {
        return new CUpdatableRepoValueDate(updatable);
    }

    public String Type() {
        return updatable.Type();
    }

    public String ValueDate() {
        return updatable.ValueDate();
    }
}
