/*
 * Defines a fixed set of connection error values as a type-safe enumeration: each value is a
 * distinct static instance, and the private constructor keeps outside code from creating more. The
 * instance toString maps a value to its lowercase name by identity comparison, and the static
 * toString wraps it with a null check. Parse maps a name back to the shared instance. Both methods
 * must list the same names so that a value survives a toString then Parse round trip.
 */
package com.ixdefen.comms;

/** Enumerated connection error names
 * 
 *
 */
public class CConnectionError {

	/**
	 * Values are compared with == throughout, so Parse hands back these same shared instances.
	 * Adding a value means adding a constant here plus a matching branch in both toString and
	 * Parse.
	 */
	public static final CConnectionError NO_ERROR = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError CONNECTION_ERROR = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError RESOURCE_UNAVAILABLE = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError BAD_LOGIN = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError UNRECOGNISED_IP_ADDRESS = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError PASSWORD_EXPIRED = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError PASSWORD_RESET_REQUIRED = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError NEW_PASSWORD_INVALID = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError NEW_PASSWORD_ALREADY_USED = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError ACCOUNT_IN_USE = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError ACCOUNT_DISABLED = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError ACCOUNT_LOCKED = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError RESET_BY_PEER = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError NOT_CONNECTED = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError LICENCE_INVALID = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError USER_LICENCE_LIMIT_EXCEEDED = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError HARDWARE_TOKEN_FAILED = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError PASSWORD_UNCONFIRMED = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError INVALID_USERSET_MEMBERSHIP = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError PROCESSING_DATE_ROLLOVER = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError INVALID_VERSION = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError INVALID_CUSTOMER_ID = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError INVALID_CERTIFICATE = new CConnectionError();/**< Error enumeration definition */
	public static final CConnectionError DATABASE_ERROR = new CConnectionError();/**< Error enumeration definition */
	
	/**
	 * Private so that no instances exist beyond the constants above, which is what lets the
	 * identity checks in toString and Parse cover every possible value.
	 */
	private CConnectionError() {
	}
	
	/** Represent the connection error enumeration value as a String
	 * 
	 */
	@Override
	public String toString() {
		// Stays null only for an instance with no branch below. Every constant declared above
		// currently has one, so a new constant added without a branch would print as null.
		String errorString = null;
		
		// Branch order does not affect the result because each branch tests a different instance;
		// ACCOUNT_LOCKED and ACCOUNT_DISABLED appear here in a different order than in the
		// declarations.
		if (this == NO_ERROR) {
			errorString = "no_error";
		}
		else if (this == CONNECTION_ERROR) {
			errorString = "connection_error";
		}
		else if (this == RESOURCE_UNAVAILABLE) {
			errorString = "resource_unavailable";
		}
		else if (this == BAD_LOGIN) {
			errorString = "bad_login";
		}
		else if (this == UNRECOGNISED_IP_ADDRESS) {
			errorString = "unrecognised_ip_address";
		}
		else if (this == PASSWORD_EXPIRED) {
			errorString = "password_expired";
		}
		else if (this == PASSWORD_RESET_REQUIRED) {
			errorString = "password_reset_required";
		}
		else if (this == NEW_PASSWORD_INVALID) {
			errorString = "new_password_invalid";
		}
		else if (this == NEW_PASSWORD_ALREADY_USED) {
			errorString = "new_password_already_used";
		}
		else if (this == ACCOUNT_IN_USE) {
			errorString = "account_in_use";
		}
		else if (this == ACCOUNT_LOCKED) {
			errorString = "account_locked";
		}
		else if (this == RESET_BY_PEER) {
			errorString = "reset_by_peer";
		}
		else if (this == NOT_CONNECTED) {
			errorString = "not_connected";
		}
		else if (this == LICENCE_INVALID) {
			errorString = "licence_invalid";
		}
		else if (this == USER_LICENCE_LIMIT_EXCEEDED) {
			errorString = "user_licence_limit_exceeded";
		}
		else if (this == ACCOUNT_DISABLED) {
			errorString = "account_disabled";
		}
		else if (this == HARDWARE_TOKEN_FAILED) {
			errorString = "hardware_token_failed";
		}
		else if (this == PASSWORD_UNCONFIRMED) {
			errorString = "password_unconfirmed";
		}
		else if (this == INVALID_USERSET_MEMBERSHIP) {
			errorString = "invalid_userset_membership";
		}
		else if (this == PROCESSING_DATE_ROLLOVER) {
			errorString = "processing_date_rollover";
		}
		else if (this == INVALID_VERSION) {
			errorString = "invalid_version";
		}
		else if (this == INVALID_CUSTOMER_ID) {
			// This name drops the "_id" suffix of the constant. Parse matches the same
			// "invalid_customer" string, so the round trip still yields INVALID_CUSTOMER_ID.
			errorString = "invalid_customer";
		}
		else if (this == INVALID_CERTIFICATE) {
			errorString = "invalid_certificate";
		}
		else if (this == DATABASE_ERROR) {
			errorString = "database_error";
		}

		return errorString;
	}
	
	/** Represent a CConnectionError as a string
	 * 
	 * @param error CConnectionError value to convert
	 * @return String containing value of error, or null if error is null
	 */
	public static String toString(CConnectionError error) {
		// Guards the instance call so that a null error yields null instead of a
		// NullPointerException.
		String str = null;
		if (error != null) {
			// Delegates to the instance toString, so the result uses exactly the names that Parse
			// accepts.
			str = error.toString();
		}

		return str;
	}
	
	/** Convert a String to a CConnectionError value
	 * 
	 * @param errorStr The string value of a CConnectionError
	 * @return CConnectionError containing parsed result
	 */
	public static CConnectionError Parse(String errorStr) {
		// Remains null for a null input or for any string that matches none of the names below.
		CConnectionError error = null;
		if (errorStr != null) {
			// Matching uses String.equals, so it is exact and case sensitive: "bad_login" gives
			// BAD_LOGIN, while "BAD_LOGIN", or "bad_login" with a trailing space, gives null.
			if (errorStr.equals("no_error")) {
				error = NO_ERROR;
			}
			else if (errorStr.equals("connection_error")) {
				error = CONNECTION_ERROR;
			}
			else if (errorStr.equals("resource_unavailable")) {
				error = RESOURCE_UNAVAILABLE;
			}
			else if (errorStr.equals("bad_login")) {
				error = BAD_LOGIN;
			}
			else if (errorStr.equals("unrecognised_ip_address")) {
	            error = UNRECOGNISED_IP_ADDRESS;
			}
			else if (errorStr.equals("password_expired")) {
				error = PASSWORD_EXPIRED;
			}
			else if (errorStr.equals("password_reset_required")) {
				error = PASSWORD_RESET_REQUIRED;
			}
			else if (errorStr.equals("new_password_invalid")) {
				error = NEW_PASSWORD_INVALID;
			}
			else if (errorStr.equals("new_password_already_used")) {
				error = NEW_PASSWORD_ALREADY_USED;
			}
			else if (errorStr.equals("account_in_use")) {
				error = ACCOUNT_IN_USE;
			}
			else if (errorStr.equals("account_locked")) {
				error = ACCOUNT_LOCKED;
			}
			else if (errorStr.equals("reset_by_peer")) {
				error = RESET_BY_PEER;
			}
			else if (errorStr.equals("not_connected")) {
				error = NOT_CONNECTED;
			}
			else if (errorStr.equals("licence_invalid")) {
				error = LICENCE_INVALID;
			}
			else if (errorStr.equals("user_licence_limit_exceeded")) {
				error = USER_LICENCE_LIMIT_EXCEEDED;
			}
			else if (errorStr.equals("account_disabled")) {
				error = ACCOUNT_DISABLED;
			}
			else if (errorStr.equals("hardware_token_failed")) {
				error = HARDWARE_TOKEN_FAILED;
			}
			else if (errorStr.equals("password_unconfirmed")) {
				error = PASSWORD_UNCONFIRMED;
			}
			else if (errorStr.equals("invalid_userset_membership")) {
				error = INVALID_USERSET_MEMBERSHIP;
			}
			else if (errorStr.equals("processing_date_rollover")) {
				error = PROCESSING_DATE_ROLLOVER;
			}
			else if (errorStr.equals("invalid_version")) {
				error = INVALID_VERSION;
			}
			else if (errorStr.equals("invalid_customer")) {
				error = INVALID_CUSTOMER_ID;
			}
			else if (errorStr.equals("invalid_certificate")) {
				error = INVALID_CERTIFICATE;
			}
			else if (errorStr.equals("database_error")) {
				error = DATABASE_ERROR;
			}
		}

		// Callers must check for a null result, because an unknown name is reported this way
		// rather than by an exception.
		return error;
	}
}
