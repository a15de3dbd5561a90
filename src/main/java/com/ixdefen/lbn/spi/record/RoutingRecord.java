package com.ixdefen.lbn.spi.record;

import java.util.Iterator;

/**
 * Read-only routing of a deal: its destinations.
 */
public class RoutingRecord {
    private UpdatableRoutingRecord updatable;

    public RoutingRecord(UpdatableRoutingRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableRoutingRecord getMutableCopy() {
        return new UpdatableRoutingRecord(updatable);
    }

    public Iterator<DestinationRecord> destinationRecords() {
        return updatable.destinationRecords();
    }
}
