package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because no valid licence was found.
 */
public class LicenseNotFoundException extends LoginException {

	private static final long serialVersionUID = 1L;

	public LicenseNotFoundException(String message) {
		super(message);
	}
}
