package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because the account is already logged in elsewhere.
 */
public class AccountInUseException extends LoginException {

	private static final long serialVersionUID = 1L;

	public AccountInUseException(String message) {
		super(message);
	}
}
