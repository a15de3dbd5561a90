package com.ixdefen.lbn.spi.record.fra;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable builder for an FRA leg: its streams and requirements; FRALegRecord is its read-only view.
 */
public class UpdatableFRALegRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FRALegRecord immutableInstance;

    private Integer num;
    private Boolean takerBorrows;
    private List<UpdatableFRAStreamRecord> fraStreams = new ArrayList<UpdatableFRAStreamRecord>();
    private List<UpdatableFRARequirementRecord> requirements =
            new ArrayList<UpdatableFRARequirementRecord>();

    public UpdatableFRALegRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public UpdatableFRALegRecord(UpdatableFRALegRecord source) {
        num = source.num;
        takerBorrows = source.takerBorrows;
        for (UpdatableFRAStreamRecord item : source.fraStreams) {
            fraStreams.add(new UpdatableFRAStreamRecord(item));
        }
        for (UpdatableFRARequirementRecord item : source.requirements) {
            requirements.add(new UpdatableFRARequirementRecord(item));
        }
    }

    public FRALegRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FRALegRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer num() {
        return num;
    }

    public void num(int value) {
        this.num = value;
    }

    /**
     * Whether the taker borrows on this leg.
     */
    public Boolean takerBorrows() {
        return takerBorrows;
    }

    public void takerBorrows(Boolean value) {
        this.takerBorrows = value;
    }

    /**
     * Appends a fra stream; null is ignored.
     */
    public void addFRAStream(UpdatableFRAStreamRecord item) {
        if (item != null) {
            fraStreams.add(item);
        }
    }

    /**
     * The immutable instances of the fra streams, in the order they were added; remove is not
     * supported.
     */
    public Iterator<FRAStreamRecord> fraStreams() {
        return new Iterator<FRAStreamRecord>() {
            private final Iterator<UpdatableFRAStreamRecord> iterator = fraStreams.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public FRAStreamRecord next() {
                return iterator.next().getImmutableInstance();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Appends a requirement; null is ignored.
     */
    public void addRequirement(UpdatableFRARequirementRecord item) {
        if (item != null) {
            requirements.add(item);
        }
    }

    /**
     * The immutable instances of the requirements, in the order they were added; remove is not
     * supported.
     */
    public Iterator<FRARequirementRecord> requirements() {
        return new Iterator<FRARequirementRecord>() {
            private final Iterator<UpdatableFRARequirementRecord> iterator =
                    requirements.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public FRARequirementRecord next() {
                return iterator.next().getImmutableInstance();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
