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

	@Test
	public void aJobThatThrowsLeavesItsWorkerServingTheQueue() throws Exception
	{
		DispatcherPool pool = new DispatcherPool("test", 1);
		final CountDownLatch done = new CountDownLatch(1);
		try
		{
			pool.execute(new Runnable()
			{
				@Override
				public void run()
				{
					throw new IllegalStateException("listener failed");
				}
			});
			pool.execute(new Runnable()
			{
				@Override
				public void run()
				{
					done.countDown();
				}
			});
			assertTrue(done.await(5, TimeUnit.SECONDS));
		}
		finally
		{
			pool.shutdown();
		}
	}
}
