package com.selnono.adt.utils.file.purging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs purgers on a single background thread, one after the other.
 */
public class PurgeScheduler {
	private static PurgeScheduler instance;

	private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "File Purging Thread");
		thread.setDaemon(true);
		return thread;
	});

	private PurgeScheduler() {
	}

	public static synchronized PurgeScheduler getInstance() {
		if (instance == null) {
			instance = new PurgeScheduler();
		}
		return instance;
	}

	public void schedule(FilePurger purger) {
		worker.execute(purger);
	}
}
