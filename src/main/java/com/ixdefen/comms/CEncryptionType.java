package com.ixdefen.comms;

/** Enumerated encryption types of a connection
 *
 */
public class CEncryptionType {

	public static final CEncryptionType NONE = new CEncryptionType("none");/**< Encryption enumeration definition */
	public static final CEncryptionType DES = new CEncryptionType("des");/**< Encryption enumeration definition */
	public static final CEncryptionType TRIPLE_DES = new CEncryptionType("triple_des");/**< Encryption enumeration definition */
	public static final CEncryptionType TRIPLE_DES_112 = new CEncryptionType("triple_des_112");/**< Encryption enumeration definition */
	public static final CEncryptionType TRIPLE_DES_168 = new CEncryptionType("triple_des_168");/**< Encryption enumeration definition */

	private final String name;

	private CEncryptionType(String name) {
		this.name = name;
	}

	/** Represent the encryption type as the String that Parse reads
	 *
	 */
	@Override
	public String toString() {
		return name;
	}

	/** Convert a String, in any case, to an encryption type
	 *
	 * @return the encryption type, or null if the String names none
	 */
	public static CEncryptionType Parse(String encryptionStr) {
		CEncryptionType encryption = null;

		if (encryptionStr != null) {
			encryptionStr = encryptionStr.trim();

			if (encryptionStr.equalsIgnoreCase(NONE.toString())) {
				encryption = NONE;
			}
			else if (encryptionStr.equalsIgnoreCase(DES.toString())) {
				encryption = DES;
			}
			else if (encryptionStr.equalsIgnoreCase(TRIPLE_DES.toString())) {
				encryption = TRIPLE_DES;
			}
			else if (encryptionStr.equalsIgnoreCase(TRIPLE_DES_112.toString())) {
				encryption = TRIPLE_DES_112;
			}
			else if (encryptionStr.equalsIgnoreCase(TRIPLE_DES_168.toString())) {
				encryption = TRIPLE_DES_168;
			}
		}

		return encryption;
	}
}
