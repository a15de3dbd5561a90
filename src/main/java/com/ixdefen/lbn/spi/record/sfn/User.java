package com.ixdefen.lbn.spi.record.sfn;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only user, known by user name.
 */
public class User implements ISPIDataRecord {

	private UpdatableUser updatable;

	public User(UpdatableUser updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableUser getMutableCopy() {
		return new UpdatableUser(updatable);
	}

	public String getUsername() {
		return updatable.getUsername();
	}
}
