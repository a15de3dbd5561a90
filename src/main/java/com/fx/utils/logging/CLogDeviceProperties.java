package com.fx.utils.logging;

import com.ixdefen.utils.system.CSystemProperties;

import java.util.Vector;


/**
 * Class to hold configuration details for a logging device.
 *
 */

public class CLogDeviceProperties {
	
	/**
	 * Every setting is a boxed type so that null can mean "not configured". The default* methods
	 * and the getters that take a default both rely on this.
	 */
	private CLogDeviceType deviceType;
	private Integer /* Int32 */ bufferSize;
	private Integer /* Int32 */ bufferLines;
	private Long    /* Int64 */ flushInterval;
	private String  flushFilter;
	private String  entryFilter;
	private String  xmlParserClass;
	private String  flushIndicator;
	private Boolean		    append;
	private String  logName;
	private String	logLocation;
	private Boolean			rollover;
	private Boolean         timeStampEntries;
	private String  archiveLocation;
	private Integer /* Int32 */ maxArchiveCount;
	/**
	 * Held in bytes. createFromSystemProperties reads the property in KB and converts it.
	 */
	private Long    /* Int64 */ archiveMaxFileSize; // bytes
	private Boolean         archiveCompressed;
	private Integer /* Int32 */ compressionRate;
	private Integer /* Int32 */ compressBufferSize;
	private Boolean         archiving;
	private Long    /* Int64 */ archivingYieldInterval;
	private Boolean         purging;
	private Integer /* Int32 */ purgeAgeThreshold;
	/**
	 * Held in bytes. createFromSystemProperties reads the property in MB and converts it.
	 */
	private Long    /* Int64 */ purgeCumulativeSize; // bytes
	private Float           purgeReductionFactor;
	/**
	 * This prefix is only put in front of setting names in describeSetting. Reading uses the
	 * keyPrefix passed to createFromSystemProperties.
	 */
	private String  configPrefix;

	/**
	 * Constructor.
	 *
	 * @param configPrefix a prefix to use for all description strings
	 */
	public CLogDeviceProperties(
		String configPrefix
	) {
		// Only the prefix is set here, so every setting starts as null (unconfigured).
		this.configPrefix           = configPrefix;
	}
	
	/**
	 * Create a <code>CLogDeviceProperties</code> object from system
	 * properties (defined in <code>CSystemProperties</code>).
	 *
	 * @param keyPrefix the prefix for the logging properties, e.g.
	 *                  the device for which these logging properties
	 *                  are define
	 * @return a new properly initialized <code>CLogDeviceProperties</code> object
	 */
	public static CLogDeviceProperties createFromSystemProperties(
		String  keyPrefix
	) {
		//////////////////////////////////////////////////////////////////////
		// First let's gather our logging information.
		//  
		StringBuffer sb     = new StringBuffer(keyPrefix);
		// index0 marks where the prefix ends. Each sb.setLength(index0) cuts the buffer back to
		// the bare prefix, so the next suffix is added to the prefix alone. For example, "log." +
		// "buffer_size" gives "log.buffer_size". Without the reset, the suffixes would pile up
		// into one long key.
		int          index0 = sb.length();
		CLogDeviceProperties deviceProperties = new CLogDeviceProperties(keyPrefix);
		
		//////////////////////////////////////////////////////////////////////
		// Compose the property name and populate the property settings.
		//  
		sb.append( "device_type" );
		// A missing, empty or unrecognised type label leaves deviceType null, because parse
		// returns null for it.
		deviceProperties.deviceType = CLogDeviceType.parse(readStringProperty  ( sb.toString() ));
		sb.setLength( index0 );
	
		sb.append( "buffer_size" );
		// Integer settings come straight from CSystemProperties, so a missing or malformed value
		// is handled by that class, not by this one.
		deviceProperties.bufferSize = readIntegerProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "line_buffer_size" );
		deviceProperties.bufferLines = readIntegerProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "flush_interval" );
		// An empty or unparseable value gives null, not an exception.
		deviceProperties.flushInterval = readLongProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "flush_filter" );
		deviceProperties.flushFilter = readStringProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "entry_filter" );
		deviceProperties.entryFilter = readStringProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "xml_parser_class" );
		deviceProperties.xmlParserClass = readStringProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "flush_indicator" );
		deviceProperties.flushIndicator = readStringProperty ( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "append" );
		deviceProperties.append = readBooleanProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "name" );
		deviceProperties.logName = readStringProperty   ( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "location" );
		deviceProperties.logLocation  = readStringProperty   ( sb.toString() );
		sb.setLength( index0 );
		
		sb.append( "rollover" );
		deviceProperties.rollover = readBooleanProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "timestamp_entries" );
		deviceProperties.timeStampEntries = readBooleanProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "archive.enabled" );
		deviceProperties.archiving            = readBooleanProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "archive.location" );
		deviceProperties.archiveLocation      = readStringProperty ( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "archive.max_count" );
		deviceProperties.maxArchiveCount      = readIntegerProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "archive.max_file_size" );
		// The property is given in KB. For example, 10 becomes 10 * 1024 = 10240 bytes, and -10
		// also becomes 10240 because of Math.abs.
		Long archiveMaxFileSize    = readLongProperty   ( sb.toString() );
		if( archiveMaxFileSize != null )
		{
			deviceProperties.archiveMaxFileSize = new Long( Math.abs(archiveMaxFileSize.longValue()     * 1024) ); // KB
		}
		sb.setLength( index0 );
	
		sb.append( "archive.compressed" );
		deviceProperties.archiveCompressed    = readBooleanProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "archive.buffer_size" );
		deviceProperties.compressBufferSize   = readIntegerProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "archive.compression_rate" );
		deviceProperties.compressionRate      = readIntegerProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "archive.yield_interval" );
		deviceProperties.archivingYieldInterval = readLongProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "purge.enabled" );
		deviceProperties.purging             = readBooleanProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "purge.max_age" );
		deviceProperties.purgeAgeThreshold   = readIntegerProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "purge.max_age" );
		deviceProperties.purgeAgeThreshold   = readIntegerProperty( sb.toString() );
		sb.setLength( index0 );
	
		sb.append( "purge.cumulative_size" );
		// The property is given in MB. For example, 3 becomes 3 * 1024 * 1024 = 3145728 bytes.
		Long purgeCumulativeSize  = readLongProperty   ( sb.toString() );
		if( purgeCumulativeSize != null )
		{
			deviceProperties.purgeCumulativeSize = new Long( Math.abs(purgeCumulativeSize.longValue())  * 1024 * 1024 ); // MB
		}
		sb.setLength( index0 );
	
		sb.append( "purge.reduction" );
		// An empty or unparseable value leaves the factor null.
		deviceProperties.purgeReductionFactor = readFloatProperty  ( sb.toString() );
		sb.setLength( index0 );

		//////////////////////////////////////////////////////////////////////
        // Return the properties that we've read from the system
        // properties under this key.
        //
        return deviceProperties;
	}

	public Long    /* Int64 */ archivingYieldInterval()
	{
		return this.archivingYieldInterval;
	}
	
	public Integer /* Int32 */ compressionRate()
	{
		return this.compressionRate;
	}
	
	public Integer /* Int32 */ compressBufferSize()
	{
		return this.compressBufferSize;
	}
	
	public Boolean     append()
	{
		return this.append;
	}
	
	public Boolean      archiveCompressed()
	{
		return this.archiveCompressed;
	}
	
	public Boolean      rollover()
	{
		return this.rollover;
	}
	
	public Boolean      timeStampEntries()
	{
		return this.timeStampEntries;
	}
	
	public Float           purgeReductionFactor()
	{
		return this.purgeReductionFactor;
	}
	
	public Integer /* Int32 */ bufferLines()
	{
		return this.bufferLines;
	}
	
	public Integer /* Int32 */ bufferSize()
	{
		return this.bufferSize;
	}
	
	public Integer /* Int32 */ maxArchiveCount()
	{
		return this.maxArchiveCount;
	}
	
	public Integer /* Int32 */ purgeAgeThreshold()
	{
		return this.purgeAgeThreshold;
	}
	
	public Long    /* Int64 */ purgeCumulativeSize()
	{
		return this.purgeCumulativeSize;
	}
	
	public Long    /* Int64 */ flushInterval()
	{
		return this.flushInterval;
	}
	
	public Long    /* Int64 */ archiveMaxFileSize()
	{
		return this.archiveMaxFileSize;
	}
	
	public CLogDeviceType deviceType()
	{
		return this.deviceType;
	}
	
	public String  archiveLocation()
	{
		return this.archiveLocation;
	}
	
	public String  entryFilter()
	{
		return this.entryFilter;
	}
	
	public String  flushFilter()
	{
		return this.flushFilter;
	}
	
	public String  flushIndicator()
	{
		return this.flushIndicator;
	}
	
	public String	logLocation()
	{
		return this.logLocation;
	}
	
	public String  logName()
	{
		return this.logName;
	}
	
	public String  xmlParserClass()
	{
		return this.xmlParserClass;
	}
	
	public void setAppend(Boolean append)
	{
		this.append = append;
	}
	
	public void setArchiveCompressed(Boolean flag)
	{
		this.archiveCompressed = flag;
	}
	
	public void setArchivingYieldInterval(Long yieldInterval)
	{
		this.archivingYieldInterval = yieldInterval;
	}
	
	public void setCompressionRate(Integer rate)
	{
		this.compressionRate = rate;
	}
	
	public void setCompressBufferSize(Integer bufferSize)
	{
		this.compressBufferSize = bufferSize;
	}
	
	public void setRollover(Boolean rollover)
	{
		this.rollover = rollover;
	}
	
	public void setTimeStampEntries(Boolean timeStampEntries)
	{
		this.timeStampEntries = timeStampEntries;
	}
	
	public void setPurgeReductionFactor(Float factor)
	{
		this.purgeReductionFactor = factor;
	}
	
	public void setBufferLines(Integer bufferLines)
	{
		this.bufferLines = bufferLines;
	}
	
	public void setBufferSize(Integer bufferSize)
	{
		this.bufferSize = bufferSize;
	}
	
	public void setMaxArchiveCount(Integer count)
	{
		this.maxArchiveCount = count;
	}
	
	public void setPurgeAgeThreshold(Integer ageInDays)
	{
		this.purgeAgeThreshold = ageInDays;
	}
	
	public void setPurgeCumulativeSize(Long purgeCumulativeSize)
	{
		this.purgeCumulativeSize = purgeCumulativeSize;
	}
	
	public void setFlushInterval(Long flushInterval)
	{
		this.flushInterval = flushInterval;
	}
	
	public void setArchiveMaxFileSize(Long maxFileSize)
	{
		this.archiveMaxFileSize = maxFileSize;
	}
	
	public void setDeviceType(CLogDeviceType deviceType)
	{
		this.deviceType = deviceType;
	}
	
	public void setArchiveLocation(String location)
	{
		this.archiveLocation = location;
	}
	
	public void setEntryFilter(String filter)
	{
		this.entryFilter = filter;
	}
	
	public void setFlushFilter(String flushFilter)
	{
		this.flushFilter = flushFilter;
	}
	
	public void setFlushIndicator(String indicator)
	{
		this.flushIndicator = indicator;
	}
	
	public void setLogLocation(String location)
	{
		this.logLocation = location;
	}
	
	public void setLogName(String name)
	{
		this.logName = name;
	}
	
	public void setXMLParserClass(String clazz)
	{
		this.xmlParserClass = clazz;
	}
	
	public void setArchiving(Boolean archiving)
	{
		this.archiving = archiving;
	}
	
	public void setPurging(Boolean purging)
	{
		this.purging = purging;
	}
	
	/**
	 * The default* methods only fill settings that are still null. A configured value, even false
	 * or 0, is kept.
	 */
	public void defaultAppend(Boolean defaultValue)
	{
		if( this.append == null )
		{
			this.append = defaultValue;
		}
	}
	
	public void defaultArchiveCompressed(Boolean defaultValue)
	{
		if( this.archiveCompressed == null )
		{
			this.archiveCompressed = defaultValue;
		}
	}
	
	public void defaultArchivingYieldInterval(Long defaultValue)
	{
		if( this.archivingYieldInterval == null )
		{
			this.archivingYieldInterval = defaultValue;
		}
	}
	
	public void defaultCompressionRate(Integer defaultValue)
	{
		if( this.compressionRate == null )
		{
			this.compressionRate = defaultValue;
		}
	}
	
	public void defaultCompressBufferSize(Integer defaultValue)
	{
		if( this.compressBufferSize == null )
		{
			this.compressBufferSize = defaultValue;
		}
	}
	
	public void defaultRollover(Boolean defaultValue)
	{
		if( this.rollover == null )
		{
			this.rollover = defaultValue;
		}
	}
	
	public void defaultTimeStampEntries(Boolean defaultValue)
	{
		if( this.timeStampEntries == null )
		{
			this.timeStampEntries = defaultValue;
		}
	}
	
	public void defaultPurgeReductionFactor(Float defaultValue)
	{
		if( this.purgeReductionFactor == null )
		{
			this.purgeReductionFactor = defaultValue;
		}
	}
	
	public void defaultBufferLines(Integer defaultValue)
	{
		if( this.bufferLines == null )
		{
			this.bufferLines = defaultValue;
		}
	}
	
	public void defaultBufferSize(Integer defaultValue)
	{
		if( this.bufferSize == null )
		{
			this.bufferSize = defaultValue;
		}
	}
	
	public void defaultMaxArchiveCount(Integer defaultValue)
	{
		if( this.maxArchiveCount == null )
		{
			this.maxArchiveCount = defaultValue;
		}
	}
	
	public void defaultPurgeAgeThreshold(Integer defaultValue)
	{
		if( this.purgeAgeThreshold == null )
		{
			this.purgeAgeThreshold = defaultValue;
		}
	}
	
	public void defaultPurgeCumulativeSize(Long defaultValue)
	{
		if( this.purgeCumulativeSize == null )
		{
			this.purgeCumulativeSize = defaultValue;
		}
	}
	
	public void defaultFlushInterval(Long defaultValue)
	{
		if( this.flushInterval == null )
		{
			this.flushInterval = defaultValue;
		}
	}
	
	public void defaultArchiveMaxFileSize(Long defaultValue)
	{
		if( this.archiveMaxFileSize == null )
		{
			this.archiveMaxFileSize = defaultValue;
		}
	}
	
	public void defaultDeviceType(CLogDeviceType defaultValue)
	{
		if( this.deviceType == null )
		{
			this.deviceType = defaultValue;
		}
	}
	
	public void defaultArchiveLocation(String defaultValue)
	{
		// This one treats an empty string as unset too, as do flushIndicator, logLocation and
		// logName. The entry filter, flush filter and XML parser class defaults replace only null.
		// Values read from properties are never empty, so the difference shows only for values
		// given to the setters.
		if( isBlank(this.archiveLocation) )
		{
			this.archiveLocation = defaultValue;
		}
	}
	
	public void defaultEntryFilter(String defaultValue)
	{
		if( this.entryFilter == null )
		{
			this.entryFilter = defaultValue;
		}
	}
	
	public void defaultFlushFilter(String defaultValue)
	{
		if( this.flushFilter == null )
		{
			this.flushFilter = defaultValue;
		}
	}
	
	public void defaultFlushIndicator(String defaultValue)
	{
		if( isBlank(this.flushIndicator) )
		{
			this.flushIndicator = defaultValue;
		}
	}
	
	public void defaultLogLocation(String defaultValue)
	{
		if( isBlank(this.logLocation) )
		{
			this.logLocation = defaultValue;
		}
	}
	
	public void defaultLogName(String defaultValue)
	{
		if( isBlank(this.logName) )
		{
			this.logName = defaultValue;
		}
	}
	
	public void defaultXMLParserClass(String defaultValue)
	{
		if( this.xmlParserClass == null )
		{
			this.xmlParserClass = defaultValue;
		}
	}
	
	public void defaultArchiving(Boolean defaultValue)
	{
		if( this.archiving == null )
		{
			this.archiving = defaultValue;
		}
	}
	
	public void defaultPurging(Boolean defaultValue)
	{
		if( this.purging == null )
		{
			this.purging = defaultValue;
		}
	}
	
	/**
	 * Get the <code>append</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Boolean append(
		boolean defaultValue
	) {
		// With no setting, the shared Boolean.TRUE or Boolean.FALSE constant is returned.
		if (this.append == null)
		{
			if (defaultValue)
			{
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		return this.append;
	}
	
	/**
	 * Get the <code>archiveCompressed</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Boolean archiveCompressed(
		boolean defaultValue
	) {
		if (this.archiveCompressed == null)
		{
			if (defaultValue)
			{
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		return this.archiveCompressed;

	}
	
	/**
	 * Get the <code>rollover</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Boolean rollover(
		boolean defaultValue
	) {
		if (this.rollover == null)
		{
			if (defaultValue)
			{
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		return this.rollover;
	}
	
	/**
	 * Get the <code>timeStampEntries</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Boolean timeStampEntries(
		boolean defaultValue
	) {
		if (this.timeStampEntries == null)
		{
			if (defaultValue)
			{
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		return this.timeStampEntries;
	}
	
	/**
	 * Get the <code>purgeReductionFactor</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Float           purgeReductionFactor(
		float defaultValue
	) {
		if (this.purgeReductionFactor == null)
		{
			return new Float(defaultValue);
		}
		return this.purgeReductionFactor;
	}
	
	/**
	 * Get the <code>bufferLines</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Integer bufferLines(
		int defaultValue
	) {
		if (this.bufferLines == null)
		{
			return new Integer(defaultValue);
		}
		return this.bufferLines;
	}
	
	/**
	 * Get the <code>bufferSize</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Integer bufferSize(
		int defaultValue
	) {
		if (this.bufferSize == null)
		{
			return new Integer(defaultValue);
		}
		return this.bufferSize;
	}
	
	/**
	 * Get the <code>maxArchiveCount</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Integer maxArchiveCount(
		int defaultValue
	) {
		if (this.maxArchiveCount == null)
		{
			return new Integer(defaultValue);
		}
		return this.maxArchiveCount;
	}
	
	/**
	 * Get the <code>purgeAgeThreshold</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Integer purgeAgeThreshold(
		int defaultValue
	) {
		if (this.purgeAgeThreshold == null)
		{
			return new Integer(defaultValue);
		}
		return this.purgeAgeThreshold;
	}
	
	/**
	 * Get the <code>purgeCumulativeSize</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Long    purgeCumulativeSize(
		long defaultValue
	) {
		if (this.purgeCumulativeSize == null)
		{
			return new Long(defaultValue);
		}
		return this.purgeCumulativeSize;
	}
	
	/**
	 * Get the <code>flushInterval</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Long    flushInterval(
		long defaultValue
	) {
		if (this.flushInterval == null)
		{
			return new Long(defaultValue);
		}
		return this.flushInterval;
	}
	
	/**
	 * Get the <code>archiveMaxFileSize</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public Long    archiveMaxFileSize(
		long defaultValue
	) {
		if (this.archiveMaxFileSize == null)
		{
			return new Long(defaultValue);
		}
		return this.archiveMaxFileSize;
	}
	
	/**
	 * Get the <code>deviceType</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public CLogDeviceType deviceType(
		CLogDeviceType defaultType
	) {
		if (this.deviceType == null)
		{
			return defaultType;
		}
		return this.deviceType;
	}
	
	/**
	 * Get the <code>archiveLocation</code> setting, or the given default
	 * if it is <code>null</code> or empty.
	 */
	public String  archiveLocation(
		String defaultValue
	) {
		// Both null and an empty string fall back to the default.
		if (CLogDeviceProperties.isBlank(this.archiveLocation))
		{
			return defaultValue;
		}
		return this.archiveLocation;
	}
	
	/**
	 * Get the <code>entryFilter</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public String  entryFilter(
		String defaultValue
	) {
		if (this.entryFilter == null)
		{
			return defaultValue;
		}
		return this.entryFilter;
	}
	
	/**
	 * Get the <code>flushFilter</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public String  flushFilter(
		String defaultValue
	) {
		if (this.flushFilter == null)
		{
			return defaultValue;
		}
		return this.flushFilter;
	}
	
	/**
	 * Get the <code>flushIndicator</code> setting, or the given default
	 * if it is <code>null</code> or empty.
	 */
	public String  flushIndicator(
		String defaultValue
	) {
		if (CLogDeviceProperties.isBlank(this.flushIndicator))
		{
			return defaultValue;
		}
		return this.flushIndicator;
	}
	
	/**
	 * Get the <code>logLocation</code> setting, or the given default
	 * if it is <code>null</code> or empty.
	 */
	public String	logLocation(
		String defaultValue
	) {
		if (CLogDeviceProperties.isBlank(this.logLocation))
		{
			return defaultValue;
		}
		return this.logLocation;
	}
	
	/**
	 * Get the <code>logName</code> setting, or the given default
	 * if it is <code>null</code> or empty.
	 */
	public String  logName(
		String defaultValue
	) {
		if (CLogDeviceProperties.isBlank(this.logName))
		{
			return defaultValue;
		}
		return this.logName;
	}
	
	/**
	 * Get the <code>xmlParserClass</code> setting, or the given default
	 * if it is <code>null</code>.
	 */
	public String  xmlParserClass(
		String defaultValue
	) {
		if (this.xmlParserClass == null)
		{
			return defaultValue;
		}
		return this.xmlParserClass;
	}
	
	/**
	 * Call this method to determine if archiving is to be enabled or not.
	 *
	 * @return a <code>Boolean</code> which could be NULL,
	 *         otherwise either TRUE if archiving is enabled for
	 *         the given device, otherwise assume that it is not.
	 *         
	 */
	public Boolean archiving()
	{
		return this.archiving;
	}
	
	/**
	 * Call this method to determine if purging is to be enabled or not.
	 *
	 * @return a <code>Boolean</code> which could be NULL,
	 *         otherwise either TRUE if purging is enabled for
	 *         the given device, otherwise assume that it is not.
	 */
	public Boolean purging()
	{
		return this.purging;
	}
	
	/**
	 * Call this method to find out what the archive yield interval
	 * is.
	 *
	 * @return the archive yield interval, or <code>null</code> if not set
	 */
	public Long    archiveYieldInterval()
	{
		return this.archivingYieldInterval;
	}
	
	/**
	 * Call this method to find out if this
	 * <code>CLogDeviceProperties</code> has any archive info in it.
	 *
	 * @return TRUE if so
	 */
	public boolean hasArchiveInfo()
	{
		// This checks only for null, so an empty location given to a setter still counts. The
		// archiving flag, compression rate, buffer size and yield interval are not part of this
		// check.
		return (this.maxArchiveCount     != null ||
				this.archiveCompressed   != null ||
				this.archiveMaxFileSize != null ||
				this.archiveLocation     != null);
	}
	
	/**
	 * Call this method to find out if this
	 * <code>CLogDeviceProperties</code> has any purge info in it.
	 *
	 * @return TRUE if so
	 */
	public boolean hasPurgeInfo()
	{
		// The purging flag itself is not part of this check.
		return (this.purgeAgeThreshold    != null ||
				this.purgeCumulativeSize != null ||
				this.purgeReductionFactor != null);
	}
	
	/**
	 * Get the strings describing this object.
	 *
	 */
	public String[] getConfigurationStrings()
	{
		// One line is added per non-null setting, in the order below. Unset settings are left out.
		Vector v = new Vector();
        
		if (this.deviceType != null)
		{
            v.addElement(describeSetting("device_type", deviceType.toString()));
		}
		if (this.bufferSize != null)
		{
            v.addElement(describeSetting("buffer_size", bufferSize.toString()));
		}
		if (this.bufferLines != null)
		{
            v.addElement(describeSetting("line_buffer_size", bufferLines.toString()));
		}
		if (this.flushInterval != null)
		{
            v.addElement(describeSetting("flush_interval", flushInterval.toString()));
		}
		if (this.flushFilter != null)
		{
            v.addElement(describeSetting("flush_filter", flushFilter.toString()));
		}
		if (this.entryFilter != null)
		{
            v.addElement(describeSetting("entry_filter", entryFilter.toString()));
		}
		if (this.xmlParserClass != null)
		{
            v.addElement(describeSetting("xml_parser_class", xmlParserClass.toString()));
		}
		if (this.flushIndicator != null)
		{
            v.addElement(describeSetting("flush_indicator", flushIndicator.toString()));
		}
		if (this.append != null)
		{
            v.addElement(describeSetting("append", append.toString()));
		}
		if (this.logName != null)
		{
            v.addElement(describeSetting("name", logName.toString()));
		}
		if (this.logLocation != null)
		{
            v.addElement(describeSetting("location", logLocation.toString()));
		}
		if (this.rollover != null)
		{
            v.addElement(describeSetting("rollover", rollover.toString()));
		}
		if (this.timeStampEntries != null)
		{
            v.addElement(describeSetting("timestamp_entries", timeStampEntries.toString()));
		}
		if (this.archiving != null)
		{
            v.addElement(describeSetting("archive.enabled", archiving.toString()));
		}
		if (this.archiveLocation != null)
		{
            v.addElement(describeSetting( "archive.location", archiveLocation.toString()));
		}
		if (this.maxArchiveCount != null)
		{
            v.addElement(describeSetting( "archive.max_count", maxArchiveCount.toString()));
		}
		if (this.archiveMaxFileSize != null)
		{
            // " bytes" comes after the closing bracket. For example: "Using
            // log.archive.max_file_size : [10240] bytes".
            v.addElement(describeSetting( "archive.max_file_size", archiveMaxFileSize.toString()) + " bytes");
		}
		if (this.archiveCompressed != null)
		{
            v.addElement(describeSetting( "archive.compressed", archiveCompressed.toString()));
		}
		if (this.compressionRate != null)
		{
            v.addElement(describeSetting( "archive.compression_rate", compressionRate.toString()));
		}
		if (this.compressBufferSize != null)
		{
            v.addElement(describeSetting( "archive.buffer_size", compressBufferSize.toString()));
		}
		if (this.archivingYieldInterval != null)
		{
            v.addElement(describeSetting("archive.yield_interval", archivingYieldInterval.toString()));
		}
		if (this.purging != null)
		{
            v.addElement(describeSetting( "purge.enabled", purging.toString()));
		}
		if (this.purgeAgeThreshold != null)
		{
            v.addElement(describeSetting( "purge.max_age", purgeAgeThreshold.toString()));
		}
		if (this.purgeCumulativeSize != null)
		{
            v.addElement(describeSetting( "purge.cumulative_size", purgeCumulativeSize.toString()) + " bytes");
		}
		if (this.purgeReductionFactor != null)
		{
            v.addElement(describeSetting( "purge.reduction", purgeReductionFactor.toString()));
		}
		
		// The array has one entry per described setting, and it is empty when nothing is set.
		String[] strings = new String[v.size()];
		for (int i = 0; i < strings.length; i++)
		{
			strings[i] = (String) v.elementAt(i);
		}
		return strings;
    }
    
    private String describeSetting(String settingName, String settingValue)
    {
        // For example, prefix "log." and setting "append" with value "true" give "Using log.append
        // : [true]".
        StringBuffer buf = new StringBuffer("Using ");
        buf.append(this.configPrefix);
        buf.append(settingName);
        buf.append(" : [");
        buf.append(settingValue);
        buf.append("]");
        return buf.toString();
    }
	
	private static String readStringProperty(String propertyName)
	{
		String value;
		
		value  = CSystemProperties.GetStringProperty(propertyName);
		// An empty value is turned into null, so the null checks elsewhere treat "key=" the same
		// as a missing key.
		if (value != null && value.length() == 0)
		{
			value = null;
		}
		
		return value;
	}
	
	private static Integer /* Int32 */ readIntegerProperty(String propertyName)
	{
		return CSystemProperties.GetIntegerProperty(propertyName);
	}
	
	private static Long /* Int64 */ readLongProperty(String propertyName)
	{
		Long    the;
		String value;
		
		the = null;
		value  = CSystemProperties.GetStringProperty(propertyName);
		// A missing, empty or malformed number all give null, so callers cannot tell them apart.
		if (value != null && value.length() > 0)
		{
			try
			{
				the = Long.valueOf(value);
			}
			catch (NumberFormatException e)
			{
			}
		}

		return the;
	}
	
	private static Float readFloatProperty(String propertyName)
	{
		Float   the;
		String value;
		
		the = null;
		value  = CSystemProperties.GetStringProperty(propertyName);
		if (value != null && value.length() > 0)
		{
			try
			{
				the = Float.valueOf(value);
			}
			catch (NumberFormatException e)
			{
			}
		}

		return the;
	}
	
	private static Boolean readBooleanProperty(String propertyName)
	{
		Boolean the;
		
		the = null;
		String value = CSystemProperties.GetStringProperty(propertyName);
		if (value != null && value.length() > 0)
		{
			try
			{
				// Boolean.valueOf gives TRUE only for "true" in any letter case. Any other
				// non-empty text gives FALSE, not null.
				the = Boolean.valueOf(value);
			}
			catch (NumberFormatException e)
			{
			}
		}

		return the;
	}
	
	private static boolean isBlank(String s)
	{
		// Only null and zero length count as blank. Whitespace does not.
		return s == null || s.length() == 0;
	}

}
