/*
 * Writes buffered log lines to a file whose name comes from putting a date key into a pattern, and
 * can archive and purge those files. Each constructor runs the parent constructor and then
 * configure, which builds the archiver and purger only from settings that are given and enabled.
 * Every appended line goes through a day-change check, then to the parent, then into a size count
 * that triggers archiving. startThread opens the file lazily. A successful archive schedules a
 * purge through ArchiveLogger.
 */
package com.selnono.adt.utils.logging;

import com.fx.utils.logging.BufferedLogDevice;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;

public class CLineBufferedFileLogDevice extends BufferedLogDevice {
	private String     logDirectory;
	private String     fileNamePattern;
	private boolean    rotateDaily;
	/**
	 * Date key of the file being written. Each append compares it with today's key, and
	 * currentFileName uses it to build the file name.
	 */
	private String     currentDate;
	private com.selnono.adt.utils.file.archiving.ArchiveConfig archiveSettings;
	private com.selnono.adt.utils.file.archiving.Archiver	archiver;
	private com.selnono.adt.utils.file.purging.FilePurger 		purger;
	/**
	 * Archive size limit counted in characters. It stays 0, which disables the size check, unless
	 * enabled archive settings are given, and in that case it is at least 24800.
	 */
	private long maxFileSize = 0;
	private java.io.File          currentFile = null;
	private com.selnono.adt.utils.file.archiving.ArchiveListener  archiveListener;
	
	/**
	 * Characters in the current file. It is seeded from the file length on open, grows by each
	 * line's length plus one, and is reset to 0 by close.
	 */
	private long totalOutputCount = 0;
	// set while a failed archive is reported, so the report does not archive again
	private boolean archiving = false;

	/**
	 * The only constructor that takes archive and purge settings. The other three pass null, so
	 * they set up neither archiving nor purging, and the two that take no bufLen use 512.
	 */
	public CLineBufferedFileLogDevice(String            logDirectory,
	                                  String            fileNamePattern,
	                                  int               bufLen,
	                                  boolean           rotateDaily,
	                                  boolean           timeStampEntries,
	                                  int               bufferLimit,
	                                  long              flushPeriod,
	                                  String            xmlParserClass, 
	                                  CFileLogArchiveInfo archiveInfo,
	                                  CFileLogPurgeInfo   purgeInfo) {

		super(bufLen, timeStampEntries, bufferLimit, flushPeriod, xmlParserClass);
		configure(logDirectory, fileNamePattern, rotateDaily, archiveInfo, purgeInfo);
	}

	public CLineBufferedFileLogDevice(String  logDirectory,
									  String  fileNamePattern,
									  int     bufLen,
									  boolean rotateDaily,
									  boolean timeStampEntries,
									  int     bufferLimit,
									  String  xmlParserClass) {
		super(bufLen, timeStampEntries, bufferLimit, xmlParserClass);
		configure(logDirectory, fileNamePattern, rotateDaily, null, null);
	}
	
	public CLineBufferedFileLogDevice(String  logDirectory,
									  String  fileNamePattern,
									  boolean rotateDaily,
									  boolean timeStampEntries,
									  int     bufferLimit,
									  long    flushPeriod,
									  String  xmlParserClass) {
		super(512, timeStampEntries, bufferLimit, flushPeriod, xmlParserClass);
		configure(logDirectory, fileNamePattern, rotateDaily, null, null);
	}
	
	public CLineBufferedFileLogDevice(String  logDirectory,
									  String  fileNamePattern,
									  boolean rotateDaily,
									  boolean timeStampEntries,
									  int     bufferLimit,
									  String  xmlParserClass) {
		super(512, timeStampEntries, bufferLimit, xmlParserClass);
		configure(logDirectory, fileNamePattern, rotateDaily, null, null);
	}
	
	/**
	 * Null before the first open, and null again after an open that failed. After close it still
	 * names the last file.
	 */
	public final java.io.File getFile() {
		return currentFile;
	}
	
	@Override
	protected final void append(String line) {
		rotateIfDayChanged();
		super.append(line);
		checkArchiveSize(line);
	}
	
	private void configure(String logDirectory,
	                       String fileNamePattern,
	                       boolean rotateDaily,
	                       CFileLogArchiveInfo archiveInfo,
	                       CFileLogPurgeInfo   purgeInfo) {
		
		this.logDirectory = logDirectory;
		StringBuffer filePattern = new StringBuffer();	
		// A null or empty pattern falls back to "@.log".
		if((fileNamePattern == null) || (fileNamePattern.length() == 0)) {
			// if no name specified for file use default
			filePattern.append("@");	
			filePattern.append(".log");
		} else {
			filePattern.append(fileNamePattern);
		}
		
		this.rotateDaily    = rotateDaily;
		this.fileNamePattern = filePattern.toString();
		currentDate = com.selnono.adt.utils.logging.CLoggingHelper.formatDateKey(new java.util.Date());
		
		java.io.File logDir      = new java.io.File(this.logDirectory);
		java.io.File archiveRoot = null;
		
		// The archive root defaults to the log directory when no archive path is configured.
		if((archiveInfo != null) && (archiveInfo.enabled())) {
			this.maxFileSize = archiveInfo.getMaxFileSize();
			archiveRoot = archiveInfo.getArchivePath();
			if(archiveRoot == null) {
				archiveRoot = logDir;
			}
			archiveSettings = new com.selnono.adt.utils.file.archiving.ArchiveConfig(archiveInfo.useCompression(),
			                                                                           archiveInfo.getMaxNumeration(),
			                                                                           archiveRoot,
			                                                                           archiveInfo.getBufferSize(),
			                                                                           archiveInfo.getTransferRate(),
			                                                                           archiveInfo.getYieldInterval());
			archiver = com.selnono.adt.utils.file.archiving.Archiver.getInstance();
			archiveListener = new ArchiveLogger();
		}
		
		if((purgeInfo != null) && (purgeInfo.enabled())) {
			// Stays null when archiving is off, so the purge filter and the purger then get no
			// archive location.
			String archivePath = null;
			if(archiveRoot != null) {
				archivePath = archiveRoot.getAbsolutePath();
			}
			purger = new com.selnono.adt.utils.file.purging.FilePurger(new CurrentFileArchiveFilter(this.fileNamePattern, this.logDirectory, archivePath),
			                                                       logDir,
			                                                       archiveRoot,
			                                                       purgeInfo.maxAge(),
			                                                       purgeInfo.maxCumulativeSize(),
			                                                       purgeInfo.reductionFactor(), 
			                                                       false,
			                                                       false, 
			                                                       new PurgeLogger());
		}		
	}
	
	private synchronized void rotateIfDayChanged() {
		if(rotateDaily) {
            String currentSystemDate = com.selnono.adt.utils.logging.CLoggingHelper.formatDateKey(new java.util.Date());
            // Nothing happens while the key is unchanged, so at most one rollover occurs per
            // change of the date key.
            if(!currentSystemDate.equals(currentDate)) {
        		// if we have a writer and date has rolled over then flush and close current file
        	   if(writer != null) {
                   close();
                   // When archiving is on, the purge is not scheduled here.
                   // ArchiveLogger.onArchived schedules it once the archive succeeds.
                   if(isArchivingEnabled()) {
                	   archiveCurrentFile();
                   } else {
                	   schedulePurge();
                   }
        	   }
	           // The key is updated even when no writer is open, so the next open picks up the new
	           // date's name.
	           currentDate = currentSystemDate;
            }
        }
	}
	
	@Override
	protected final synchronized PrintWriter startThread() {
		// An already open writer is returned as is. Only when no writer exists is a new file
		// resolved and opened.
		if( writer == null ) {
			currentFile = null;
	        try {
	             java.io.File logDir = null;
	             if( logDirectory != null ) {
	                logDir = new java.io.File( logDirectory );
	                // Creates any missing parent directories. When logDirectory is null, the file
	                // name is resolved against the working directory instead.
	                logDir.mkdirs();
	             }
	
	             String fileName = currentFileName();
	             if( logDir != null ) {
                     currentFile = new java.io.File(logDir, fileName);
	             } else {
	            	 currentFile = new java.io.File(fileName);
	             }
	            
	             writer
	                = new PrintWriter
	                    (new BufferedWriter
	                         (new FileWriter(currentFile.getAbsolutePath(), this.append), bufferSize));
	           // Seeds the count with any existing content. For example, reopening a
	           // 10,000-character file under a 24,800 limit triggers archiving after roughly
	           // 14,800 more characters.
	           totalOutputCount = currentFile.length();      
	           onOpen();
	        } catch( Exception ex ) {
	        	System.err.println(new StringBuilder("** WARNING ** - Unable to create log file[")
	        	                       .append(currentFile.getAbsolutePath()).append("]").toString());
	        }
	    }     
	    return writer;	
	}
	
	private String currentFileName() {
		String ans = null;
		// configure always sets currentDate, so after construction this returns the pattern with
		// the date key substituted.
		if(currentDate != null) {
			ans = com.selnono.adt.utils.logging.CLoggingHelper.replaceDatePlaceholders(fileNamePattern, currentDate);
		}
		return ans;
	}
	
	@Override
	public String toString() {
		// Built from the pattern rather than the resolved name, so the text shows the pattern and
		// not the dated file.
		java.io.File file = new java.io.File(logDirectory, fileNamePattern);
		String filename = null;
		try {
			filename = file.getCanonicalPath();
		} catch (java.io.IOException ex) {
			// fall back to the absolute path
			filename = file.getAbsolutePath();
		}
		return new StringBuilder("Line buffered file:[").append(filename).append("]").toString();
	}
	
	public long getTotalOutputCount() {
		return totalOutputCount;
	}

	private boolean isArchivingEnabled() {
		return (archiver != null);		
	}
	
	private boolean isPurgingEnabled() {
		return (purger != null);
	}
	
	@Override
	public synchronized void close() {
		super.close();
		// Clearing the count makes the next startThread reseed it from the file's real length.
		totalOutputCount = 0;
	}
	
	private synchronized void checkArchiveSize(String logText) {
		// The size is only counted when archiving is on, the limit is positive and the file exists
		// on disk. With a limit of 24800 and a count of 24700, a 99-character line brings it to
		// 24800 and nothing happens, and the next line of any length pushes it past the limit and
		// archives.
		if(isArchivingEnabled() && (maxFileSize > 0) && (currentFile != null) && currentFile.exists()) {
			totalOutputCount += logText.length() + 1; // +1 to assume for end of line char
			if(totalOutputCount > maxFileSize) {
				archiveCurrentFile();
			}
		}
	}
	
	private void schedulePurge() {
		if(isPurgingEnabled()) {
			// With an archiver, the purger is handed to it. Without one, it goes to the shared
			// PurgeScheduler.
			if(isArchivingEnabled()) {
				archiver.schedulePurge(purger);
			} else {
				com.selnono.adt.utils.file.purging.PurgeScheduler.getInstance().schedule(purger);
			}
		}
    }

	private synchronized void archiveCurrentFile() {
		// The flag stops a nested call, for example one caused by writing the error report below,
		// from starting a second archive.
		if(isArchivingEnabled() && !archiving) {
			archiving = true;
			// The file is closed before the archiver gets it, which also zeroes the size count
			// through the overridden close.
			this.close();
			try {
				archiver.archive(currentFile, archiveSettings, archiveListener);
			} catch(com.selnono.adt.utils.file.archiving.ArchiveException ex) {
				String msg = new StringBuilder().append("Error occurred during archiving of ")
				                                .append(currentFile.getAbsolutePath())
				                                .append("  reason : ").append(ex.getMessage()).toString();
				// The error goes through Println and is also sent to standard error when no writer
				// is open.
				Println(msg);
				if(writer == null) {
					System.err.println(msg);
				}
				
			} catch(java.io.FileNotFoundException ex) {
				String msg = new StringBuilder().append("Error : Archiver could not find file  ").append(ex.getMessage()).toString();
				Println(msg);
				if(writer == null) {
					System.err.println(msg);
				}
				
			}
			// Cleared after either outcome, so a later size overrun or day change can archive
			// again.
			archiving = false;
		}		
	}

	/**
	 * Reports purge results into this log when a writer is open, and to the console otherwise.
	 */
	private class PurgeLogger implements com.selnono.adt.utils.file.purging.PurgeListener {
		@Override
		public void onPurgeBegin() {
		}
		
		@Override
		public void onPurged(java.io.File file) {
			StringBuffer buf = new StringBuffer("Purged file ");
			if(file != null) {
				buf.append(file.getAbsolutePath());
			} else {
				buf.append(" {origin : unknown}");
			}
			if(writer == null) {
				System.out.println(buf.toString());
			} else {
				// The entry is formatted with this device's own timestamp settings, so it reads
				// like any other log line.
				Println(com.selnono.adt.utils.logging.CLoggingHelper.formatEntry(getFormat(),
                        buf.toString(), timeStampEntries, timestampFormat));
			}
		}
		
		@Override
		public void onPurgeFailed(java.io.File file, String reason) {
			StringBuffer buf = new StringBuffer("*** ERROR : Failed to purge file ");
			if(file != null) {
				buf.append(file.getAbsolutePath());
			} else {
				buf.append(" {origin : unknown}");
			}
			buf.append(new StringBuilder(" reason : ").append(reason).toString());						
			if(writer == null) {
				System.err.println(buf.toString());
			} else {
				Println(com.selnono.adt.utils.logging.CLoggingHelper.formatEntry(getFormat(),
						buf.toString(), timeStampEntries, timestampFormat));
			}		
		}
	}
	
	/**
	 * A successful archive schedules a purge. A failed archive is reported with both paths and the
	 * reason.
	 */
	private class ArchiveLogger implements com.selnono.adt.utils.file.archiving.ArchiveListener {

		@Override
		public void onArchived(java.io.File origin, java.io.File archive) {
			if(isPurgingEnabled()) {
				schedulePurge();
			}
		}
		
		@Override
		public void onArchiveFailed(java.io.File origin, java.io.File archive, String reason) {
			StringBuffer buf = new StringBuffer("**** ERROR : Failed to archive file ");
			if(origin != null) {
				buf.append(origin.getAbsolutePath());
			} else {
				buf.append(" <origin : unknown>");
			}
			buf.append(" to ");
			if(archive != null) {
				buf.append(archive.getAbsolutePath());
			} else {
				buf.append(" < archive : unknown>");
			}
			buf.append(new StringBuilder(" reason : ").append(reason).toString());						
			// With no writer open, the failure goes to standard error instead. Unlike the purge
			// messages, this one is written without formatting.
			if(writer == null) {
				System.err.println(buf.toString());
			} else {
				Println(buf.toString());
			}
		}
		
	}
	
	/**
	 * Filter handed to the purger that picks out only the file this device is currently writing.
	 */
	private class CurrentFileArchiveFilter extends LogFileSelector {
		private CurrentFileArchiveFilter(String fileNamePattern, String logDirectory, String archivePath) {
			super(fileNamePattern, logDirectory, archivePath);
		}

		@Override
		public boolean matches(java.io.File dir, String name) {
			// The candidate is compared with the current file using File.equals, which compares
			// the path strings. A relative path and an absolute path to the same file therefore do
			// not match.
			java.io.File file = new java.io.File(dir, name);
			java.io.File currentFile = CLineBufferedFileLogDevice.this.getFile();
			if((currentFile != null) && (currentFile.equals(file))) {
				return true;
			} else {
				return false;
			}
		}		
	}
	
}
