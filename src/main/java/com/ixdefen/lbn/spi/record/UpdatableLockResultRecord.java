package com.ixdefen.lbn.spi.record;

/**
 * Mutable result of a lock request: the GID id of the deal and whether the lock was acquired.
 */
public class UpdatableLockResultRecord {

	private LockResultRecord immutableInstance;
	private String m_gid_id;
	private Boolean m_lock_acquired;

	public UpdatableLockResultRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableLockResultRecord(UpdatableLockResultRecord other) {
		super();
		m_gid_id = other.m_gid_id;
		m_lock_acquired = other.m_lock_acquired;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public LockResultRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new LockResultRecord(this);
		return immutableInstance;
	}

	public String gidId() {
		return m_gid_id;
	}

	public void gidId(String gidId) {
		this.m_gid_id = gidId;
	}

	public Boolean isLockAcquired() {
		return m_lock_acquired;
	}

	public void isLockAcquired(Boolean lockAcquired) {
		this.m_lock_acquired = lockAcquired;
	}
}
