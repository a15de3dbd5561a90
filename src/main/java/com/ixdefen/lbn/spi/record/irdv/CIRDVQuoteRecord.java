package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only firm quote of a leg.
 */
public class CIRDVQuoteRecord {
    private CUpdatableIRDVQuoteRecord updatable;

    public CIRDVQuoteRecord(CUpdatableIRDVQuoteRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVQuoteRecord getMutableCopy() {
        return new CUpdatableIRDVQuoteRecord(updatable);
    }

    public Integer DecimalPlaces() {
        return updatable.DecimalPlaces();
    }

    public CIRDVSpotPriceRecord SpotPrice() {
        return updatable.SpotPrice();
    }

    public String BidPrice() {
        return updatable.BidPrice();
    }

    public String AskPrice() {
        return updatable.AskPrice();
    }

    public String QuoteReference() {
        return updatable.QuoteReference();
    }

    public Integer TimeToLive() {
        return updatable.TimeToLive();
    }
}
