package com.ixdefen.lbn.spi.record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable builder for a settlement agent and its lines; SettlementAgent is its read-only view.
 */
public class UpdatableSettlementAgent {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private SettlementAgent immutableInstance;

    private Integer num;
    private SettlementAgentType type;
    private List<UpdatableSettlementLineRecord> settlementLineRecords =
            new ArrayList<UpdatableSettlementLineRecord>();

    public UpdatableSettlementAgent() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public UpdatableSettlementAgent(UpdatableSettlementAgent source) {
        num = source.num;
        type = source.type;
        for (UpdatableSettlementLineRecord item : source.settlementLineRecords) {
            settlementLineRecords.add(new UpdatableSettlementLineRecord(item));
        }
    }

    public SettlementAgent getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new SettlementAgent(this);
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
     * The role of the agent in the settlement.
     */
    public SettlementAgentType type() {
        return type;
    }

    public void type(SettlementAgentType value) {
        this.type = value;
    }

    /**
     * Appends a settlement line record; null is ignored.
     */
    public void addSettlementLineRecord(UpdatableSettlementLineRecord item) {
        if (item != null) {
            settlementLineRecords.add(item);
        }
    }

    /**
     * The immutable instances of the settlement line records, in the order they were added; remove
     * is not supported.
     */
    public Iterator<SettlementLineRecord> lines() {
        return new Iterator<SettlementLineRecord>() {
            private final Iterator<UpdatableSettlementLineRecord> iterator =
                    settlementLineRecords.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public SettlementLineRecord next() {
                return iterator.next().getImmutableInstance();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
