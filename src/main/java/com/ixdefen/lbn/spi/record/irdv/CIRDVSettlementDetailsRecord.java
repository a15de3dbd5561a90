package com.ixdefen.lbn.spi.record.irdv;

import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Read-only settlement details of a requirement: lines and settlement agents.
 */
public class CIRDVSettlementDetailsRecord {
    private CUpdatableIRDVSettlementDetailsRecord updatable;

    public CIRDVSettlementDetailsRecord(CUpdatableIRDVSettlementDetailsRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVSettlementDetailsRecord getMutableCopy() {
        return new CUpdatableIRDVSettlementDetailsRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public CIRDVSettlementType Type() {
        return updatable.Type();
    }

    public SettlementDetailsRole Role() {
        return updatable.Role();
    }

    public String Currency() {
        return updatable.Currency();
    }

    public Boolean ContinuousLinkedSettlement() {
        return updatable.ContinuousLinkedSettlement();
    }

    public CIRDVSettlementInstructionsType InstructionsType() {
        return updatable.InstructionsType();
    }

    public Enumeration<CIRDVSettlementLineRecord> Lines() {
        return updatable.Lines();
    }

    public Iterator<SettlementAgent> settlementAgents() {
        return updatable.settlementAgents();
    }
}
