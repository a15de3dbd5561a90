package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of an IRS indicative quote; every getter reads the wrapped
 * UpdatableIRSIndicativeQuote.
 */
public class IRSIndicativeQuote {

    private UpdatableIRSIndicativeQuote updatable;

    public IRSIndicativeQuote(UpdatableIRSIndicativeQuote updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSIndicativeQuote getMutableCopy() {
        return new UpdatableIRSIndicativeQuote(updatable);
    }

    public IRSQuoteSide Side() {
        return updatable.Side();
    }

    public String Price() {
        return updatable.Price();
    }

    public String Quantity() {
        return updatable.Quantity();
    }
}
