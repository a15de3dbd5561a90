package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only spot price of a quote.
 */
public class CIRDVSpotPriceRecord {
    private CUpdatableIRDVSpotPriceRecord updatable;

    public CIRDVSpotPriceRecord(CUpdatableIRDVSpotPriceRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVSpotPriceRecord getMutableCopy() {
        return new CUpdatableIRDVSpotPriceRecord(updatable);
    }

    public Integer SpotDecimalPlaces() {
        return updatable.SpotDecimalPlaces();
    }

    public Integer UnitQuotation() {
        return updatable.UnitQuotation();
    }

    public String SpotPrice() {
        return updatable.SpotPrice();
    }
}
