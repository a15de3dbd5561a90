package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of the floating-rate component of an IRS leg; every getter reads the wrapped
 * UpdatableIRSFloatingComponent.
 */
public class IRSFloatingComponent {

    private UpdatableIRSFloatingComponent updatable;

    public IRSFloatingComponent(UpdatableIRSFloatingComponent updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSFloatingComponent getMutableCopy() {
        return new UpdatableIRSFloatingComponent(updatable);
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

    public String Index() {
        return updatable.Index();
    }

    public IRSResetFrequency ResetFrequency() {
        return updatable.ResetFrequency();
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

    public IRSResetDates ResetDates() {
        return updatable.ResetDates();
    }
}
