package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of the calculation dates of an IRS component; every getter reads the wrapped
 * UpdatableIRSCalculationDates.
 */
public class IRSCalculationDates {

    private UpdatableIRSCalculationDates updatable;

    public IRSCalculationDates(UpdatableIRSCalculationDates updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSCalculationDates getMutableCopy() {
        return new UpdatableIRSCalculationDates(updatable);
    }

    public String Center() {
        return updatable.Center();
    }

    public IRSDateMovingConvention DateMovingConvention() {
        return updatable.DateMovingConvention();
    }

    public IRSPaymentFrequency Frequency() {
        return updatable.Frequency();
    }

    public String Roll() {
        return updatable.Roll();
    }
}
