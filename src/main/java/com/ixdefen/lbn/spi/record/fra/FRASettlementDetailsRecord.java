package com.ixdefen.lbn.spi.record.fra;

import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;

import java.util.Iterator;

/**
 * Read-only view of FRA settlement details; every getter reads the wrapped
 * UpdatableFRASettlementDetailsRecord.
 */
public class FRASettlementDetailsRecord {

    private UpdatableFRASettlementDetailsRecord updatable;

    public FRASettlementDetailsRecord(UpdatableFRASettlementDetailsRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFRASettlementDetailsRecord getMutableCopy() {
        return new UpdatableFRASettlementDetailsRecord(updatable);
    }

    public Integer num() {
        return updatable.num();
    }

    public SettlementDetailsRole role() {
        return updatable.role();
    }

    public Boolean standard() {
        return updatable.standard();
    }

    public String currency() {
        return updatable.currency();
    }

    public Boolean continuousLinkedSettlement() {
        return updatable.continuousLinkedSettlement();
    }

    public Iterator<SettlementAgent> settlementAgents() {
        return updatable.settlementAgents();
    }
}
