package com.ixdefen.lbn.spi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class RequestTrackerTest
{
	@Test
	public void trackWaitsAtCapacityUntilARequestIsAnswered() throws Exception
	{
		final RequestTracker tracker = new RequestTracker(1);
		final ProxiedLbn lbn = new ProxiedLbn();
		final CountDownLatch tracked = new CountDownLatch(1);
		tracker.track(1, lbn);
		new Thread()
		{
			@Override
			public void run()
			{
				tracker.track(2, lbn);
				tracked.countDown();
			}
		}.start();

		// unknown ids and other nodes release no capacity
		tracker.untrack(1, null);
		tracker.untrackById(7);
		assertFalse(tracked.await(100, TimeUnit.MILLISECONDS));

		tracker.untrackById(1);
		assertTrue(tracked.await(5, TimeUnit.SECONDS));
	}
}
