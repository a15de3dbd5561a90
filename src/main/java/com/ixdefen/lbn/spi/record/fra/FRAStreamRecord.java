package com.ixdefen.lbn.spi.record.fra;

/**
 * Read-only view of an FRA stream; every getter reads the wrapped UpdatableFRAStreamRecord.
 */
public class FRAStreamRecord {

    private UpdatableFRAStreamRecord updatable;

    public FRAStreamRecord(UpdatableFRAStreamRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFRAStreamRecord getMutableCopy() {
        return new UpdatableFRAStreamRecord(updatable);
    }

    public Integer num() {
        return updatable.num();
    }

    /**
     * The stream type as the enum constant name, or null when unset.
     */
    public String type() {
        FRAStreamType value = updatable.type();
        return value == null ? null : value.name();
    }

    public String notional() {
        return updatable.notional();
    }

    public String currencyIndex() {
        return updatable.currencyIndex();
    }

    public String currencyIndexTenor() {
        return updatable.currencyIndexTenor();
    }

    public Boolean currencyIndexTenorIsUnknown() {
        return updatable.currencyIndexTenorIsUnknown();
    }

    public String dayBasis() {
        return updatable.dayBasis();
    }

    public String amount() {
        return updatable.amount();
    }

    public String maturityDate() {
        return updatable.maturityDate();
    }

    public String maturityDateType() {
        return updatable.maturityDateType();
    }

    public String valueDate() {
        return updatable.valueDate();
    }

    public String valueDateType() {
        return updatable.valueDateType();
    }

    public String spotDate() {
        return updatable.spotDate();
    }

    public String rate() {
        return updatable.rate();
    }

    public FRADate fixingDate() {
        return updatable.fixingDate();
    }

    public FRADate payDates() {
        return updatable.payDates();
    }
}
