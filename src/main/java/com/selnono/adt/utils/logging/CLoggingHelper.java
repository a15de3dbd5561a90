package com.selnono.adt.utils.logging;

import com.fx.utils.logging.BaseLogDevice;
import com.fx.utils.logging.CLogDeviceProperties;
import com.fx.utils.logging.CLogDeviceType;
import com.fx.utils.logging.CLogFilterType;
import com.ixdefen.utils.CFileLogDevice;
import com.ixdefen.utils.CPatternMatcher;
import com.ixdefen.utils.CSimpleLogDevice;
import com.ixdefen.utils.ILogDevice;
import com.ixdefen.utils.xml.XmlFormatter;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import org.xml.sax.SAXException;

/**
 * Utility class to create log devices, transform and format log
 * lines etc.
 * 
 */
public class CLoggingHelper {
	/**
	 * Applications platform dependent line separator
	 */
	static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * Use this within file patterns to indicate the substitution point within a
	 * file name to store the date string within it.
	 */
	public static final String STR_DATE_PLACEHOLDER = "@";

	/**
	 * Default configuration settings:
	 */
	public static final String DEFAULT_XML_PARSER = "org.xml.sax.helpers.XMLReaderAdapter";

	public static final String DEFAULT_LOG_LOCATION = ".";
	public static final String DEFAULT_LOG_NAME = "output_" + STR_DATE_PLACEHOLDER
			+ ".log";
	public static final Boolean DEFAULT_APPEND = true;
	public static final Integer DEFAULT_BUFF_SIZE = new Integer(1000);
	public static final Integer DEFAULT_ARCHIVE_BUFF_SIZE = new Integer(
			2 * 1000);
	public static final Integer DEFAULT_ARCHIVE_RATE = new Integer(-1);
	public static final Integer DEFAULT_LINE_BUFF_SIZE = new Integer(8);
	public static final Long DEFAULT_FLUSH_INTERVAL = new Long(5000L);
	public static final Boolean DEFAULT_COMPRESS = true;
	public static final Boolean DEFAULT_ARCHIVING = false;
	public static final Boolean DEFAULT_PURGING = false;
	public static final Integer DEFAULT_MAX_ARCHIVE = new Integer(0);
	public static final Long DEFAULT_MAX_FILE_SIZE = new Long(5242880L); // 5 MB
																			// default
																			// log
																			// file
																			// size
	public static final Integer DEFAULT_PURGE_AGE = new Integer(30);
	public static final Long DEFAULT_PURGE_ON_SIZE = new Long(100 * 1024 * 1024);
	public static final Float DEFAULT_PURGE_FACTOR = new Float(0.5); // 50%
	public static final Long DEFAULT_ARCHIVING_INTERVAL = new Long(-1L);


	/**
	 * Applies XML formatting to the given text. If the formatting fails the
	 * original text is returned.
	 * 
	 * @param
	 * 	data - The text to XML format 
	 * 
	 * @param
	 * 	parserClass - Fully qualified type of XML parser to use. May be set to
	 * 			null in which case the default XML parser will be used.
	 * 	
	 * @return The XML formatted text
	 */
	public static String transformXml(String data, String parserClass) {
		if (parserClass == null) {
			parserClass = DEFAULT_XML_PARSER;
		}
		StringReader sr = new StringReader(data);
		try {
			StringWriter sw = new StringWriter();
			XmlFormatter lf = new XmlFormatter(parserClass);
			lf.format(sr, new PrintWriter(sw));
			return sw.toString();
		} catch (ClassNotFoundException e) {
			return data;
		} catch (IllegalAccessException e) {
			return data;
		} catch (InstantiationException e) {
			return data;
		} catch (IOException e) {
			return data;
		} catch (SAXException e) {
			return data;
		}
	}

	/**
	 * Performs timestamping and XML wrapping on a log entry.
	 * 
	 * @param mode
	 *            The entry format; LOG_XML wraps the entry in a log root element
	 * @param text
	 *            The server log text
	 * @param timeStamp
	 *            Prefix with time stamp ?
	 * @param dateFormat
	 *            If time stamp is true the date format
	 * 
	 * @return Transformed text
	 */
	public static String formatEntry(BaseLogDevice.OutputFormat mode, String text,
									boolean timeStamp, DateFormat dateFormat) {
		String transformedEntry = text;
		if (BaseLogDevice.OutputFormat.LOG_XML.equals(mode)) {
			/* Apply root node and embed timestamp in data as child of root */
			StringBuffer sb = new StringBuffer("<log>");
			if (timeStamp) {
				sb.append("<timestamp>");
				sb.append(dateFormat.format(new Date()));
				sb.append("</timestamp>");
				sb.append(text);
			}
			else {
				sb.append(text);
			}
			sb.append("</log>");
			transformedEntry = sb.toString();
		} 
		else {
			if (timeStamp) {
				/** Prefix with the time and date */
				StringBuffer sb = new StringBuffer(dateFormat.format(new Date()));
				sb.append(": ");
				sb.append(text);
				transformedEntry = sb.toString();
			}
		}
		
		return transformedEntry;
	}

	/**
	 * Checks that the string representing the output log entry ends with the
	 * standard Operating System line separator. If not a line separator
	 * character will be appended to the log message.
	 * 
	 * @param logEntry
	 *            The log output entry to check
	 * @return A new string ensuring it is formatted correctly.
	 */
	public static String ensureTrailingSeparator(String logEntry) {
		StringBuffer sb = new StringBuffer(logEntry);
		if (logEntry.endsWith(LINE_SEPARATOR) == false) {
			sb.append(LINE_SEPARATOR);
		}
		return sb.toString();
	}

	/**
	 * Formats a date into a log directory/file date stamp
	 * 
	 * @param date
	 *            The date to convert
	 * @return The date stamp
	 */
	static String formatDateKey(java.util.Date date) {
		long result = (((date.getYear() + 1900L) * 100 + (date.getMonth() + 1)) * 100)
				+ date.getDate();
		return Long.toString(result);
	}
	
	/**
	 * Replaces occurrences of {@link #STR_DATE_PLACEHOLDER} with a +datestamp+
	 * to create the correct file name:
	 * 
	 * <pre>
	 * pattern=foo_@_bar.log, datstamp="01-01-2004"
	 * Will convert
	 * foo_@_bar.log -> foo_01-01-2004_bar.log
	 * 
	 * pattern=@.log, datstamp=01-01-2004 Will convert
	 * @.log -> 01-01-2004.log
	 * </pre>
	 * 
	 * @param pattern
	 *            The file name pattern
	 * @param dateStamp
	 *            The date stamp to use
	 * @return The actual file name
	 */
	public static String replaceDatePlaceholders(String pattern, String dateStamp) {
		StringTokenizer st = new StringTokenizer(pattern,
				CLoggingHelper.STR_DATE_PLACEHOLDER);
		StringBuffer sb = new StringBuffer();
		boolean trailingPlaceholder = pattern.endsWith(CLoggingHelper.STR_DATE_PLACEHOLDER);
		if (pattern.startsWith(CLoggingHelper.STR_DATE_PLACEHOLDER)) {
			sb.append(dateStamp);
		}
		while (st.hasMoreTokens()) {
			sb.append(st.nextToken());
			if (st.hasMoreTokens() || trailingPlaceholder) {
				sb.append(dateStamp);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Helper to create a log device of an appropriate type from the options
	 * contained within the property bag.
	 * 
	 * @param props
	 *            The property bag
	 * 
	 * @return An instance of one of the individual classes implementing
	 *         {@link ILogDevice} interface such as {@link CFileLogDevice},
	 *         {@link CLineBufferedFileLogDevice}, CSimpleLogDevice,
	 *         {@link CSimpleLineBufferedLogDevice} etc.
	 *         <p>
	 * 
	 * @exception IllegalArgumentException
	 *                This may be thrown if the property bag does not contain
	 *                enough information to construct the concrete log device.
	 */
	public static ILogDevice getLogger(CLogDeviceProperties props)
			throws IllegalArgumentException {
		ILogDevice logger = null;
		CLogDeviceType deviceType = props
				.deviceType(CLogDeviceType.SIMPLE_LOG);
		if (CLogDeviceType.isSimpleLog(deviceType)) {
			logger = buildSimpleDevice(props);
		} else {
			logger = buildFileDevice(props);
		}
		return logger;
	}

	/**
	 * Helper to create simple (no file persistence) devices
	 */
	private static ILogDevice buildSimpleDevice(CLogDeviceProperties props) {
		ILogDevice logDevice = null;
		props.defaultDeviceType(CLogDeviceType.SIMPLE_LOG);
		props.defaultBufferSize(DEFAULT_BUFF_SIZE);
		props.defaultBufferLines(DEFAULT_LINE_BUFF_SIZE);
		props.defaultFlushInterval(DEFAULT_FLUSH_INTERVAL);
		props.defaultTimeStampEntries(true);
		props.setAppend(null);

		CLogDeviceType deviceType;

		deviceType = props.deviceType();
		int buffSize = props.bufferSize();
		int buffLimit = props.bufferLines();
		long flushMillis = props.flushInterval();

		String entryFilter = props.flushFilter();
		String flushFilter = props.entryFilter();
		String xmlParser = props.xmlParserClass();
		boolean timeStamp = props.timeStampEntries();
		if (deviceType == CLogDeviceType.SIMPLE_LINE_BUFFERED_LOG) {
			if (flushMillis > 0) {
				logDevice = new CSimpleLineBufferedLogDevice(buffSize,
						timeStamp, buffLimit, flushMillis, xmlParser);
			} else {
				logDevice = new CSimpleLineBufferedLogDevice(buffSize,
						timeStamp, buffLimit, xmlParser);
			}
		} else if (deviceType == CLogDeviceType.SIMPLE_STACK_LOG) {
			logDevice = new CSimpleStackLogDevice(buffSize, timeStamp,
					buffLimit, xmlParser);
		} else if (deviceType == CLogDeviceType.SIMPLE_LOG) {
			if (buffSize > 0) {
				logDevice = new CSimpleLogDevice(xmlParser, timeStamp, buffSize);
			} else {
				logDevice = new CSimpleLogDevice(xmlParser, timeStamp);
			}
		}
		if (logDevice instanceof IFilteredLogDevice) {
			IFilteredLogDevice filters = (IFilteredLogDevice) logDevice;
			if (entryFilter != null && entryFilter.length() > 0) {
				filters.setFilter(
						CLogFilterType.FLUSH_FILTER,
						new CPatternMatcher(entryFilter));
			}
			if (flushFilter != null && flushFilter.length() > 0) {
				filters.setFilter(
						CLogFilterType.ENTRY_FILTER,
						new CPatternMatcher(flushFilter));
			}
		}
		return logDevice;
	}

	/**
	 * Helper to create full scale file persistent devices
	 */
	private static ILogDevice buildFileDevice(CLogDeviceProperties props) {
		ILogDevice logDevice = null;
		/* Default directory is current working directory */
		props.defaultDeviceType(CLogDeviceType.FILE_LOG);
		props.defaultLogLocation(DEFAULT_LOG_LOCATION);
		props.defaultLogName(DEFAULT_LOG_NAME);
		props.defaultAppend(DEFAULT_APPEND);
		props.defaultBufferSize(DEFAULT_BUFF_SIZE);
		props.defaultBufferLines(DEFAULT_LINE_BUFF_SIZE);
		props.defaultFlushInterval(DEFAULT_FLUSH_INTERVAL);

		props.defaultArchiveCompressed(DEFAULT_COMPRESS);
		props.defaultMaxArchiveCount(DEFAULT_MAX_ARCHIVE);
		props.defaultArchiveMaxFileSize(DEFAULT_MAX_FILE_SIZE);
		props.defaultPurgeAgeThreshold(DEFAULT_PURGE_AGE);

		props.defaultTimeStampEntries(true);
		props.defaultRollover(true);

		props.defaultArchiving(DEFAULT_ARCHIVING);
		props.defaultPurging(DEFAULT_PURGING);
		props.defaultCompressionRate(DEFAULT_ARCHIVE_RATE);
		props.defaultCompressBufferSize(DEFAULT_ARCHIVE_BUFF_SIZE);
		props.defaultArchivingYieldInterval(DEFAULT_ARCHIVING_INTERVAL);
		props.defaultArchiveLocation(props.logLocation());
		
		props.defaultPurgeCumulativeSize(DEFAULT_PURGE_ON_SIZE);
		props.defaultPurgeReductionFactor(DEFAULT_PURGE_FACTOR);

		String logLoc = props.logLocation();
		String name = props.logName();
		boolean append = props.append();
		CLogDeviceType deviceType = props.deviceType();
		int buffSize = props.bufferSize();
		int buffLimit = props.bufferLines();
		long flushMillis = props.flushInterval();

		String entryFilter = props.flushFilter();
		String flushFilter = props.entryFilter();
		String xmlParser = props.xmlParserClass();
		boolean timeStamp = props.timeStampEntries();
		boolean rollOver = props.rollover();

		CFileLogArchiveInfo archiveInfo = null;
		if (props.hasArchiveInfo()) {
			archiveInfo = new CFileLogArchiveInfo(
					props.archiveCompressed(), props.maxArchiveCount(),
					props.archiveMaxFileSize(), new File(
							props.archiveLocation()), props.archiving(),
					props.compressBufferSize(), props.compressionRate(),
					props.archiveYieldInterval());
			props.setMaxArchiveCount(new Integer(archiveInfo
					.getMaxNumeration()));
			props.setArchiveMaxFileSize(new Long(archiveInfo.getMaxFileSize()));
			props.setCompressBufferSize(new Integer(archiveInfo.getBufferSize()));
			props.setArchivingYieldInterval(new Long(
					archiveInfo.getYieldInterval()));
		}
		
		CFileLogPurgeInfo purgeInfo = null;
		if (props.hasPurgeInfo()) {
			purgeInfo = new CFileLogPurgeInfo(
				props.purgeAgeThreshold().intValue(),
				props.purgeCumulativeSize().longValue(),
				props.purgeReductionFactor().floatValue(),
				props.purging().booleanValue());
			props.setPurgeAgeThreshold(new Integer(purgeInfo.maxAge()));
			props.setPurgeCumulativeSize(new Long(purgeInfo.maxCumulativeSize()));
			props.setPurgeReductionFactor(new Float(purgeInfo.reductionFactor()));
		}
		
		if (deviceType.equals(CLogDeviceType.LINE_BUFFERED_FILE_LOG)) {
			if (flushMillis > 0) {
				logDevice = new CLineBufferedFileLogDevice(logLoc, name,
						buffSize, rollOver, timeStamp, buffLimit, 
						flushMillis, xmlParser, 
						archiveInfo, purgeInfo);
			} else {
				logDevice = new CLineBufferedFileLogDevice(logLoc, name,
						buffSize, rollOver, timeStamp, buffLimit, 
						0L, xmlParser,
						archiveInfo, purgeInfo);
			}
			props.setAppend(null);
		} else if (deviceType.equals(CLogDeviceType.STACK_FILE_LOG)) {
			logDevice = new CStackFileLogDevice(logLoc, name, buffSize,
					rollOver, timeStamp, buffLimit, xmlParser, 
					archiveInfo, purgeInfo);
			props.setAppend(null);
		} else if (deviceType.equals(CLogDeviceType.FILE_LOG)) {
			if (buffSize > 0) {
				logDevice = new CFileLogDevice(logLoc, name, rollOver,
						timeStamp, append, buffSize, 
						archiveInfo, purgeInfo, 
						xmlParser);
			} else {
				logDevice = new CFileLogDevice(logLoc, name, 
						rollOver, timeStamp, append, xmlParser);
			}
		}
		if (logDevice instanceof IFilteredLogDevice) {
			IFilteredLogDevice filters = (IFilteredLogDevice) logDevice;
			if (entryFilter != null && entryFilter.length() > 0) {
				filters.setFilter(
						CLogFilterType.FLUSH_FILTER,
						new CPatternMatcher(entryFilter));
			}
			if (flushFilter != null && flushFilter.length() > 0) {
				filters.setFilter(
						CLogFilterType.ENTRY_FILTER,
						new CPatternMatcher(flushFilter));
			}
		}
		return logDevice;
	}
}
