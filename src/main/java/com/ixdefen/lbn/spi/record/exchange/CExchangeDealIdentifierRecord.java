package com.ixdefen.lbn.spi.record.exchange;

/**
 * Read-only view of an identifier of an exchange-traded instrument; every getter reads the wrapped
 * CUpdatableExchangeDealIdentifierRecord.
 */
public class CExchangeDealIdentifierRecord {

    private CUpdatableExchangeDealIdentifierRecord updatable;

    public CExchangeDealIdentifierRecord(CUpdatableExchangeDealIdentifierRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableExchangeDealIdentifierRecord getMutableCopy() {
        return new CUpdatableExchangeDealIdentifierRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public CExchangeInstrumentIdentifierType Type() {
        return updatable.Type();
    }

    public String Identifier() {
        return updatable.Identifier();
    }
}
