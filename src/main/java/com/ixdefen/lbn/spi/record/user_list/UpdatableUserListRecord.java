package com.ixdefen.lbn.spi.record.user_list;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable list of users.
 */
public class UpdatableUserListRecord {

	private UserListRecord immutableInstance;
	private Vector<UpdatableUserRecord> m_users = new Vector<UpdatableUserRecord>();

	public UpdatableUserListRecord() {
		super();
	}

	/**
	 * Copy constructor; each user is copied too, the cached immutable instance is not.
	 */
	public UpdatableUserListRecord(UpdatableUserListRecord other) {
		super();
		for (UpdatableUserRecord user : other.m_users) {
			m_users.addElement(new UpdatableUserRecord(user));
		}
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public UserListRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new UserListRecord(this);
		return immutableInstance;
	}

	public void AddUser(UpdatableUserRecord user) {
		m_users.addElement(user);
	}

	/**
	 * The users in their read-only form, in the order they were added.
	 */
	public Enumeration<UserRecord> Users() {
		Vector<UserRecord> users = new Vector<UserRecord>();
		for (UpdatableUserRecord user : m_users) {
			users.addElement(user.getImmutableInstance());
		}
		return users.elements();
	}
}
