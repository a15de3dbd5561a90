package com.ixdefen.lbn.spi;

import com.ixdefen.utils.CLog;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Responsible for delegating instructions to multiple worker threads.
 */
class DispatcherPool implements IExecutor
{

    private MessageQueue   queue = new MessageQueue();
    /**
     * Volatile so workers see the stop flag written by stopWorkers without holding a lock.
     */
    private volatile boolean        stopped = false;
    private Vector<Thread> workers;


    /**
     * Create a dispatcher with a set
     * number of worker threads. The thread are given a sequential
     * name number from 1 to handlerThreadCount
     * 
     * @param id                    a identification for the node.
     * @param handlerThreadCount    the number of worker threads to start.
     */
    public DispatcherPool( final String id, int handlerThreadCount )
    {
        this.workers = new Vector<Thread>();

        // A count of zero or less starts no workers, and queued jobs then never run.
        int impliedWorkers = handlerThreadCount;

        // Create the worker threads as daemons
        for ( int i = 0; i < impliedWorkers; i++ )
        {
            startWorker( id );
        }
    }


    /**
     * Start a worker thread.
     * 
     * @param id    - identification used in the worker thread name
     */
    private void startWorker( final String id )
    {
        Runnable task = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // The flag is checked only between jobs; interrupting a worker that is blocked
                    // in dequeue is what stops it.
                    while ( !DispatcherPool.this.stopped )
                    {
                        Runnable job = (Runnable) DispatcherPool.this.queue.dequeue();
                        // A runtime exception thrown by a job is logged here so the worker thread
                        // keeps serving the queue.
                        try
                        {
                            job.run();
                        }
                        catch ( RuntimeException e )
                        {
                            CLog.ExceptionPrintln( "DispatcherPool: job failed", e );
                        }
                    }
                }
                catch ( InterruptedException e )
                {
                }
            }
        };

        Thread worker = new Thread( task );
        this.workers.addElement( worker );
        // The size is read after adding the thread, so the numbering runs from 1 to the thread
        // count.
        worker.setName( "LBN Dispatcher Worker Thread " + id + " " + workers.size() );
        // Daemon threads do not keep the JVM running once the application's other threads finish.
        worker.setDaemon( true );
        worker.start();
    }

    /**
     * Stop all the worker threads.
     */
    private synchronized void stopWorkers()
    {
        DispatcherPool.this.stopped = true;
        Enumeration elem = this.workers.elements();
        while ( elem.hasMoreElements() )
        {
            Thread worker = (Thread) elem.nextElement();
            // Interrupting ends a worker blocked in dequeue; a worker busy with a job stops after
            // the job unless the job itself reacts to the interrupt.
            worker.interrupt();
        }
        this.workers.removeAllElements();
    }

    @Override
    public void execute( Runnable command )
    {
        // Commands are still accepted after shutdown, but no worker remains to run them.
        this.queue.enqueue( command );
    }


    public void shutdown()
    {
        stopWorkers();
        // Jobs that were queued but not started are dropped.
        this.queue.clear();
    }
}
