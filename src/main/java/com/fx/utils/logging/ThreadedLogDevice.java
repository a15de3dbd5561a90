/*
 * Runs a daemon thread that wakes every flush period and calls the subclass's flush when no flush
 * has been recorded for at least that long. The running flag decides whether the thread may exist:
 * setRunning and onOpen start it through ensureThreadStarted, and close or setRunning(false) stop
 * it. Creating and tearing down the thread are serialized on a private lock. The task's state
 * field lets the loop exit after a stop request or an interrupt.
 */
package com.fx.utils.logging;

import com.selnono.adt.utils.logging.IFlushableLogDevice;

import java.util.Date;

abstract class ThreadedLogDevice extends BaseLogDevice implements IFlushableLogDevice
{
    private long flushPeriod = 500L;
    private Thread flushThread;
    private FlushTask flushTask = new FlushTask();
    private volatile boolean running = false;
    public static final long MIN_FLUSH_PERIOD = 500L;
    public static final long MIN_FLUSH_MONITOR_PERIOD = 100L;
    private Object lock;

    public abstract void Println(String s);

    public abstract void DebugPrintln(String s);

    public abstract void PrintXML(String s);

    public abstract void DebugPrintXML(String s);

    public abstract void flush();

    public void close()
    {
        if(isRunning())
            stopThread();
    }

    public void onOpen()
    {
        ensureThreadStarted();
    }

    protected ThreadedLogDevice(int bufferSize, boolean timeStampEntries)
    {
        super(bufferSize, timeStampEntries);
        lock = new Object();
    }

    public void setFlushPeriod(long period)
    {
        // Values below 500 ms are ignored and the previous period is kept.
        if(period >= 500L)
            flushPeriod = period;
    }

    protected final synchronized void setRunning(boolean running)
    {
        this.running = running;
        if(this.running)
            ensureThreadStarted();
        else
            stopThread();
    }

    protected final boolean isRunning()
    {
        return running;
    }

    protected FlushTask getFlushTask()
    {
        return flushTask;
    }

    private void startThread()
    {
        synchronized(lock)
        {
            // A live thread is stopped before a new thread is created for the same task object.
            if(isThreadAlive())
                stopThread();
            flushThread = new Thread(flushTask, "LogDevice Flushing Thread");
            flushThread.setDaemon(true);
            flushThread.start();
        }
    }

    private void stopThread()
    {
        synchronized(lock)
        {
            flushTask.requestStop();
            if(isThreadAlive())
                try
                {
                    flushThread.interrupt();
                    // This waits at most 50 ms, so the old thread may still be finishing its loop
                    // when flushThread is cleared.
                    flushThread.join(0x32L);
                }
                catch(InterruptedException ignored) { }
            flushThread = null;
        }
    }

    protected final void ensureThreadStarted()
    {
        if(!isRunning())
            return;
        // STARTING means a stop was requested and the old loop has not yet set STOPPED, so no new
        // thread is created in that case.
        if(flushTask.isStarting())
            return;
        if(isThreadAlive())
            return;
        startThread();
    }

    protected final boolean isThreadAlive()
    {
        synchronized(lock)
        {
            if(flushThread != null)
                return flushThread.isAlive();
        }
        return false;
    }

    private static class FlushState
    {
        public static final FlushState STOPPED = new FlushState("Stopped");
        public static final FlushState STARTING = new FlushState("Starting");
        public static final FlushState STARTED = new FlushState("Started");
        private String label;

        private FlushState(String label)
        {
            this.label = label;
        }

    }

    protected final class FlushTask
        implements Runnable
    {
        public void run()
        {
            state = FlushState.STARTED;
            do
            {
                if(state != FlushState.STARTED)
                    break;
                synchronized(flushTask)
                {
                    try
                    {
                        // Waits on the task's monitor for flushPeriod; an interrupt from
                        // stopThread ends the wait and marks the loop to stop.
                        flushTask.wait(flushPeriod);
                    }
                    catch(InterruptedException interruptedexception)
                    {
                        state = FlushState.STARTING;
                    }
                }

                Date lastFlush = getLastFlush();
                long lastFlushMs = 0L;
                if( null != lastFlush )
                	lastFlushMs = lastFlush.getTime();
                // A null last flush counts as time zero, so the first wake always flushes. With a
                // 500 ms period and a write recorded 200 ms before the wake, the flush is skipped
                // until a later wake.
                if(new Date().getTime() - lastFlushMs >= flushPeriod)
                {
                    // The time check still runs after an interrupt, so one last flush can happen
                    // before the loop exits.
                    flush();
                    setLastFlush(new Date());
                }
                if(state != FlushState.STARTED)
                    continue;
                // An interrupt that arrives outside the wait only sets the thread's flag, so the
                // flag is checked here to stop the loop as well.
                if(!Thread.currentThread().isInterrupted())
                    continue;
                state = FlushState.STARTING;

            } while(true);

            state = FlushState.STOPPED;
        }

        protected final synchronized void setLastFlush(Date date)
        {
            if(date != null)
                lastFlushTime = date;
        }

        private synchronized Date getLastFlush()
        {
            return lastFlushTime;
        }

        private void requestStop()
        {
            if(state == FlushState.STARTED)
                state = FlushState.STARTING;
        }

        private boolean isStarting()
        {
            return state == FlushState.STARTING;
        }

        private volatile FlushState state = FlushState.STOPPED;
        private Date lastFlushTime;
    }

}
