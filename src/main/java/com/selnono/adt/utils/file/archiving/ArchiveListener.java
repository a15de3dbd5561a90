package com.selnono.adt.utils.file.archiving;

import java.io.File;

/**
 * Told, on the archiving thread, how the archiving of a file ended.
 */
public interface ArchiveListener {
	/**
	 * @param source The file that was archived
	 * @param destination The archive made of it
	 */
	void onArchived(File source, File destination);

	/**
	 * @param source The file that was to be archived
	 * @param destination The archive that was being written, or null if none was chosen
	 * @param errorMessage Why it failed
	 */
	void onArchiveFailed(File source, File destination, String errorMessage);
}
