package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of the end date of an IRS component; every getter reads the wrapped
 * UpdatableIRSEndDate.
 */
public class IRSEndDate {

    private UpdatableIRSEndDate updatable;

    public IRSEndDate(UpdatableIRSEndDate updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSEndDate getMutableCopy() {
        return new UpdatableIRSEndDate(updatable);
    }

    public String Date() {
        return updatable.Date();
    }

    public IRSDateMovingConvention DateMovingConvention() {
        return updatable.DateMovingConvention();
    }

    public String Center() {
        return updatable.Center();
    }
}
