package com.ixdefen.lbn.spi.record.exchange;

/**
 * Read-only view of the product traded on an exchange leg; every getter reads the wrapped
 * CUpdatableExchangeDealProductRecord.
 */
public class CExchangeDealProductRecord {

    private CUpdatableExchangeDealProductRecord updatable;

    public CExchangeDealProductRecord(CUpdatableExchangeDealProductRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableExchangeDealProductRecord getMutableCopy() {
        return new CUpdatableExchangeDealProductRecord(updatable);
    }

    public String Symbol() {
        return updatable.Symbol();
    }

    public String Description() {
        return updatable.Description();
    }

    public String Maturity() {
        return updatable.Maturity();
    }
}
