package com.ixdefen.lbn.spi;

import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DispatcherPoolTest
{
	@Test
	public void workersRunQueuedJobs() throws Exception
	{
		DispatcherPool pool = new DispatcherPool("test", 2);
		final CountDownLatch done = new CountDownLatch(20);
		final Set<String> threads = Collections.synchronizedSet(new HashSet<String>());

		try
		{
			for (int i = 0; i < 20; i++)
			{
				pool.execute(new Runnable()
				{
					@Override
					public void run()
					{
						threads.add(Thread.currentThread().getName());
						done.countDown();
					}
				});
			}

			assertTrue(done.await(5, TimeUnit.SECONDS));
			for (String name : threads)
				assertTrue(name, name.startsWith("LBN Dispatcher Worker Thread test "));
		}
		finally
		{
			pool.shutdown();
		}
	}
}
