package com.ixdefen.lbn.spi.record.irs;

/**
 * Mutable builder for the calculation dates of an IRS component; IRSCalculationDates is its read-
 * only view.
 */
public class UpdatableIRSCalculationDates {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private IRSCalculationDates immutableInstance;

    private String center;
    private IRSDateMovingConvention dateMovingConvention;
    private IRSPaymentFrequency frequency;
    private String roll;

    public UpdatableIRSCalculationDates() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableIRSCalculationDates(UpdatableIRSCalculationDates source) {
        center = source.center;
        dateMovingConvention = source.dateMovingConvention;
        frequency = source.frequency;
        roll = source.roll;
    }

    public IRSCalculationDates getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new IRSCalculationDates(this);
        }
        return immutableInstance;
    }

    /**
     * The business center whose holidays the calculation dates follow.
     */
    public String Center() {
        return center;
    }

    public void Center(String value) {
        this.center = value;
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
     * How often calculation periods recur.
     */
    public IRSPaymentFrequency Frequency() {
        return frequency;
    }

    public void Frequency(IRSPaymentFrequency value) {
        this.frequency = value;
    }

    /**
     * The roll convention of the calculation periods.
     */
    public String Roll() {
        return roll;
    }

    public void Roll(String value) {
        this.roll = value;
    }
}
