package com.ixdefen.lbn.spi.record.user_list;

/**
 * Read-only entry of a user list.
 */
public class UserRecord {

	private UpdatableUserRecord updatable;

	public UserRecord(UpdatableUserRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableUserRecord getMutableCopy() {
		return new UpdatableUserRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public String Username() {
		return updatable.Username();
	}

	public String Fullname() {
		return updatable.Fullname();
	}

	public String Groupname() {
		return updatable.Groupname();
	}

	public String Email() {
		return updatable.Email();
	}

	public String Securecode() {
		return updatable.Securecode();
	}
}
