package com.ixdefen.lbn.spi.record.sfn;

/**
 * Mutable user, known by user name.
 */
public class UpdatableUser {

	private User immutableInstance;
	private String username;

	public UpdatableUser() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableUser(UpdatableUser other) {
		super();
		username = other.username;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public User getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new User(this);
		return immutableInstance;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
