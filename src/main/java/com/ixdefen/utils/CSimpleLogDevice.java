package com.ixdefen.utils;

import com.selnono.adt.utils.logging.CSimpleLineBufferedLogDevice;

/**
 * Writes each entry to standard output as soon as it is logged: a line buffered device whose
 * line limit is zero, so no entry waits in the buffer.
 */
public class CSimpleLogDevice extends CSimpleLineBufferedLogDevice
{
	/**
	 * @param p_strXmlParserClass the XML parser class used to lay out xml entries.
	 * @param p_bTimeStamp true to start each entry with the time.
	 * @param p_iBufferSize the size of the output stream buffer.
	 */
	public CSimpleLogDevice(String p_strXmlParserClass, boolean p_bTimeStamp, int p_iBufferSize)
	{
		super(p_iBufferSize, p_bTimeStamp, 0, p_strXmlParserClass);
	}

	public CSimpleLogDevice(String p_strXmlParserClass, boolean p_bTimeStamp)
	{
		super(p_bTimeStamp, 0, p_strXmlParserClass);
	}
}
