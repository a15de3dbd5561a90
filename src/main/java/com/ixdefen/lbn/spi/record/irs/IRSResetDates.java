package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of the reset dates of an IRS floating component; every getter reads the wrapped
 * UpdatableIRSResetDates.
 */
public class IRSResetDates {

    private UpdatableIRSResetDates updatable;

    public IRSResetDates(UpdatableIRSResetDates updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSResetDates getMutableCopy() {
        return new UpdatableIRSResetDates(updatable);
    }

    public IRSRelativeToDate ResetRelativeTo() {
        return updatable.ResetRelativeTo();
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

    public IRSFixingDate FixingDate() {
        return updatable.FixingDate();
    }
}
