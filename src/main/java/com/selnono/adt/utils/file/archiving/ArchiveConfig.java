package com.selnono.adt.utils.file.archiving;

import java.io.File;

/**
 * How the {@link Archiver} archives a file.
 */
public class ArchiveConfig {
	public static final int DEFAULT_BUFFER_SIZE = 2000;

	final boolean compress;
	final int maxNumeration;
	final File archiveDir;
	final int bufferSize;
	final int transferRate;
	final long yieldInterval;

	/**
	 * @param compress Gzip the archive
	 * @param maxNumeration The most archives kept of one file; zero or less keeps all
	 * @param archiveDir The directory to put the archives in
	 * @param bufferSize The size of each block copied; zero or less uses
	 * 		{@link #DEFAULT_BUFFER_SIZE}
	 * @param transferRate The most bytes read per second; zero or less means no limit
	 * @param yieldInterval The pause in milliseconds after each block; zero or less means none
	 */
	public ArchiveConfig(boolean compress, int maxNumeration, File archiveDir,
			int bufferSize, int transferRate, long yieldInterval) {
		this.compress = compress;
		this.maxNumeration = maxNumeration;
		this.archiveDir = archiveDir;
		this.bufferSize = bufferSize > 0 ? bufferSize : DEFAULT_BUFFER_SIZE;
		this.transferRate = transferRate;
		this.yieldInterval = yieldInterval;
	}
}
