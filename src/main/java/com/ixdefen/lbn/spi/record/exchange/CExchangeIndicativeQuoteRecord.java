package com.ixdefen.lbn.spi.record.exchange;

/**
 * Read-only view of the indicative quote of an exchange leg; every getter reads the wrapped
 * CUpdatableExchangeIndicativeQuoteRecord.
 */
public class CExchangeIndicativeQuoteRecord {

    private CUpdatableExchangeIndicativeQuoteRecord updatable;

    public CExchangeIndicativeQuoteRecord(CUpdatableExchangeIndicativeQuoteRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableExchangeIndicativeQuoteRecord getMutableCopy() {
        return new CUpdatableExchangeIndicativeQuoteRecord(updatable);
    }

    public String StrikePrice() {
        return updatable.StrikePrice();
    }
}
