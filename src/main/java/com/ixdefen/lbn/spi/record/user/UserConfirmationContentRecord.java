package com.ixdefen.lbn.spi.record.user;

/**
 * Read-only confirmation content of a user message: the deal it is about and the message text.
 */
public class UserConfirmationContentRecord implements IUserMessageContentRecord {

	private UpdatableUserConfirmationContentRecord updatable;

	public UserConfirmationContentRecord(UpdatableUserConfirmationContentRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableUserConfirmationContentRecord getMutableCopy() {
		return new UpdatableUserConfirmationContentRecord(updatable);
	}

	public String GidId() {
		return updatable.GidId();
	}

	public String GTMSId() {
		return updatable.GTMSId();
	}

	public String MessageText() {
		return updatable.MessageText();
	}
}
