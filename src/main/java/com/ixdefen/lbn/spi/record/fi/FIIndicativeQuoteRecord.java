package com.ixdefen.lbn.spi.record.fi;

/**
 * Read-only view of a fixed income indicative quote; every getter reads the wrapped
 * UpdatableFIIndicativeQuoteRecord.
 */
public class FIIndicativeQuoteRecord {

    private UpdatableFIIndicativeQuoteRecord updatable;

    public FIIndicativeQuoteRecord(UpdatableFIIndicativeQuoteRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFIIndicativeQuoteRecord getMutableCopy() {
        return new UpdatableFIIndicativeQuoteRecord(updatable);
    }

    public FIQuoteSide Side() {
        return updatable.Side();
    }

    public String Price() {
        return updatable.Price();
    }

    public String Yield() {
        return updatable.Yield();
    }

    public String Spread() {
        return updatable.Spread();
    }

    public String Quantity() {
        return updatable.Quantity();
    }

    public String AccruedInterest() {
        return updatable.AccruedInterest();
    }

    public String AccruedDays() {
        return updatable.AccruedDays();
    }

    public String SettlementDate() {
        return updatable.SettlementDate();
    }

    public String Reference() {
        return updatable.Reference();
    }
}
