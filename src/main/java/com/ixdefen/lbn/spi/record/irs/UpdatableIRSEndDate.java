package com.ixdefen.lbn.spi.record.irs;

/**
 * Mutable builder for the end date of an IRS component; IRSEndDate is its read-only view.
 */
public class UpdatableIRSEndDate {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private IRSEndDate immutableInstance;

    private String date;
    private IRSDateMovingConvention dateMovingConvention;
    private String center;

    public UpdatableIRSEndDate() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableIRSEndDate(UpdatableIRSEndDate source) {
        date = source.date;
        dateMovingConvention = source.dateMovingConvention;
        center = source.center;
    }

    public IRSEndDate getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new IRSEndDate(this);
        }
        return immutableInstance;
    }

    /**
     * The unadjusted end date.
     */
    public String Date() {
        return date;
    }

    public void Date(String value) {
        this.date = value;
    }

    /**
     * The date moving convention.
     */
    public IRSDateMovingConvention DateMovingConvention() {
        return dateMovingConvention;
    }

    public void DateMovingConvention(IRSDateMovingConvention value) {
        this.dateMovingConvention = value;
    }

    /**
     * The business center whose holidays the end date follows.
     */
    public String Center() {
        return center;
    }

    public void Center(String value) {
        this.center = value;
    }
}
