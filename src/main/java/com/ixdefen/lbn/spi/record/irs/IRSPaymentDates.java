package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of the payment dates of an IRS component; every getter reads the wrapped
 * UpdatableIRSPaymentDates.
 */
public class IRSPaymentDates {

    private UpdatableIRSPaymentDates updatable;

    public IRSPaymentDates(UpdatableIRSPaymentDates updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSPaymentDates getMutableCopy() {
        return new UpdatableIRSPaymentDates(updatable);
    }

    public IRSDateMovingConvention DateMovingConvention() {
        return updatable.DateMovingConvention();
    }

    public String Center() {
        return updatable.Center();
    }

    public IRSPaymentFrequency Frequency() {
        return updatable.Frequency();
    }

    public IRSRelativeToDate PaymentRelativeTo() {
        return updatable.PaymentRelativeTo();
    }
}
