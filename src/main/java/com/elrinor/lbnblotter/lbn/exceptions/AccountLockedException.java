package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because the account is locked.
 */
public class AccountLockedException extends LoginException {

	private static final long serialVersionUID = 1L;

	public AccountLockedException(String message) {
		super(message);
	}
}
