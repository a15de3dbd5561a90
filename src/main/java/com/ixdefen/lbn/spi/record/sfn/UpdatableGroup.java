package com.ixdefen.lbn.spi.record.sfn;

/**
 * Mutable group of users.
 */
public class UpdatableGroup {

	private Group immutableInstance;
	private String groupname;
	private String fullname;

	public UpdatableGroup() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableGroup(UpdatableGroup other) {
		super();
		groupname = other.groupname;
		fullname = other.fullname;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public Group getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new Group(this);
		return immutableInstance;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
}
