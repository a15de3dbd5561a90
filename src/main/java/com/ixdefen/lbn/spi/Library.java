package com.ixdefen.lbn.spi;

import com.ixdefen.utils.ILicenceProvider;
import com.ixdefen.utils.LicenceChecker;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The LBN API library as a whole. A connection calls {@link #initialise()} before it connects,
 * which checks the API licence: the licence string held in {@link CLBNProperties} under
 * {@link #LICENCE_PROPERTY}.
 */
public final class Library
{
	/** The property holding the API licence string. */
	public static final String LICENCE_PROPERTY = "com.ixdefen.lbn.licence_string";

	/** The key prefix of the API licence's properties. */
	private static final String LICENCE_PREFIX = "com.ixdefen.lbn.api";

	/** Thrown when the library cannot be initialised. */
	public static class LibraryException extends Exception
	{
		public LibraryException(String p_strMessage, Throwable p_oCause)
		{
			super(p_strMessage, p_oCause);
		}
	}

	/** Thrown when the API licence is missing, unreadable or refused. */
	public static class LicenceException extends LibraryException
	{
		public LicenceException(String p_strMessage, Throwable p_oCause)
		{
			super(p_strMessage, p_oCause);
		}
	}

	private Library()
	{
	}

	/**
	 * Checks the API licence: the host this runs on, and the licence period.
	 * @throws LicenceException when the licence is missing, cannot be read or is refused.
	 */
	public static void initialise() throws LicenceException
	{
		LicenceChecker oChecker = licenceChecker();
		try
		{
			oChecker.checkHost();
			oChecker.checkPeriod(System.currentTimeMillis());
		}
		catch (LicenceChecker.LicenceException e)
		{
			throw new LicenceException("API licence refused: " + e.getMessage(), e);
		}
	}

	/**
	 * @return a checker of the licence string now in {@link CLBNProperties}; the string's
	 *  space-separated tokens are the lines of the encrypted licence.
	 */
	public static LicenceChecker licenceChecker()
	{
		final String strLicence = CLBNProperties.GetStringProperty(LICENCE_PROPERTY);
		return new LicenceChecker(new ILicenceProvider()
		{
			@Override
			public InputStream getLicenceStream()
			{
				if (strLicence == null)
					return null;
				return new ByteArrayInputStream(strLicence.trim().replaceAll(" +", "\n").getBytes());
			}
		}, LICENCE_PREFIX);
	}
}
