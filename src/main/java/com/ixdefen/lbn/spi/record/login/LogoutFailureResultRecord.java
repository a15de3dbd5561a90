package com.ixdefen.lbn.spi.record.login;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only failed logout: the error code and the reason the server gave.
 */
public class LogoutFailureResultRecord implements ISPIDataRecord {

	private UpdatableLogoutFailureResultRecord updatable;

	public LogoutFailureResultRecord(UpdatableLogoutFailureResultRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableLogoutFailureResultRecord getMutableCopy() {
		return new UpdatableLogoutFailureResultRecord(updatable);
	}

	public ErrorCode ErrorCode() {
		return updatable.ErrorCode();
	}

	public String Reason() {
		return updatable.Reason();
	}
}
