package com.ixdefen.lbn.spi.record.user_list;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.proxy_message.ProxyMessageBody;

import java.util.Enumeration;

/**
 * Read-only list of users, as sent in answer to a proxy user list request.
 */
public class UserListRecord implements ISPIDataRecord, ProxyMessageBody {

	private UpdatableUserListRecord updatable;

	public UserListRecord(UpdatableUserListRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableUserListRecord getMutableCopy() {
		return new UpdatableUserListRecord(updatable);
	}

	/**
	 * The users as UserRecords, in the order they were added.
	 */
	public Enumeration<UserRecord> Users() {
		return updatable.Users();
	}
}
