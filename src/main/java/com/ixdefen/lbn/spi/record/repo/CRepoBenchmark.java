package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of the benchmark of a repo leg; every getter reads the wrapped
 * CUpdatableRepoBenchmark.
 */
public class CRepoBenchmark {

    private CUpdatableRepoBenchmark updatable;

    public CRepoBenchmark(CUpdatableRepoBenchmark updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoBenchmark getMutableCopy() {
        return new CUpdatableRepoBenchmark(updatable);
    }

    public CRepoRate Rate() {
        return updatable.Rate();
    }
}
