package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of the fixing date of IRS reset dates; every getter reads the wrapped
 * UpdatableIRSFixingDate.
 */
public class IRSFixingDate {

    private UpdatableIRSFixingDate updatable;

    public IRSFixingDate(UpdatableIRSFixingDate updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSFixingDate getMutableCopy() {
        return new UpdatableIRSFixingDate(updatable);
    }

    public String OffsetPeriod() {
        return updatable.OffsetPeriod();
    }

    public IRSDateMovingConvention DateMovingConvention() {
        return updatable.DateMovingConvention();
    }

    public String Center() {
        return updatable.Center();
    }
}
