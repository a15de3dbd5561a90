package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * A login to the server failed; the subclasses tell why.
 */
public class LoginException extends Exception {

	private static final long serialVersionUID = 1L;

	public LoginException(String message) {
		super(message);
	}
}
