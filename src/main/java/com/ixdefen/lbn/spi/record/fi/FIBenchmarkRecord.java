package com.ixdefen.lbn.spi.record.fi;

/**
 * Read-only view of the benchmark of a fixed income leg; every getter reads the wrapped
 * UpdatableFIBenchmarkRecord.
 */
public class FIBenchmarkRecord {

    private UpdatableFIBenchmarkRecord updatable;

    public FIBenchmarkRecord(UpdatableFIBenchmarkRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFIBenchmarkRecord getMutableCopy() {
        return new UpdatableFIBenchmarkRecord(updatable);
    }

    public String Description() {
        return updatable.Description();
    }

    public String Currency() {
        return updatable.Currency();
    }

    public String Coupon() {
        return updatable.Coupon();
    }

    public String MaturityDate() {
        return updatable.MaturityDate();
    }

    public String WhenIssued() {
        return updatable.WhenIssued();
    }

    public FIIdentifierRecord Identifier() {
        return updatable.Identifier();
    }

    public String PriceBid() {
        return updatable.PriceBid();
    }

    public String PriceBidType() {
        return updatable.PriceBidType();
    }

    public String PriceBidTypeTag() {
        return updatable.PriceBidTypeTag();
    }

    public String PriceAsk() {
        return updatable.PriceAsk();
    }

    public String PriceAskType() {
        return updatable.PriceAskType();
    }

    public String PriceAskTypeTag() {
        return updatable.PriceAskTypeTag();
    }

    public String YieldBid() {
        return updatable.YieldBid();
    }

    public String YieldAsk() {
        return updatable.YieldAsk();
    }
}
