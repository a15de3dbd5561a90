package com.ixdefen.lbn.spi.record.fi;

import com.ixdefen.lbn.spi.record.SettlementAgent;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Read-only view of fixed income settlement details; every getter reads the wrapped
 * UpdatableFISettlementDetailsRecord.
 */
public class FISettlementDetailsRecord {

    private UpdatableFISettlementDetailsRecord updatable;

    public FISettlementDetailsRecord(UpdatableFISettlementDetailsRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFISettlementDetailsRecord getMutableCopy() {
        return new UpdatableFISettlementDetailsRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public FISettlementType Type() {
        return updatable.Type();
    }

    public FISettlementInstructionsType InstructionsType() {
        return updatable.InstructionsType();
    }

    public Enumeration<FISettlementLineRecord> Lines() {
        return updatable.Lines();
    }

    public Iterator<SettlementAgent> settlementAgents() {
        return updatable.settlementAgents();
    }
}
