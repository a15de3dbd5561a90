package com.ixdefen.comms;

/** Enumerated encodings of the password sent at login
 *
 */
public class CPasswordEncryptionType {

	public static final CPasswordEncryptionType STANDARD = new CPasswordEncryptionType("standard");/**< Password encoding enumeration definition */

	private final String name;

	private CPasswordEncryptionType(String name) {
		this.name = name;
	}

	/** Represent the password encoding as the String that Parse reads
	 *
	 */
	@Override
	public String toString() {
		return name;
	}

	/** Convert a String, in any case, to a password encoding
	 *
	 * @return the password encoding, or null if the String names none
	 */
	public static CPasswordEncryptionType Parse(String encryptionStr) {
		CPasswordEncryptionType encryption = null;

		if (encryptionStr != null && encryptionStr.trim().equalsIgnoreCase(STANDARD.toString())) {
			encryption = STANDARD;
		}

		return encryption;
	}
}
