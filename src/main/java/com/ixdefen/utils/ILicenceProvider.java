package com.ixdefen.utils;

import java.io.InputStream;

/**
 * Provides the encrypted licence read by {@link LicenceChecker}.
 */
public interface ILicenceProvider
{
	/**
	 * @return a new stream over the encrypted licence text, or null if there is none.
	 */
	public InputStream getLicenceStream();
}
