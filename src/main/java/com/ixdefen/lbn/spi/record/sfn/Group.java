package com.ixdefen.lbn.spi.record.sfn;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only group of users: its name and full name.
 */
public class Group implements ISPIDataRecord {

	private UpdatableGroup updatable;

	public Group(UpdatableGroup updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableGroup getMutableCopy() {
		return new UpdatableGroup(updatable);
	}

	public String getGroupname() {
		return updatable.getGroupname();
	}

	public String getFullname() {
		return updatable.getFullname();
	}
}
