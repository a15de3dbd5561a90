package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Read-only settlement details of an FX derivative requirement.
 */
public class CFXDerivativeSettlementDetailsRecord {
    private CUpdatableFXDerivativeSettlementDetailsRecord updatable;

    public CFXDerivativeSettlementDetailsRecord(CUpdatableFXDerivativeSettlementDetailsRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableFXDerivativeSettlementDetailsRecord getMutableCopy() {
        return new CUpdatableFXDerivativeSettlementDetailsRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public SettlementDetailsRole role() {
        return updatable.role();
    }

    public SettlementDetailsPaymentType paymentType() {
        return updatable.paymentType();
    }

    public String currency() {
        return updatable.currency();
    }

    public Boolean continuousLinkedSettlement() {
        return updatable.continuousLinkedSettlement();
    }

    public Boolean StandardSettlementFlag() {
        return updatable.StandardSettlementFlag();
    }

    public Enumeration<CFXDerivativeSettlementLineRecord> Lines() {
        return updatable.Lines();
    }

    public Iterator<SettlementAgent> settlementAgents() {
        return updatable.settlementAgents();
    }
}
