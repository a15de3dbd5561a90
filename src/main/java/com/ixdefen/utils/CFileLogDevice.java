package com.ixdefen.utils;

import com.selnono.adt.utils.logging.CFileLogArchiveInfo;
import com.selnono.adt.utils.logging.CFileLogPurgeInfo;
import com.selnono.adt.utils.logging.CLineBufferedFileLogDevice;

/**
 * Writes each entry to the log file as soon as it is logged: a line buffered file device whose
 * line limit is zero and which has no flushing thread. The file is rolled over, archived and
 * purged as for {@link CLineBufferedFileLogDevice}.
 */
public class CFileLogDevice extends CLineBufferedFileLogDevice
{
	/**
	 * @param p_strDirectory the directory of the log file.
	 * @param p_strPattern the file name; each '@' is replaced by the date stamp.
	 * @param p_bRollOver true to start a new file when the date changes.
	 * @param p_bTimeStamp true to start each entry with the time.
	 * @param p_bAppend false to empty an existing file when it is opened.
	 * @param p_iBufferSize the size of the file writer buffer.
	 * @param p_oArchiveInfo how to archive the file, or null.
	 * @param p_oPurgeInfo how to purge old files, or null.
	 * @param p_strXmlParserClass the XML parser class used to lay out xml entries.
	 */
	public CFileLogDevice(String p_strDirectory, String p_strPattern, boolean p_bRollOver, boolean p_bTimeStamp,
			boolean p_bAppend, int p_iBufferSize, CFileLogArchiveInfo p_oArchiveInfo, CFileLogPurgeInfo p_oPurgeInfo,
			String p_strXmlParserClass)
	{
		super(p_strDirectory, p_strPattern, p_iBufferSize, p_bRollOver, p_bTimeStamp, 0, 0L, p_strXmlParserClass,
				p_oArchiveInfo, p_oPurgeInfo);
		append = p_bAppend;
	}

	public CFileLogDevice(String p_strDirectory, String p_strPattern, boolean p_bRollOver, boolean p_bTimeStamp,
			boolean p_bAppend, String p_strXmlParserClass)
	{
		super(p_strDirectory, p_strPattern, p_bRollOver, p_bTimeStamp, 0, p_strXmlParserClass);
		append = p_bAppend;
	}
}
