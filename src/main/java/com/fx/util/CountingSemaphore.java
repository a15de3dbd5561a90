package com.fx.util;

/**
 * A counting semaphore: {@link #acquire} takes a permit, waiting while there is none, and
 * {@link #release} gives one back.
 */
public class CountingSemaphore
{
	private int permits;

	/**
	 * @param p_iPermits the permits available at first.
	 */
	public CountingSemaphore(int p_iPermits)
	{
		permits = p_iPermits;
	}

	/**
	 * Takes a permit, waiting until one is free. An interrupt does not end the wait; the
	 * thread's interrupt status is set again once the permit is taken.
	 */
	public synchronized void acquire()
	{
		boolean blnInterrupted = false;
		while (permits <= 0)
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				blnInterrupted = true;
			}
		}
		permits--;
		if (blnInterrupted)
			Thread.currentThread().interrupt();
	}

	public synchronized void release()
	{
		permits++;
		notify();
	}
}
