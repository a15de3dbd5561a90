package com.ixdefen.lbn.spi.record.login;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only successful login: who logged in, the session and the server.
 */
public class LoginPassResultRecord implements ISPIDataRecord {

	private UpdatableLoginPassResultRecord updatable;

	public LoginPassResultRecord(UpdatableLoginPassResultRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableLoginPassResultRecord getMutableCopy() {
		return new UpdatableLoginPassResultRecord(updatable);
	}

	public String Fullname() {
		return updatable.Fullname();
	}

	public String Group() {
		return updatable.Group();
	}

	public String Groups() {
		return updatable.Groups();
	}

	public String Role() {
		return updatable.Role();
	}

	public Boolean FirstLogin() {
		return updatable.FirstLogin();
	}

	public Boolean AISValidated() {
		return updatable.AISValidated();
	}

	public String ServerVersion() {
		return updatable.ServerVersion();
	}

	public String SessionID() {
		return updatable.SessionID();
	}

	public String Location() {
		return updatable.Location();
	}

	public String Date() {
		return updatable.Date();
	}

	public VersionCheckResultType VersionCheckResult() {
		return updatable.VersionCheckResult();
	}
}
