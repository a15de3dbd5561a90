package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of an IRS quote; every getter reads the wrapped UpdatableIRSQuote.
 */
public class IRSQuote {

    private UpdatableIRSQuote updatable;

    public IRSQuote(UpdatableIRSQuote updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSQuote getMutableCopy() {
        return new UpdatableIRSQuote(updatable);
    }

    public IRSQuoteSide Side() {
        return updatable.Side();
    }

    public String Price() {
        return updatable.Price();
    }

    public String Spread() {
        return updatable.Spread();
    }

    public String AdjustedPrice() {
        return updatable.AdjustedPrice();
    }

    public String AdjustedSpread() {
        return updatable.AdjustedSpread();
    }

    public String Fee() {
        return updatable.Fee();
    }

    public String Quantity() {
        return updatable.Quantity();
    }

    public String QuoteReference() {
        return updatable.QuoteReference();
    }
}
