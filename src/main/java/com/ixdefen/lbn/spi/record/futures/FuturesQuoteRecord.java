package com.ixdefen.lbn.spi.record.futures;

/**
 * Read-only view of the quote of a futures leg; every getter reads the wrapped
 * UpdatableFuturesQuoteRecord.
 */
public class FuturesQuoteRecord {

    private UpdatableFuturesQuoteRecord updatable;

    public FuturesQuoteRecord(UpdatableFuturesQuoteRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFuturesQuoteRecord getMutableCopy() {
        return new UpdatableFuturesQuoteRecord(updatable);
    }

    public String allInPrice() {
        return updatable.allInPrice();
    }

    public String averageAllInPrice() {
        return updatable.averageAllInPrice();
    }

    public String FXDisplaySpotPrice() {
        return updatable.FXDisplaySpotPrice();
    }

    public String FXEquivalentSpotPrice() {
        return updatable.FXEquivalentSpotPrice();
    }

    public String FXEquivalentForwardPoints() {
        return updatable.FXEquivalentForwardPoints();
    }

    public String FXEquivalentAllIn() {
        return updatable.FXEquivalentAllIn();
    }

    public String FXEquivalentDate() {
        return updatable.FXEquivalentDate();
    }
}
