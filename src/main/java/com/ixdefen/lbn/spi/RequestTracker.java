package com.ixdefen.lbn.spi;

import com.fx.util.CountingSemaphore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Keeps track of requests for a node once they have been satisfied a request
 * is removed from the tracker.
 * <p/>
 * This allows multiple node access.
 */
class RequestTracker
{

    /**
     * Request ids are grouped by node, so the same id may be tracked separately for different
     * nodes.
     */
    private Map<ProxiedLbn, Set<Integer>> requestsByLbn;
    private CountingSemaphore             gate;


    /**
     * @param capacity the maximum number of requests tracked at once.
     */
    public RequestTracker( int capacity )
    {
        // Each tracked request holds one permit; track blocks while capacity requests are
        // outstanding.
        this.gate = new CountingSemaphore( capacity );
        this.requestsByLbn = new HashMap<ProxiedLbn, Set<Integer>>( capacity );
    }


    /**
     * Register a request with this tracker, limited by the capacity.
     *
     * @param requestId
     * @param proxiedLbn
     */
    public void track( int requestId, ProxiedLbn proxiedLbn )
    {
        // Acquiring happens outside the lock, so a blocked caller does not stop untrack from
        // releasing permits.
        this.gate.acquire();
        addToSet( requestId, proxiedLbn );
    }


    private synchronized void addToSet( int requestId, ProxiedLbn proxiedLbn )
    {
        Set<Integer> set = this.requestsByLbn.get( proxiedLbn );
        if ( set == null )
        {
            set = new HashSet<Integer>();
            this.requestsByLbn.put( proxiedLbn, set );
        }
        // An id already in the set holds a permit already, so the extra permit is given back.
        if ( !set.add( new Integer( requestId ) ) )
        {
            this.gate.release();
        }
    }


    /**
     * Remove a request from this tracker.  Only removes if there is a match for
     * both the requestId and the proxiedLbn.  If there is no match nothing is removed.
     *
     * @param requestId  - The id of the request to be removed.
     * @param proxiedLbn - The proxiedLbn for which the request is held.
     */
    public void untrack( int requestId, ProxiedLbn proxiedLbn )
    {
        // A permit is released only when something was removed, so repeated or unknown untracks
        // cannot push the permits above capacity.
        if ( removeFromSet( requestId, proxiedLbn ) )
        {
            this.gate.release();
        }
    }


    public void untrackById( int requestId )
    {
        // Only the first node found holding the id is affected; the same id under other nodes
        // stays tracked.
        if ( removeFromAll( requestId ) )
        {
            this.gate.release();
        }

    }


    private synchronized boolean removeFromSet( int requestId, ProxiedLbn proxiedLbn )
    {
        Set<Integer> set = this.requestsByLbn.get( proxiedLbn );
        return set == null ? false : set.remove( new Integer( requestId ) );
    }

    private synchronized boolean removeFromAll( int requestId )
    {
        Iterator<ProxiedLbn> lbns = this.requestsByLbn.keySet().iterator();
        while ( lbns.hasNext() )
        {
            ProxiedLbn lbn = lbns.next();
            Set<Integer> set = this.requestsByLbn.get( lbn );
            Integer[] idArray = set.toArray( new Integer[0] );
            for ( int i = 0; i < idArray.length; i++ )
            {
                Integer curId = idArray[i];
                if ( curId.intValue() == requestId )
                {
                    return set.remove( curId );
                }
            }
        }
        return false;
    }


    public synchronized void clear()
    {
        Iterator lbns = this.requestsByLbn.keySet().iterator();
        while ( lbns.hasNext() )
        {
            ProxiedLbn lbn = (ProxiedLbn) lbns.next();
            Set<Integer> set = this.requestsByLbn.get( lbn );
            Integer[] idArray = set.toArray( new Integer[0] );
            for ( int i = 0; i < idArray.length; i++ )
            {
                Integer curId = idArray[i];
                // The array snapshot allows untrack to change the sets while this loop runs; the
                // lock is reentrant, so the nested synchronized call does not deadlock.
                untrack( curId.intValue(), lbn );
            }
        }
        // Runs after every permit has been released, which leaves the tracker empty with full
        // capacity.
        this.requestsByLbn.clear();

    }


    public synchronized void untrackLbn( ProxiedLbn lbn )
    {
        if ( this.requestsByLbn.containsKey( lbn ) )
        {
            Set<Integer> set = this.requestsByLbn.get( lbn );
            Integer[] idArray = set.toArray( new Integer[0] );
            for ( int i = 0; i < idArray.length; i++ )
            {
                Integer curId = idArray[i];
                // Releases one permit for each id held by this node before the node's entry is
                // dropped.
                untrack( curId.intValue(), lbn );
            }
            this.requestsByLbn.remove( lbn );
        }
    }
}
