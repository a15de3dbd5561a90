package com.ixdefen.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Global log for the API classes. Every line goes to the log device set with
 * {@link #SetLogDevice}; until one is set, lines go to standard output and debug lines are
 * dropped.
 */
public class CLog
{
	private static volatile ILogDevice g_oDevice = null;

	/**
	 * Sets the device that receives all further log output.
	 * @param p_oDevice the device, or null to return to standard output.
	 */
	public static void SetLogDevice(ILogDevice p_oDevice)
	{
		g_oDevice = p_oDevice;
	}

	public static void Println(String p_strMessage)
	{
		ILogDevice oDevice = g_oDevice;

		if (oDevice != null)
			oDevice.Println(p_strMessage);
		else
			System.out.println(p_strMessage);
	}

	/**
	 * Writes a debug line tagged with its level, for example "DEBUG(3) text".
	 * @param p_iLevel the debug level of the line.
	 * @param p_strMessage the text to write.
	 */
	public static void DebugPrintln(int p_iLevel, String p_strMessage)
	{
		ILogDevice oDevice = g_oDevice;

		if (oDevice != null)
			oDevice.DebugPrintln("DEBUG(" + p_iLevel + ") " + p_strMessage);
	}

	public static void InfoPrintln(String p_strMessage)
	{
		Println(LogLevel.INFO.getTag() + " " + p_strMessage);
	}

	public static void WarningPrintln(String p_strMessage)
	{
		Println(LogLevel.WARNING.getTag() + " " + p_strMessage);
	}

	public static void ErrorPrintln(String p_strMessage)
	{
		Println(LogLevel.ERROR.getTag() + " " + p_strMessage);
	}

	/**
	 * Writes an error line followed by the stack trace of the exception.
	 * @param p_strMessage the text to write.
	 * @param p_oException the exception to report.
	 */
	public static void ExceptionPrintln(String p_strMessage, Throwable p_oException)
	{
		StringWriter oTrace = new StringWriter();

		if (p_oException != null)
			p_oException.printStackTrace(new PrintWriter(oTrace, true));

		ErrorPrintln(p_strMessage + System.getProperty("line.separator") + oTrace);
	}
}
