package com.ixdefen.lbn.spi;

import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * A first in, first out message queue, the method {@link #dequeue} blocks until an
 * object is enqueued. {@link #enqueue} wakes up a thread
 * blocked in {@link #dequeue}.
 */
class MessageQueue
{

    /**
     * Used as a list: push adds at the end and dequeue takes index 0, which gives first-in
     * first-out order despite the type.
     */
    private Stack<Object> items = new Stack<Object>();


    /**
     * Enqueue an object onto the queue.
     * 
     * @param item object to enqueue.
     */
    public void enqueue( Object item )
    {
        synchronized ( this.items )
        {
            this.items.push( item );
            // A single waiter is woken per item, which matches one item being added.
            this.items.notify();
        }
    }

    /**
     * Dequeue an object from the queue, blocks until there is an object
     * to return.
     * 
     * @return The next object on the queue.
     * @throws InterruptedException if the thread is interrupted while waiting
     *                              to dequeue an object.
     */
    public Object dequeue() throws InterruptedException
    {
        Object item;
        // Loops until an item is obtained, so a wakeup with an empty queue just waits again.
        for ( item = null; item == null; )
        {
            synchronized ( this.items )
            {
                try
                {
                    item = this.items.firstElement();
                    // Removing at index 0 shifts every remaining element, so each dequeue costs
                    // time in proportion to the queue length.
                    this.items.removeElementAt( 0 );
                }
                catch ( NoSuchElementException e )
                {
                    // Waiting releases the monitor so enqueue can run; after waking, the lock is
                    // reacquired on the next pass.
                    this.items.wait();
                }
            }
        }
        return item;

    }


    /**
     * Clear the queue.
     */
    public void clear()
    {
        synchronized ( this.items )
        {
            this.items.removeAllElements();
        }
    }
}
