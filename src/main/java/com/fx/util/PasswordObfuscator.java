package com.fx.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes a password for the login message, so that it is never sent as typed.
 * <p>The encoding is the SHA-256 digest of the seed's UTF-8 bytes followed by the text's, in
 * lower-case hex. The server checks a password by encoding its own copy the same way.</p>
 */
public class PasswordObfuscator
{
	private final byte[] seed;

	/**
	 * @param p_strSeed the text the digest starts with (the login passes the password itself).
	 */
	public PasswordObfuscator(String p_strSeed)
	{
		seed = p_strSeed.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * @param p_strText the text to encode.
	 * @return 64 lower-case hex digits.
	 */
	public String obfuscate(String p_strText)
	{
		try
		{
			MessageDigest oDigest = MessageDigest.getInstance("SHA-256");
			oDigest.update(seed);
			byte[] abDigest = oDigest.digest(p_strText.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(abDigest.length * 2);
			for (int i = 0; i < abDigest.length; i++)
			{
				sb.append(Character.forDigit((abDigest[i] >> 4) & 0xf, 16));
				sb.append(Character.forDigit(abDigest[i] & 0xf, 16));
			}
			return sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			// every Java platform has SHA-256
			throw new IllegalStateException(e);
		}
	}
}
