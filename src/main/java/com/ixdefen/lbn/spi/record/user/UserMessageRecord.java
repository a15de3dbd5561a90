package com.ixdefen.lbn.spi.record.user;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only message to a target, with its content.
 */
public class UserMessageRecord implements ISPIDataRecord {

	private UpdatableUserMessageRecord updatable;

	public UserMessageRecord(UpdatableUserMessageRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableUserMessageRecord getMutableCopy() {
		return new UpdatableUserMessageRecord(updatable);
	}

	public String Target() {
		return updatable.Target();
	}

	public IUserMessageContentRecord Content() {
		return updatable.Content();
	}

	/** The kind of target as its wire code. */
	public String TargetType() {
		return TargetType.toString(updatable.TargetType());
	}
}
