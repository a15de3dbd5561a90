package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only quote breakdown of a leg: spot price and forward points.
 */
public class CIRDVQuoteBreakdownRecord {
    private CUpdatableIRDVQuoteBreakdownRecord updatable;

    public CIRDVQuoteBreakdownRecord(CUpdatableIRDVQuoteBreakdownRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVQuoteBreakdownRecord getMutableCopy() {
        return new CUpdatableIRDVQuoteBreakdownRecord(updatable);
    }

    public CIRDVSpotPriceRecord SpotPrice() {
        return updatable.SpotPrice();
    }

    public CIRDVForwardPointsRecord ForwardPoints() {
        return updatable.ForwardPoints();
    }
}
