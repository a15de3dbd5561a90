package com.fx.utils.logging;

/**
 * Enumeration of allowed logging device types.<br>
 *
 *
 */

public class CLogDeviceType {

	/**
	 * These constants are the only instances, because the constructor is private. This is why
	 * isSimpleLog can compare them with equals, which is identity here.
	 */
	public static final CLogDeviceType SIMPLE_LOG               = new CLogDeviceType( "SIMPLE" );
	public static final CLogDeviceType SIMPLE_LINE_BUFFERED_LOG = new CLogDeviceType( "SIMPLE_LINE_BUFFERED" );
	public static final CLogDeviceType SIMPLE_STACK_LOG         = new CLogDeviceType( "SIMPLE_STACK" );
	public static final CLogDeviceType FILE_LOG                 = new CLogDeviceType( "FILE" );
	public static final CLogDeviceType LINE_BUFFERED_FILE_LOG   = new CLogDeviceType( "LINE_BUFFERED_FILE" );
	public static final CLogDeviceType STACK_FILE_LOG           = new CLogDeviceType( "STACK_FILE" );

	/**
	 * The string value describing this device type.
	 */
	private String label;

	private CLogDeviceType(String names) {
		this.label = names;
	}

	/**
	 * Get a CLogDeviceType from a string describing the device type.
	 *
	 * @param name the string describing the device type
	 * @return the device type, or null if not found
	 */
	static public CLogDeviceType parse(String name)
	{
		if (name != null && name.length() > 0)
        {   
			// The match is exact and case-sensitive against each label, so "file" gives null.
			if (SIMPLE_LOG.toString().equals(name))           return SIMPLE_LOG;
			if (SIMPLE_LINE_BUFFERED_LOG.toString().equals(name)) return SIMPLE_LINE_BUFFERED_LOG;
			if (SIMPLE_STACK_LOG.toString().equals(name))     return SIMPLE_STACK_LOG;
			if (FILE_LOG.toString().equals(name))             return FILE_LOG;
			if (LINE_BUFFERED_FILE_LOG.toString().equals(name)) return LINE_BUFFERED_FILE_LOG;
			if (STACK_FILE_LOG.toString().equals(name))       return STACK_FILE_LOG;
        }        
		return null;
	}

	static public boolean isSimpleLog(CLogDeviceType logType)
	{
		// A null type is never a simple log.
		if (logType != null)
		{
			if ( SIMPLE_LOG.equals(logType) ) return true;
			if ( SIMPLE_LINE_BUFFERED_LOG.equals(logType) ) return true;
			if ( SIMPLE_STACK_LOG.equals(logType) ) return true;
		}
		return false;
	}

	/**
	 * Get the device type as a string.
	 *
	 * @return the device type as a string
	 */
	@Override
	public String toString() {
		return label;
	}
	
}
