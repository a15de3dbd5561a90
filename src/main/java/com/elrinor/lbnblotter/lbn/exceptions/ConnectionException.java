package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because no connection to the server could be made.
 */
public class ConnectionException extends LoginException {

	private static final long serialVersionUID = 1L;

	public ConnectionException(String message) {
		super(message);
	}
}
