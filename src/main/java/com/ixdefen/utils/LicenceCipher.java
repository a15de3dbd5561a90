package com.ixdefen.utils;

import com.fx.util.PasswordObfuscator;

/**
 * Encodes passwords for the login when the new authentication is on
 * (com.ixdefen.api.login.new_authen). It has nothing to do with the licence text, which it
 * cannot read.
 */
public class LicenceCipher
{
	/**
	 * @param p_strUser the user name, which salts the encoding.
	 * @param p_strPassword the password.
	 * @return the {@link PasswordObfuscator} encoding of the password seeded with "user:".
	 */
	public static String encrypt(String p_strUser, String p_strPassword)
	{
		return new PasswordObfuscator(p_strUser + ":").obfuscate(p_strPassword);
	}

	/**
	 * Summarises a new password for the server's password rules, without revealing it.
	 * @param p_strPassword the password.
	 * @return its length times 16, plus 1 if it has a lower-case letter, 2 an upper-case letter,
	 *  4 a digit and 8 any other character.
	 */
	public static int passwordStats(String p_strPassword)
	{
		int iClasses = 0;
		for (int i = 0; i < p_strPassword.length(); i++)
		{
			char c = p_strPassword.charAt(i);
			if (Character.isLowerCase(c))
				iClasses |= 1;
			else if (Character.isUpperCase(c))
				iClasses |= 2;
			else if (Character.isDigit(c))
				iClasses |= 4;
			else
				iClasses |= 8;
		}
		return p_strPassword.length() * 16 + iClasses;
	}
}
