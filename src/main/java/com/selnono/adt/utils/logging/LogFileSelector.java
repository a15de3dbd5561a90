package com.selnono.adt.utils.logging;

import com.selnono.adt.utils.file.archiving.Archiver;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Selects the files of one log for purging: in the log or the archive directory, the files
 * whose name fits the log file pattern, with any date stamp in place of each
 * {@link CLoggingHelper#STR_DATE_PLACEHOLDER}, and the archives made of them by the
 * {@link Archiver}. A file for which {@link #matches(File, String)} answers true is never
 * selected.
 */
public abstract class LogFileSelector implements FilenameFilter {
	private Pattern namePattern;
	private File logDirectory;
	private File archiveDirectory;

	protected LogFileSelector(String filePattern, String logPath, String archivePath) {
		String[] parts = filePattern.split(Pattern.quote(CLoggingHelper.STR_DATE_PLACEHOLDER), -1);
		StringBuffer regex = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				regex.append("\\d+");
			}
			regex.append(Pattern.quote(parts[i]));
		}
		regex.append("(\\.\\d+(" + Pattern.quote(Archiver.COMPRESSED_SUFFIX) + ")?)?");
		this.namePattern = Pattern.compile(regex.toString());
		this.logDirectory = new File(logPath).getAbsoluteFile();
		if (archivePath != null) {
			this.archiveDirectory = new File(archivePath).getAbsoluteFile();
		}
	}

	public boolean accept(File dir, String name) {
		File directory = dir.getAbsoluteFile();
		if (!directory.equals(logDirectory) && !directory.equals(archiveDirectory)) {
			return false;
		}
		if (!namePattern.matcher(name).matches()) {
			return false;
		}
		return !matches(dir, name);
	}

	/**
	 * Tells whether the named file is one to leave alone, such as the file being written.
	 */
	public abstract boolean matches(File dir, String name);
}
