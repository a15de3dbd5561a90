package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because the new password was used before.
 */
public class PasswordReusedException extends LoginException {

	private static final long serialVersionUID = 1L;

	public PasswordReusedException(String message) {
		super(message);
	}
}
