package com.selnono.adt.utils.file.purging;

import java.io.File;

/**
 * Told, on the purging thread, what a {@link FilePurger} does.
 */
public interface PurgeListener {
	/**
	 * Called before the purger looks for files.
	 */
	void onPurgeBegin();

	void onPurged(File target);

	void onPurgeFailed(File target, String errorMessage);
}
