package com.ixdefen.utils;

/**
 * Base of the exceptions that report a licence violation.
 */
public class LicenceBaseException extends Exception
{
	public LicenceBaseException(String p_strMessage)
	{
		super(p_strMessage);
	}

	public LicenceBaseException(String p_strMessage, Throwable p_oCause)
	{
		super(p_strMessage, p_oCause);
	}
}
