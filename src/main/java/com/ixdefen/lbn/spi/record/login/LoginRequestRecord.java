package com.ixdefen.lbn.spi.record.login;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only login request: the credentials and a description of the client.
 */
public class LoginRequestRecord implements ISPIDataRecord {

	private UpdatableLoginRequestRecord updatable;

	public LoginRequestRecord(UpdatableLoginRequestRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableLoginRequestRecord getMutableCopy() {
		return new UpdatableLoginRequestRecord(updatable);
	}

	public String Username() {
		return updatable.Username();
	}

	public String UserEmailAddress() {
		return updatable.UserEmailAddress();
	}

	public String Password() {
		return updatable.Password();
	}

	public String NewPassword() {
		return updatable.NewPassword();
	}

	public String SecureCode() {
		return updatable.SecureCode();
	}

	public String ProtocolVersion() {
		return updatable.ProtocolVersion();
	}

	public String Role() {
		return updatable.Role();
	}

	public String AuthenticationString() {
		return updatable.AuthenticationString();
	}

	public String ClientName() {
		return updatable.ClientName();
	}

	public String ClientType() {
		return updatable.ClientType();
	}

	public String ClientVersion() {
		return updatable.ClientVersion();
	}

	public String ClientLanguage() {
		return updatable.ClientLanguage();
	}

	public String ClientJVMVersion() {
		return updatable.ClientJVMVersion();
	}

	public String ClientHostname() {
		return updatable.ClientHostname();
	}

	public String ClientOSName() {
		return updatable.ClientOSName();
	}

	public String ClientOSVersion() {
		return updatable.ClientOSVersion();
	}
}
