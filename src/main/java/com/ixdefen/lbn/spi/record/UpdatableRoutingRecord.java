package com.ixdefen.lbn.spi.record;

import java.util.Iterator;
import java.util.Vector;

/**
 * Updatable routing of a deal: its destinations.
 */
public class UpdatableRoutingRecord {
    private RoutingRecord immutableInstance;

    private Vector<UpdatableDestinationRecord> destinations = new Vector<UpdatableDestinationRecord>();

    public UpdatableRoutingRecord() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public UpdatableRoutingRecord(UpdatableRoutingRecord original) {
        super();
        for (UpdatableDestinationRecord element : original.destinations) {
            destinations.addElement(new UpdatableDestinationRecord(element));
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public RoutingRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new RoutingRecord(this);
        }
        return immutableInstance;
    }

    /**
     * A null entry is ignored; one without a number is numbered by its position.
     */
    public void addDestinationRecord(UpdatableDestinationRecord record) {
        if (record != null) {
            if (record.getNum() == null) {
                record.setNum(destinations.size());
            }
            destinations.addElement(record);
        }
    }

    /**
     * Hands out the read-only view of each entry as it is reached; remove is not supported.
     */
    public Iterator<DestinationRecord> destinationRecords() {
        return new Iterator<DestinationRecord>() {
            Iterator<UpdatableDestinationRecord> elements = destinations.iterator();

            public boolean hasNext() {
                return elements.hasNext();
            }

            public DestinationRecord next() {
                return elements.next().getImmutableInstance();
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
