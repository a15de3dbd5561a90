package com.ixdefen.utils;

/**
 * Levels of log messages, from the least to the most severe.
 */
public enum LogLevel
{
	TRACE,
	DEBUG,
	INFO,
	WARNING,
	ERROR;

	/**
	 * @return the tag that starts a message of this level, for example "WARNING".
	 */
	public String getTag()
	{
		return name();
	}

	/**
	 * @param p_oThreshold the lowest level that is wanted.
	 * @return true when this level is as severe as the threshold or more.
	 */
	public boolean isAtLeast(LogLevel p_oThreshold)
	{
		return compareTo(p_oThreshold) >= 0;
	}
}
