package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of the start date of an IRS component; every getter reads the wrapped
 * UpdatableIRSStartDate.
 */
public class IRSStartDate {

    private UpdatableIRSStartDate updatable;

    public IRSStartDate(UpdatableIRSStartDate updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSStartDate getMutableCopy() {
        return new UpdatableIRSStartDate(updatable);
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
