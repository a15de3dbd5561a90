package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only result of a lock request: the GID id of the deal and whether the lock was acquired,
 * each read from the wrapped UpdatableLockResultRecord.
 */
public class LockResultRecord implements ISPIDataRecord {

    private UpdatableLockResultRecord updatable;

    public LockResultRecord(UpdatableLockResultRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    public String gidId() {
        return updatable.gidId();
    }

    public boolean isLockAcquired() {
        return updatable.isLockAcquired();
    }
}
