package com.selnono.adt.utils.file.archiving;

import com.selnono.adt.utils.file.purging.FilePurger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * Archives files on a single background thread, one after the other.
 * <p>
 * An archive is named after its file followed by a number one above the highest number already
 * used for that file in the archive directory (".1", ".2" ...), and by
 * {@link #COMPRESSED_SUFFIX} when it is compressed. When a maximum count is configured the
 * lowest numbered archives of the file beyond that count are deleted.
 */
public class Archiver {
	public static final String COMPRESSED_SUFFIX = ".gz";
	private static final String STAGING_SUFFIX = ".archiving";
	private static Archiver instance;

	private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "File Archiving Thread");
		thread.setDaemon(true);
		return thread;
	});

	private Archiver() {
	}

	public static synchronized Archiver getInstance() {
		if (instance == null) {
			instance = new Archiver();
		}
		return instance;
	}

	/**
	 * Moves the file aside at once, so that a new file may be started under its name, and
	 * copies it into the archive directory on the archiving thread. The listener is told the
	 * outcome from that thread.
	 * 
	 * @throws FileNotFoundException if the file does not exist
	 * @throws ArchiveException if the archive directory cannot be made or the file cannot be
	 * 		moved aside
	 */
	public void archive(final File source, final ArchiveConfig config, final ArchiveListener listener)
			throws ArchiveException, FileNotFoundException {
		if (source == null || !source.isFile()) {
			throw new FileNotFoundException(source == null ? "null" : source.getAbsolutePath());
		}
		if (!config.archiveDir.isDirectory() && !config.archiveDir.mkdirs()) {
			throw new ArchiveException("Cannot create archive directory "
					+ config.archiveDir.getAbsolutePath());
		}
		File staged;
		int n = 0;
		do {
			staged = new File(source.getParentFile(), source.getName() + STAGING_SUFFIX + n++);
		} while (staged.exists());
		if (!source.renameTo(staged)) {
			throw new ArchiveException("Cannot move " + source.getAbsolutePath() + " aside");
		}
		final File stagedFile = staged;
		worker.execute(() -> transfer(source, stagedFile, config, listener));
	}

	/**
	 * Runs the purger on the archiving thread once the archives asked for before it are done.
	 */
	public void schedulePurge(FilePurger purger) {
		worker.execute(purger);
	}

	private void transfer(File source, File staged, ArchiveConfig config, ArchiveListener listener) {
		File destination = null;
		try {
			destination = nextArchive(source.getName(), config);
			copy(staged, destination, config);
			staged.delete();
			dropOldest(source.getName(), config);
		} catch (IOException e) {
			if (destination != null) {
				destination.delete();
			}
			if (listener != null) {
				listener.onArchiveFailed(source, destination, e.getMessage());
			}
			return;
		}
		if (listener != null) {
			listener.onArchived(source, destination);
		}
	}

	private File nextArchive(String name, ArchiveConfig config) {
		TreeMap<Integer, File> archives = listArchives(name, config);
		int next = archives.isEmpty() ? 1 : archives.lastKey().intValue() + 1;
		return new File(config.archiveDir, name + "." + next + (config.compress ? COMPRESSED_SUFFIX : ""));
	}

	private void dropOldest(String name, ArchiveConfig config) {
		if (config.maxNumeration > 0) {
			TreeMap<Integer, File> archives = listArchives(name, config);
			while (archives.size() > config.maxNumeration) {
				archives.pollFirstEntry().getValue().delete();
			}
		}
	}

	/**
	 * The archives of the named file in the archive directory, by number.
	 */
	private TreeMap<Integer, File> listArchives(String name, ArchiveConfig config) {
		Pattern pattern = Pattern.compile(Pattern.quote(name) + "\\.(\\d+)"
				+ (config.compress ? Pattern.quote(COMPRESSED_SUFFIX) : ""));
		TreeMap<Integer, File> archives = new TreeMap<Integer, File>();
		String[] names = config.archiveDir.list();
		for (int i = 0; names != null && i < names.length; i++) {
			Matcher m = pattern.matcher(names[i]);
			if (m.matches()) {
				archives.put(Integer.valueOf(m.group(1)), new File(config.archiveDir, names[i]));
			}
		}
		return archives;
	}

	/**
	 * Copies in blocks of the configured size, keeping to the transfer rate and pausing after
	 * each block for the yield interval.
	 */
	private void copy(File from, File to, ArchiveConfig config) throws IOException {
		byte[] block = new byte[config.bufferSize];
		long start = System.currentTimeMillis();
		long copied = 0L;
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			if (config.compress) {
				out = new GZIPOutputStream(out, config.bufferSize);
			}
			try {
				int count;
				while ((count = in.read(block)) > 0) {
					out.write(block, 0, count);
					copied += count;
					long pause = config.yieldInterval > 0 ? config.yieldInterval : 0L;
					if (config.transferRate > 0) {
						long due = start + copied * 1000L / config.transferRate;
						pause = Math.max(pause, due - System.currentTimeMillis());
					}
					if (pause > 0) {
						try {
							Thread.sleep(pause);
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
							throw new InterruptedIOException("Archiving interrupted");
						}
					}
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
