package com.selnono.adt.utils.logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.fx.utils.logging.CLogDeviceProperties;
import com.ixdefen.utils.CFileLogDevice;
import com.ixdefen.utils.ILogDevice;
import com.ixdefen.utils.system.CSystemProperties;

public class FileLogDevicesTest {
	private static final String NL = CLoggingHelper.LINE_SEPARATOR;
	private static final String LINE = new String(new char[100]).replace('\0', 'x');
	private static final long DAY = 24L * 60 * 60 * 1000;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void clearProperties() {
		CSystemProperties.SetProperties(null);
	}

	@Test
	public void stackFileDeviceArchivesAFullFileAndPurgesOldOnes() throws Exception {
		File dir = tmp.newFolder("logs");
		File oldLog = oldFile(dir, "app_20200101.log", 40);
		File oldArchive = oldFile(dir, "app_20200102.log.1.gz", 40);
		File oldOther = oldFile(dir, "other_20200101.log", 40);
		File recentLog = oldFile(dir, "app_20200103.log", 10);
		CStackFileLogDevice device = new CStackFileLogDevice(dir.getPath(), "app_@.log", 512, true, false, 1000, null,
				new CFileLogArchiveInfo(true, 0, 0L, null, true, 0, -1, 0L), new CFileLogPurgeInfo(30, 0L, 0.5f, true));
		File current = new File(dir, "app_" + CLoggingHelper.formatDateKey(new Date()) + ".log");
		device.Println("first");
		assertFalse(current.exists());
		device.flush();
		assertEquals("<log>first</log>" + NL, read(current));

		for (int i = 0; i < 250; i++) {
			device.Println(LINE);
		}
		device.flush();
		File archive = new File(dir, current.getName() + ".1.gz");
		waitFor(() -> !oldLog.exists() && !oldArchive.exists());
		String[] archived = gunzip(archive).split(NL);
		assertEquals(251, archived.length);
		assertEquals("<log>" + LINE + "</log>", archived[250]);
		assertTrue(oldOther.exists() && recentLog.exists());

		device.Println("after");
		device.flush();
		assertEquals("<log>after</log>" + NL, read(current));
		device.close();
	}

	@Test
	public void lineBufferedFileDeviceKeepsTheConfiguredNumberOfArchives() throws Exception {
		File dir = tmp.newFolder("logs");
		File archives = new File(dir, "archive");
		CLineBufferedFileLogDevice device = new CLineBufferedFileLogDevice(dir.getPath(), "app.log", 512, false,
				false, 1, 0L, null, new CFileLogArchiveInfo(false, 2, 0L, archives, true, 64, -1, 0L), null);
		// each entry counts 113 bytes, so every 220th entry passes the 24800 byte minimum
		for (int i = 0; i < 3 * 220 + 1; i++) {
			device.Println(i + LINE.substring(String.valueOf(i).length()));
		}
		waitFor(() -> !new File(archives, "app.log.1").exists() && new File(archives, "app.log.3").exists());
		assertArrayEquals(new String[] {"app.log.2", "app.log.3"}, sortedNames(archives));
		String[] third = read(new File(archives, "app.log.3")).split(NL);
		assertEquals(220, third.length);
		assertTrue(third[0].startsWith("<log>440x"));
		assertTrue(read(device.getFile()).startsWith("<log>660x"));
		device.close();
	}

	@Test
	public void oldArchivesInTheirOwnFolderArePurged() throws Exception {
		File dir = tmp.newFolder("logs");
		File archives = tmp.newFolder("archive");
		File oldLog = oldFile(dir, "web-20200101.log", 40);
		File oldArchive = oldFile(archives, "web-20200101.log.1.gz", 40);
		CLineBufferedFileLogDevice device = new CLineBufferedFileLogDevice(dir.getPath(), "web-@.log", 512, true,
				false, 1, 0L, null, new CFileLogArchiveInfo(true, 0, 0L, archives, true, 0, -1, 0L),
				new CFileLogPurgeInfo(30, 0L, 0.5f, true));
		for (int i = 0; i < 221; i++) {
			device.Println(LINE);
		}
		waitFor(() -> !oldLog.exists() && !oldArchive.exists());
		device.close();
	}

	@Test
	public void fileDeviceFromPropertiesWritesEachEntryAtOnce() throws Exception {
		File dir = tmp.newFolder("logs");
		File today = new File(dir, "app_" + CLoggingHelper.formatDateKey(new Date()) + ".log");
		Files.write(today.toPath(), "earlier run".getBytes(StandardCharsets.UTF_8));
		Properties properties = new Properties();
		properties.setProperty("log.device_type", "FILE");
		properties.setProperty("log.location", dir.getPath());
		properties.setProperty("log.name", "app_@.log");
		properties.setProperty("log.append", "false");
		properties.setProperty("log.timestamp_entries", "false");
		CSystemProperties.SetProperties(properties);
		ILogDevice device = CLoggingHelper.getLogger(CLogDeviceProperties.createFromSystemProperties("log."));

		device.Println("one");
		assertEquals("<log>one</log>" + NL, read(today));
		device.DebugPrintln("two");
		assertEquals("<log>one</log>" + NL + "<log>two</log>" + NL, read(today));
	}

	@Test
	public void failedArchiveIsLoggedAndWritingGoesOn() throws Exception {
		File dir = tmp.newFolder("logs");
		File notADirectory = tmp.newFile("blocker");
		CFileLogDevice device = new CFileLogDevice(dir.getPath(), "app.log", false, false, true, 512,
				new CFileLogArchiveInfo(false, 0, 0L, new File(notADirectory, "archive"), true, 0, -1, 0L), null, null);
		for (int i = 0; i < 221; i++) {
			device.Println(LINE);
		}
		String[] lines = read(new File(dir, "app.log")).split(NL);
		assertEquals(223, lines.length);
		assertTrue(lines[220].startsWith("<log>Error occurred during archiving of "));
		assertEquals("<log>" + LINE + "</log>", lines[221]);
		device.close();
	}

	@Test
	public void selectorTakesTheLogsFilesAndArchivesButNotTheCurrentFile() throws IOException {
		File dir = tmp.newFolder("logs");
		File archives = tmp.newFolder("archive");
		LogFileSelector selector = new LogFileSelector("app_@.log", dir.getPath(), archives.getPath()) {
			@Override
			public boolean matches(File d, String name) {
				return name.equals("app_20261218.log");
			}
		};
		assertTrue(selector.accept(dir, "app_20200101.log"));
		assertTrue(selector.accept(archives, "app_20200101.log.12.gz"));
		assertTrue(selector.accept(archives, "app_20200101.log.3"));
		assertFalse(selector.accept(dir, "app_20261218.log"));
		assertFalse(selector.accept(dir, "app_2020x.log"));
		assertFalse(selector.accept(dir, "app_20200101.log.archiving0"));
		assertFalse(selector.accept(tmp.getRoot(), "app_20200101.log"));
	}

	private static File oldFile(File dir, String name, int days) throws IOException {
		File file = new File(dir, name);
		Files.write(file.toPath(), LINE.getBytes(StandardCharsets.UTF_8));
		file.setLastModified(System.currentTimeMillis() - days * DAY);
		return file;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25L);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static String[] sortedNames(File dir) {
		String[] names = dir.list();
		java.util.Arrays.sort(names);
		return names;
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static String gunzip(File file) throws IOException {
		try (InputStream in = new GZIPInputStream(new FileInputStream(file))) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
