package com.ixdefen.lbn.spi.record.user;

/**
 * Read-only archive update content of a user message: the deal that was archived.
 */
public class UserArchiveUpdateContentRecord implements IUserMessageContentRecord {

	private UpdatableUserArchiveUpdateContentRecord updatable;

	public UserArchiveUpdateContentRecord(UpdatableUserArchiveUpdateContentRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableUserArchiveUpdateContentRecord getMutableCopy() {
		return new UpdatableUserArchiveUpdateContentRecord(updatable);
	}

	public String GidId() {
		return updatable.GidId();
	}

	public String GTMSId() {
		return updatable.GTMSId();
	}

	public String Instrument() {
		return updatable.Instrument();
	}
}
