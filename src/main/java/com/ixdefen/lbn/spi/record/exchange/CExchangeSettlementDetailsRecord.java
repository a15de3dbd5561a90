package com.ixdefen.lbn.spi.record.exchange;

import com.ixdefen.lbn.spi.record.CDealRole;

import java.util.Enumeration;

/**
 * Read-only view of the settlement details of an exchange requirement; every getter reads the
 * wrapped CUpdatableExchangeSettlementDetailsRecord.
 */
public class CExchangeSettlementDetailsRecord {

    private CUpdatableExchangeSettlementDetailsRecord updatable;

    public CExchangeSettlementDetailsRecord(CUpdatableExchangeSettlementDetailsRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableExchangeSettlementDetailsRecord getMutableCopy() {
        return new CUpdatableExchangeSettlementDetailsRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public CExchangeSettlementType Type() {
        return updatable.Type();
    }

    public CDealRole Role() {
        return updatable.Role();
    }

    public Boolean Standard() {
        return updatable.Standard();
    }

    public Enumeration<CExchangeSettlementLineRecord> Lines() {
        return updatable.Lines();
    }
}
