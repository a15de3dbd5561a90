package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for the benchmark of a repo leg; CRepoBenchmark is its read-only view.
 */
public class CUpdatableRepoBenchmark {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoBenchmark immutableInstance;

    private CUpdatableRepoRate rate;

    public CUpdatableRepoBenchmark() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableRepoBenchmark(CUpdatableRepoBenchmark source) {
        if (source.rate != null) {
            rate = new CUpdatableRepoRate(source.rate);
        }
    }

    public CRepoBenchmark getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoBenchmark(this);
        }
        return immutableInstance;
    }

    /**
     * The rate, or null when none is set.
     */
    public CRepoRate Rate() {
        return rate == null ? null : rate.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void Rate(CUpdatableRepoRate value) {
        this.rate = value;
    }
}
