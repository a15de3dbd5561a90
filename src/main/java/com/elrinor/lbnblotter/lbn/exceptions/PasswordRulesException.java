package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because the new password breaks the password rules.
 */
public class PasswordRulesException extends LoginException {

	private static final long serialVersionUID = 1L;

	public PasswordRulesException(String message) {
		super(message);
	}
}
