package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because the user name or password is wrong.
 */
public class InvalidCredentialsException extends LoginException {

	private static final long serialVersionUID = 1L;

	public InvalidCredentialsException(String message) {
		super(message);
	}
}
