package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because the user's password has expired and must be changed.
 */
public class PasswordExpiredException extends LoginException {

	private static final long serialVersionUID = 1L;

	public PasswordExpiredException(String message) {
		super(message);
	}
}
