package com.ixdefen.comms;

/**
 * Exception object to support passing the reason for
 * an unsuccessful function call.
 *
 */
public class CConnectionException extends Exception {
	private CConnectionError error;

	/**
	 * Constructor with specified error
	 * @param error the error which caused the exception
	 */
	public CConnectionException(CConnectionError error) {
		this(error, "CConnectionError::" + error.toString());
	}
	
	public CConnectionException(CConnectionError error, String detailMessage) {
		super(detailMessage);
		this.error = error;
	}
	
	/**
	 * 
	 * <p>Get the error which caused the exception
	 * 
	 * @return
	 *     Error code. 
	 */
	public CConnectionError Error() {
		return error;
	}
}
