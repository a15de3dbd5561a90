package com.ixdefen.lbn.spi.record.exchange;

/**
 * Read-only view of one line of exchange settlement instructions; every getter reads the wrapped
 * CUpdatableExchangeSettlementLineRecord.
 */
public class CExchangeSettlementLineRecord {

    private CUpdatableExchangeSettlementLineRecord updatable;

    public CExchangeSettlementLineRecord(CUpdatableExchangeSettlementLineRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableExchangeSettlementLineRecord getMutableCopy() {
        return new CUpdatableExchangeSettlementLineRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String Line() {
        return updatable.Line();
    }
}
