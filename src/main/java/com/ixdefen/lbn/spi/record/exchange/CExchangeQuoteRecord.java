package com.ixdefen.lbn.spi.record.exchange;

/**
 * Read-only view of the quote of an exchange leg; every getter reads the wrapped
 * CUpdatableExchangeQuoteRecord.
 */
public class CExchangeQuoteRecord {

    private CUpdatableExchangeQuoteRecord updatable;

    public CExchangeQuoteRecord(CUpdatableExchangeQuoteRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableExchangeQuoteRecord getMutableCopy() {
        return new CUpdatableExchangeQuoteRecord(updatable);
    }

    public String StrikePrice() {
        return updatable.StrikePrice();
    }

    public String AllIn() {
        return updatable.AllIn();
    }

    public String AverageAllIn() {
        return updatable.AverageAllIn();
    }
}
