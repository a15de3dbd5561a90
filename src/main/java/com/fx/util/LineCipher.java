package com.fx.util;

import java.io.IOException;

/**
 * Decrypts the licence text one line at a time.
 * <p>The licence cipher's algorithm and key are not part of this source, so no line can be
 * decrypted: {@link #decrypt} always fails, and every licence is refused.</p>
 */
public class LineCipher
{
	/**
	 * @param p_strKey the licence key.
	 */
	public LineCipher(String p_strKey)
	{
	}

	/**
	 * @param p_strLine an encrypted line.
	 * @return never returns.
	 * @throws IOException always, since the licence cipher is not available.
	 */
	public String decrypt(String p_strLine) throws IOException
	{
		throw new IOException("The licence cipher is not available.");
	}
}
