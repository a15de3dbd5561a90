package com.elrinor.lbnblotter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import com.elrinor.lbnblotter.lbn.ActiveConnection;

/**
 * The threads waiting for the answer to a modification request, keyed by the deal's gid. Each
 * waiter waits on its own lock string, which is what gets notified when the answer arrives or the
 * connection drops.
 */
public final class PendingModificationRegistry {

    private static final PendingModificationRegistry INSTANCE = new PendingModificationRegistry();

    private final Hashtable waiters = new Hashtable();

    private ActiveConnection activeConnection;

    private PendingModificationRegistry() {
    }

    public static PendingModificationRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Registers a wait for the gid and returns the lock to wait on. The request's state is kept in
     * the active connection until clearAll.
     */
    public synchronized String register(String gid) {
        String lock = new String(gid);
        waiters.put(gid, lock);
        if (activeConnection == null) {
            activeConnection = new ActiveConnection();
        }
        return lock;
    }

    /** Ends the wait for the gid once its waiter has woken. */
    public synchronized void remove(String gid) {
        waiters.remove(gid);
    }

    public synchronized boolean isPending(String gid) {
        return waiters.containsKey(gid);
    }

    /** The lock the waiter for the gid waits on, or null if nobody waits for it. */
    public synchronized String getWaiter(String gid) {
        return (String) waiters.get(gid);
    }

    /** The state of the waiting requests, or null while none was registered. */
    public synchronized ActiveConnection activeConnection() {
        return activeConnection;
    }

    /** The locks of every waiter; each is the waiter's gid. */
    public synchronized List waitingKeys() {
        return new ArrayList(waiters.values());
    }

    public synchronized void clearAll() {
        waiters.clear();
        activeConnection = null;
    }
}
