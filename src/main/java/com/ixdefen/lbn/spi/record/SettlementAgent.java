package com.ixdefen.lbn.spi.record;

import java.util.Iterator;

/**
 * Read-only view of a settlement agent and its lines; every getter reads the wrapped
 * UpdatableSettlementAgent.
 */
public class SettlementAgent {

    private UpdatableSettlementAgent updatable;

    public SettlementAgent(UpdatableSettlementAgent updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableSettlementAgent getMutableCopy() {
        return new UpdatableSettlementAgent(updatable);
    }

    public Integer num() {
        return updatable.num();
    }

    /**
     * The type as the enum constant name, or null when unset.
     */
    public String type() {
        SettlementAgentType value = updatable.type();
        return value == null ? null : value.name();
    }

    public Iterator<SettlementLineRecord> lines() {
        return updatable.lines();
    }
}
