package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of the fixed-rate component of an IRS leg; every getter reads the wrapped
 * UpdatableIRSFixedComponent.
 */
public class IRSFixedComponent {

    private UpdatableIRSFixedComponent updatable;

    public IRSFixedComponent(UpdatableIRSFixedComponent updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSFixedComponent getMutableCopy() {
        return new UpdatableIRSFixedComponent(updatable);
    }

    public String BusinessDays() {
        return updatable.BusinessDays();
    }

    public String ResetCalendar() {
        return updatable.ResetCalendar();
    }

    public IRSEndOfMonthConvention EndOfMonthConvention() {
        return updatable.EndOfMonthConvention();
    }

    public IRSDateMovingConvention DateMovingConvention() {
        return updatable.DateMovingConvention();
    }

    public IRSDayCountBasis DayCountBasis() {
        return updatable.DayCountBasis();
    }

    public String PaymentBasis() {
        return updatable.PaymentBasis();
    }

    public IRSPaymentFrequency PaymentFrequency() {
        return updatable.PaymentFrequency();
    }

    /**
     * The stub as its wire code.
     */
    public String Stub() {
        return IRSStubType.toString(updatable.Stub());
    }

    public IRSStartDate StartDate() {
        return updatable.StartDate();
    }

    public IRSEndDate EndDate() {
        return updatable.EndDate();
    }

    public IRSCalculationDates CalculationDates() {
        return updatable.CalculationDates();
    }

    public IRSPaymentDates PaymentDates() {
        return updatable.PaymentDates();
    }
}
