package com.selnono.adt.utils.file.purging;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Deletes old files from a directory, and from an archive directory if one is given. Each run
 * deletes the selected files older than the maximum age; then, if the selected files left add
 * up to more than the maximum cumulative size, it deletes the oldest of them until they add up
 * to no more than that size times the reduction factor.
 */
public class FilePurger implements Runnable {
	private static final long MILLIS_PER_DAY = 24L * 60L * 60L * 1000L;

	private final FilenameFilter selector;
	private final File directory;
	private final File archiveDirectory;
	private final int maxAge;
	private final long maxCumulativeSize;
	private final float reductionFactor;
	private final boolean recursive;
	private final boolean deleteEmptyDirectories;
	private final PurgeListener listener;

	/**
	 * @param selector Selects the files that may be purged
	 * @param directory The directory to purge
	 * @param archiveDirectory Another directory to purge by the same rules, or null
	 * @param maxAge The age in days beyond which a file is deleted; zero or less means no limit
	 * @param maxCumulativeSize The most bytes the selected files may take; zero or less means
	 * 		no limit
	 * @param reductionFactor The share of the maximum cumulative size to shrink to once it is
	 * 		exceeded
	 * @param recursive Purge the sub directories too
	 * @param deleteEmptyDirectories Delete the empty sub directories that a recursive purge
	 * 		meets
	 * @param listener Told of each file purged, or null
	 */
	public FilePurger(FilenameFilter selector, File directory, File archiveDirectory, int maxAge,
			long maxCumulativeSize, float reductionFactor, boolean recursive,
			boolean deleteEmptyDirectories, PurgeListener listener) {
		this.selector = selector;
		this.directory = directory;
		this.archiveDirectory = archiveDirectory;
		this.maxAge = maxAge;
		this.maxCumulativeSize = maxCumulativeSize;
		this.reductionFactor = reductionFactor;
		this.recursive = recursive;
		this.deleteEmptyDirectories = deleteEmptyDirectories;
		this.listener = listener;
	}

	public void run() {
		if (listener != null) {
			listener.onPurgeBegin();
		}
		List<File> files = new ArrayList<File>();
		collect(directory, files);
		if (archiveDirectory != null && !archiveDirectory.getAbsoluteFile().equals(directory.getAbsoluteFile())) {
			collect(archiveDirectory, files);
		}
		Collections.sort(files, Comparator.comparingLong(File::lastModified));

		long oldest = System.currentTimeMillis() - maxAge * MILLIS_PER_DAY;
		long total = 0L;
		for (Iterator<File> it = files.iterator(); it.hasNext();) {
			File file = it.next();
			if (maxAge > 0 && file.lastModified() < oldest && delete(file)) {
				it.remove();
			} else {
				total += file.length();
			}
		}
		if (maxCumulativeSize > 0 && total > maxCumulativeSize) {
			long target = (long) (maxCumulativeSize * reductionFactor);
			for (Iterator<File> it = files.iterator(); total > target && it.hasNext();) {
				File file = it.next();
				long size = file.length();
				if (delete(file)) {
					total -= size;
				}
			}
		}
	}

	private void collect(File dir, List<File> files) {
		File[] entries = dir.listFiles();
		for (int i = 0; entries != null && i < entries.length; i++) {
			if (entries[i].isDirectory()) {
				if (recursive) {
					collect(entries[i], files);
					if (deleteEmptyDirectories) {
						String[] left = entries[i].list();
						if (left != null && left.length == 0) {
							entries[i].delete();
						}
					}
				}
			} else if (selector.accept(dir, entries[i].getName())) {
				files.add(entries[i]);
			}
		}
	}

	private boolean delete(File file) {
		if (file.delete()) {
			if (listener != null) {
				listener.onPurged(file);
			}
			return true;
		}
		if (listener != null) {
			listener.onPurgeFailed(file, "the file could not be deleted");
		}
		return false;
	}
}
