/*
 * Carries the settings for archiving a log file: compression, numbering limit, size limit, target
 * directory, on/off flag and copy tuning. The constructor raises out-of-range numbers to fixed
 * floors, and the getters then return the stored values unchanged.
 */
package com.selnono.adt.utils.logging;

public class CFileLogArchiveInfo {
	/**
	 * Floor for maxFileSize. A requested size of 0 or 1000 is stored as 24800, while 1,000,000 is
	 * kept.
	 */
	public static final long MIN_FILE_SIZE = 24800L;
	
	private boolean compression = false;
	private int     maxNumeration = 0;
	private long    maxFileSize   = 0;
	private java.io.File archivePath;
	private boolean enabled = true;
	private int     transferRate  = 0;
	private int     bufferSize    = 2000;
	private long    yieldInterval = 0;

	public CFileLogArchiveInfo(boolean compression,
	                           int maxNumeration,
	                           long maxFileSize, 
	                           java.io.File archivePath,
	                           boolean enabled,
	                           int bufferSize,
	                           int transferRate,
	                           long yieldInterval) {
		this.compression   = compression;
		this.maxNumeration = maxNumeration;
		this.maxFileSize   = Math.max(maxFileSize, MIN_FILE_SIZE);
		this.archivePath   = archivePath;
		this.enabled       = enabled;
		this.transferRate  = transferRate;
		// Negative buffer sizes and yield intervals become 0. transferRate and maxNumeration are
		// stored exactly as given.
		this.bufferSize    = Math.max(bufferSize, 0);
		this.yieldInterval = Math.max(yieldInterval, 0);
	}
	
	public boolean useCompression() {
		return compression;
	}
	
	public int getMaxNumeration() {
		return maxNumeration;
	}
	
	public long getMaxFileSize() {
		return maxFileSize;
	}
	
	public java.io.File getArchivePath() {
		return archivePath;
	}
	
	public boolean enabled() {
		return enabled;
	}

	public int getTransferRate() {
		return transferRate;
	}
	
	public int getBufferSize() {
		return bufferSize;
	}
	
	public long getYieldInterval() {
		return yieldInterval;
	}
	
}
