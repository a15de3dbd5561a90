package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable builder for a leg benchmark, which carries the fixing the leg is measured against.
 */
public class UpdatableBenchmarkRecord {
    private BenchmarkRecord immutableCache;
    private UpdatableFixingRecord fixing;

    public UpdatableBenchmarkRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableBenchmarkRecord(UpdatableBenchmarkRecord original) {
        if (original.fixing != null) {
            fixing = new UpdatableFixingRecord(original.fixing);
        }
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public BenchmarkRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new BenchmarkRecord(this);
        }
        return immutableCache;
    }

    /**
     * Cached immutable view of the fixing, or null when none is set.
     */
    public FixingRecord Fixing() {
        return (fixing != null) ? fixing.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void Fixing(UpdatableFixingRecord fixing) {
        this.fixing = fixing;
    }
}
