package com.ixdefen.lbn.spi.record.irs;

/**
 * Mutable builder for the fixing date of IRS reset dates; IRSFixingDate is its read-only view.
 */
public class UpdatableIRSFixingDate {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private IRSFixingDate immutableInstance;

    private String offsetPeriod;
    private IRSDateMovingConvention dateMovingConvention;
    private String center;

    public UpdatableIRSFixingDate() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableIRSFixingDate(UpdatableIRSFixingDate source) {
        offsetPeriod = source.offsetPeriod;
        dateMovingConvention = source.dateMovingConvention;
        center = source.center;
    }

    public IRSFixingDate getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new IRSFixingDate(this);
        }
        return immutableInstance;
    }

    /**
     * The offset of the fixing from the reset date.
     */
    public String OffsetPeriod() {
        return offsetPeriod;
    }

    public void OffsetPeriod(String value) {
        this.offsetPeriod = value;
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
     * The business center whose holidays the fixing date follows.
     */
    public String Center() {
        return center;
    }

    public void Center(String value) {
        this.center = value;
    }
}
