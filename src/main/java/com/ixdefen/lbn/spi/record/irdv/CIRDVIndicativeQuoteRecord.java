package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only indicative quote of a leg.
 */
public class CIRDVIndicativeQuoteRecord {
    private CUpdatableIRDVIndicativeQuoteRecord updatable;

    public CIRDVIndicativeQuoteRecord(CUpdatableIRDVIndicativeQuoteRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVIndicativeQuoteRecord getMutableCopy() {
        return new CUpdatableIRDVIndicativeQuoteRecord(updatable);
    }

    public CIRDVSpotPriceRecord SpotPrice() {
        return updatable.SpotPrice();
    }

    public Integer DecimalPlaces() {
        return updatable.DecimalPlaces();
    }

    public String BidPrice() {
        return updatable.BidPrice();
    }

    public String AskPrice() {
        return updatable.AskPrice();
    }
}
