package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * The login failed because the server's resource cannot be reached.
 */
public class ResourceUnavailableException extends LoginException {

	private static final long serialVersionUID = 1L;

	public ResourceUnavailableException(String message) {
		super(message);
	}
}
