package com.selnono.adt.utils.file.purging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilePurgerTest {
	private static final long DAY = 24L * 60 * 60 * 1000;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void purgesByAgeThenOldestFirstDownToTheReducedSize() throws IOException {
		File dir = tmp.getRoot();
		file(dir, "a1", 40);
		file(dir, "a2", 3);
		file(dir, "a3", 2);
		file(dir, "a4", 1);
		file(dir, "b1", 40);
		final List<String> purged = new ArrayList<String>();
		PurgeListener listener = new PurgeListener() {
			public void onPurgeBegin() {
				purged.add("begin");
			}

			public void onPurged(File target) {
				purged.add(target.getName());
			}

			public void onPurgeFailed(File target, String errorMessage) {
				purged.add("failed " + target.getName());
			}
		};
		// 40000 selected bytes: a1 is too old, and 30000 is over the 25000 limit, so the
		// oldest go until no more than 12500 are left
		new FilePurger((d, name) -> name.startsWith("a"), dir, null, 30, 25000L, 0.5f, false, false, listener).run();
		assertEquals(Arrays.asList("begin", "a1", "a2", "a3"), purged);
		String[] left = dir.list();
		Arrays.sort(left);
		assertArrayEquals(new String[] {"a4", "b1"}, left);
	}

	private static void file(File dir, String name, int days) throws IOException {
		File file = new File(dir, name);
		Files.write(file.toPath(), new byte[10000]);
		file.setLastModified(System.currentTimeMillis() - days * DAY);
	}
}
