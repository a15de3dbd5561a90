package com.ixdefen.lbn.spi.record.login;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only failed login: the error code and the reason the server gave.
 */
public class LoginFailureResultRecord implements ISPIDataRecord {

	private UpdatableLoginFailureResultRecord updatable;

	public LoginFailureResultRecord(UpdatableLoginFailureResultRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableLoginFailureResultRecord getMutableCopy() {
		return new UpdatableLoginFailureResultRecord(updatable);
	}

	public ErrorCode ErrorCode() {
		return updatable.ErrorCode();
	}

	public String Reason() {
		return updatable.Reason();
	}
}
