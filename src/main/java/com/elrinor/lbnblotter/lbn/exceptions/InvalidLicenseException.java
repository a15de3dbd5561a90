package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because the licence does not allow this user or host.
 */
public class InvalidLicenseException extends LoginException {

	private static final long serialVersionUID = 1L;

	public InvalidLicenseException(String message) {
		super(message);
	}
}
