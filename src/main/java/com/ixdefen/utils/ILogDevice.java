package com.ixdefen.utils;

/**
 * A destination for the log output written through {@link CLog}.
 */
public interface ILogDevice
{
	/**
	 * Writes a line of log text.
	 * @param p_strMessage the text to write.
	 */
	public void Println(String p_strMessage);

	/**
	 * Writes a line of debug text.
	 * @param p_strMessage the text to write.
	 */
	public void DebugPrintln(String p_strMessage);

	/**
	 * Writes an xml message.
	 * @param p_strXml the xml text to write.
	 */
	public void PrintXML(String p_strXml);

	/**
	 * Writes an xml message as debug output.
	 * @param p_strXml the xml text to write.
	 */
	public void DebugPrintXML(String p_strXml);
}
