package com.elrinor.lbnblotter.lbn.exceptions;

/**
 * A deal record from the server could not be taken into the blotter: its data breaks an
 * assumption of the blotter's deal handling.
 */
public class DealConsumptionException extends Exception {

	private static final long serialVersionUID = 1L;

	public DealConsumptionException(String message) {
		super(message);
	}
}
