package com.selnono.adt.utils.logging;

import com.fx.utils.logging.RingLogDevice;
import com.selnono.adt.utils.file.archiving.ArchiveConfig;
import com.selnono.adt.utils.file.archiving.ArchiveException;
import com.selnono.adt.utils.file.archiving.ArchiveListener;
import com.selnono.adt.utils.file.archiving.Archiver;
import com.selnono.adt.utils.file.purging.FilePurger;
import com.selnono.adt.utils.file.purging.PurgeListener;
import com.selnono.adt.utils.file.purging.PurgeScheduler;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Simple thread safe implementation of {@link ILogDevice} that writes
 * asynchronously to a buffered stack of log information which is then
 * written to a log file. The file may be rolled on a date change and
 * optionally archived and purged.
 * 
 * 
 */
public class CStackFileLogDevice extends RingLogDevice {
	private String filePattern;
	private String logDirectory;
	private String currentDateStamp;
	private boolean rollOnDateChange;
	private ArchiveConfig archiveConfig;
	private Archiver archiver;
	private FilePurger purger;
	private long maxFileSize = 0;
	private File currentFile = null;
	private ArchiveListener archiveListener;
	private long bytesWritten = 0L;

	public CStackFileLogDevice(String path, String pattern, int buffSize,
				boolean rollOnDateChange, boolean timeStampEntries,
									int buffLimit, String xmlParserClass,
							   		CFileLogArchiveInfo archiveParams,
							   		CFileLogPurgeInfo purgeInfo) {
		super(buffSize, timeStampEntries, buffLimit, xmlParserClass);
		this.logDirectory = path;
		StringBuffer sb = new StringBuffer();
		if (pattern == null || pattern.length() == 0) {
			sb.append(CLoggingHelper.STR_DATE_PLACEHOLDER);
			sb.append(".log");
		} else {
			sb.append(pattern);
		}
		this.rollOnDateChange = rollOnDateChange;
		this.filePattern = sb.toString();
		currentDateStamp = CLoggingHelper.formatDateKey(new Date());
		File logLoc = new File(this.logDirectory);
		File archiveDirectory = null;
		if (archiveParams != null && archiveParams.enabled()) {
			maxFileSize = archiveParams.getMaxFileSize();
			archiveDirectory = archiveParams.getArchivePath();
			if (archiveDirectory == null) {
				archiveDirectory = logLoc;
			}

			archiveConfig = new ArchiveConfig(
					archiveParams.useCompression(), 
					archiveParams.getMaxNumeration(), 
					archiveDirectory,
					archiveParams.getBufferSize(), 
					archiveParams.getTransferRate(), 
					archiveParams.getYieldInterval());
			archiver = Archiver.getInstance();
			archiveListener = new ArchiveReporter();
		}

		if (purgeInfo != null && purgeInfo.enabled()) {
			String archiveLogPath = null;
			
			if (archiveDirectory != null) {
				archiveLogPath = archiveDirectory.getAbsolutePath();
			}
			
			purger = new FilePurger(
					new CurrentFileSelector(filePattern, this.logDirectory,
											archiveLogPath),
									logLoc,
									archiveDirectory,
									purgeInfo.maxAge(),
									purgeInfo.maxCumulativeSize(),
									purgeInfo.reductionFactor(),
									false, false,
									new PurgeReporter());
		}
	}

	/**
	 * @param path The path to write the log file under.
	 * @param pattern A simple pattern for the file name for the log. Each '@'
	 * 	character will be replaced by the date stamp when the file is opened.
	 *  If null or empty the pattern "@.log" is used.
	 * @param rollOff State if rolling should be performed or not.
	 * @param timeStampEntries Time stamp output entries
	 * @param buffLimit The buffer line limit that represents the number of EOL
	 * 		characters permitted before writing out any buffered information.
	 * @param xmlParser The fully qualified XML parser class name.
	 */
	public CStackFileLogDevice(String path, String pattern,
							   boolean rollOff, boolean timeStampEntries,
							   int buffLimit, String xmlParser) {
		this(path, pattern, 512,
			 rollOff, timeStampEntries, buffLimit, xmlParser, null, null);
	}

	/**
	 * Get the file currently associated with the log device. This usually means
	 * the file is currently being written to. This file will be null if the
	 * log device has not been opened or if the construction of the file failed
	 * when the log device was opened.
	 * 
	 * @return The file currently being written to or null.
	 */
	public final File getFile() {
		return currentFile;
	}

	/**
	 * Override to possibly roll the file (if rolling is enabled) and then
	 * write the log line.
	 * 
	 * @param text
	 *            The line to write.
	 */
	@Override
	protected final void addEntry(String text) {
		rotateOnDateChange();
		super.addEntry(text);
	}

	/**
	 * Checks whether the date has changed - in which case the current file is
	 * closed and archived or purged.
	 */
	private void rotateOnDateChange() {
		if (rollOnDateChange) {
			String dateStamp = CLoggingHelper.formatDateKey(new Date());
			if (dateStamp.equals(currentDateStamp) == false) {
				if (writer != null) {
					close();
					if (hasArchiver()) {
						/*
						 * Will also purge old files if purger is enabled
						 */
						archiveCurrentFile();
					} else {
						purgeOldFiles();
					}
				}
				currentDateStamp = dateStamp;
			}
		}
	}

	/*
	 * Opens the log file for the current date stamp, creating the log
	 * directory if needed.
	 */
	@Override
	protected final synchronized PrintWriter getWriter() {
		if (writer == null) {
			currentFile = null;
			try {
				File logDir = null;
				
				if (logDirectory != null) {
					logDir = new File(logDirectory);
					logDir.mkdirs();
				}
				
				String currentName = currentFileName();

				if (logDir != null) {
					currentFile = new File(logDir, currentName);
				} else {
					currentFile = new File(currentName);
				}
				writer = new PrintWriter(new BufferedWriter(new FileWriter(
					currentFile.getAbsolutePath(), append), bufferSize));
				/*
				 * File may already exist so set counter to file size
				 */
				bytesWritten = currentFile.length();
				onOpen();
			} catch (Exception e) {
				System.err
					.println("** WARNING ** - Unable to create log file[" + currentFile.getAbsolutePath() + "]");
			}
		}
		return writer;
	}

	protected final String currentFileName() {
		String currentName = null;
		
		if (currentDateStamp != null) {
			currentName = CLoggingHelper.replaceDatePlaceholders(
					filePattern, currentDateStamp);
		}
		return currentName;
	}

	/**
	 * The string representation of the log device
	 */
	public String toString() {
		File logFile = new File(logDirectory, filePattern);
		String fullPath = null;
		try {
			fullPath = logFile.getCanonicalPath();
		} catch (IOException e) {
			/*
			 * Fall back to the absolute path.
			 */
			fullPath = logFile.getAbsolutePath();
		}

		return "Stack buffered file:[" + fullPath + "]";
	}

	/**
	 * Check if an archiver has been set
	 * @return true if archival services are available, false otherwise
	 */
	private boolean hasArchiver() {
		return archiver != null;
	}

	/**
	 * Check if a purger has been set
	 * @return true if purging services are available, false otherwise
	 */
	private boolean hasPurger() {
		return purger != null;
	}
	
	public long getTotalOutputCount() {
		return bytesWritten;
	}

	@Override
	protected synchronized final void onFlushed(String logEntry, int count) {
		if (hasArchiver() && maxFileSize > 0L) {
			if (currentFile != null && currentFile.exists()) {
				/*
				 * Check if we require archiving.
				 */
				bytesWritten += (long)(logEntry.length() + count);
				if (bytesWritten > maxFileSize) {
					archiveCurrentFile();
				}
			}
		}
	}

	@Override
	public synchronized void close() {
		super.close();
		/*
		 * Reset the output count
		 */
		bytesWritten = 0;
	}

	@Override
	public void onOpen() {
		return;
	}

	/**
	 * Runs the log purger for this log file, if one is set.
	 */
	private void purgeOldFiles() {
		if (hasPurger()) {
			if (hasArchiver()) {
				archiver.schedulePurge(purger);
			} else {
				/*
				 * We have a purger only enabled - run using the purger thread.
				 */
				PurgeScheduler.getInstance().schedule(purger);
			}
		}
	}
	
	private class CurrentFileSelector extends LogFileSelector {
		private CurrentFileSelector(String pattern, String logPath, String archivePath) {
			super(pattern, logPath, archivePath);
		}

		/**
		 * Matches only the file currently being written to.
		 */
		@Override
		public boolean matches(File dir, String name) {
			File pathFile = new File(dir, name);
			File currentFile = getFile();
			if (currentFile != null && currentFile.equals(pathFile)) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Closes the current file and hands it to the archiver.
	 */
	private synchronized void archiveCurrentFile() {
		if (hasArchiver()) {
			close();
			try {
				File archiveSource = currentFile;
				archiver.archive(
						archiveSource,
						archiveConfig,
						archiveListener);
			} catch (ArchiveException ex) {
				String info = "Error occurred during archiving of "
						+ currentFile.getAbsolutePath() + "  reason : "
						+ ex.getMessage();
				this.Println(info);
				if (writer == null) {
					System.err.println(info);
				}
			} catch (FileNotFoundException e) {
				String info = "Error : Archiver could not find file  "
						+ e.getMessage();
				this.Println(info);
				if (writer == null) {
					System.err.println(info);
				}
			}
		}
	}
	
	/**
	 * Handles archive call back notifications pertaining to this log instance.
	 * 
	 * 
	 */
	private class ArchiveReporter implements ArchiveListener {

		@Override
		public void onArchived(File source, File destination) {
			if (hasPurger()) {
				purgeOldFiles();
			}
		}

		@Override
		public void onArchiveFailed(File source, File destination, String errorMessage) {
			StringBuffer info = new StringBuffer("**** ERROR : Failed to archive file ");
			if (source != null) {
				info.append(source.getAbsolutePath());
			} else {
				info.append(" {origin : unknown}");
			}
			info.append(" to ");
			if (destination != null) {
				info.append(destination.getAbsolutePath());
			} else {
				info.append(" {archive : unknown}");					
			}
			info.append(" reason : " + errorMessage);
			
			if (writer == null) {
				System.err.println(info.toString());
			} else {
				Println(CLoggingHelper.formatEntry(getFormat(), 
												  info.toString(),
												  timeStampEntries, timestampFormat));
			}
		}
	}

	/**
	 * Handles purge call back notifications pertaining to this log instance.
	 * 
	 * 
	 */
	private class PurgeReporter implements PurgeListener {

		@Override
		public void onPurgeBegin() {
		}
		
		@Override
		public void onPurged(File target) {
			StringBuffer info = new StringBuffer("Purged file ");
			if (target != null) {
				info.append(target.getAbsolutePath());
			} else {
				info.append(" {origin : unknown}");
			}
			if (writer == null) {
				System.out.println(info.toString());
			} else {
				Println(CLoggingHelper.formatEntry(getFormat(), 
						  info.toString(),
						  timeStampEntries, timestampFormat));				
			}
		}

		@Override
		public void onPurgeFailed(File target, String errorMessage) {
			StringBuffer info = new StringBuffer("**** ERROR : Failed to purge file ");
			if (target != null) {
				info.append(target.getAbsolutePath());
			} else {
				info.append(" {origin : unknown}");
			}
			info.append(" reason : " + errorMessage);
			if (writer == null) {
				System.err.println(info.toString());
			} else {
				Println(CLoggingHelper.formatEntry(getFormat(), 
						  info.toString(),
						  timeStampEntries, timestampFormat));
			}
		}
	}
}
