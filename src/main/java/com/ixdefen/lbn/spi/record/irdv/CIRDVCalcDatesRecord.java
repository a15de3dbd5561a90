package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only calculation dates of a stream.
 */
public class CIRDVCalcDatesRecord {
    private CUpdatableIRDVCalcDatesRecord updatable;

    public CIRDVCalcDatesRecord(CUpdatableIRDVCalcDatesRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVCalcDatesRecord getMutableCopy() {
        return new CUpdatableIRDVCalcDatesRecord(updatable);
    }

    public String Center() {
        return updatable.Center();
    }

    public String Convention() {
        return updatable.Convention();
    }

    public String Frequency() {
        return updatable.Frequency();
    }

    public String RollConvention() {
        return updatable.RollConvention();
    }
}
