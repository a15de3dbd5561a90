package com.ixdefen.lbn.spi.record.irs;

/**
 * Mutable builder for the fixed-rate component of an IRS leg; IRSFixedComponent is its read-only
 * view.
 */
public class UpdatableIRSFixedComponent {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private IRSFixedComponent immutableInstance;

    private String businessDays;
    private String resetCalendar;
    private IRSEndOfMonthConvention endOfMonthConvention;
    private IRSDateMovingConvention dateMovingConvention;
    private IRSDayCountBasis dayCountBasis;
    private String paymentBasis;
    private IRSPaymentFrequency paymentFrequency;
    private IRSStubType stub;
    private UpdatableIRSStartDate startDate;
    private UpdatableIRSEndDate endDate;
    private UpdatableIRSCalculationDates calculationDates;
    private UpdatableIRSPaymentDates paymentDates;

    public UpdatableIRSFixedComponent() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public UpdatableIRSFixedComponent(UpdatableIRSFixedComponent source) {
        businessDays = source.businessDays;
        resetCalendar = source.resetCalendar;
        endOfMonthConvention = source.endOfMonthConvention;
        dateMovingConvention = source.dateMovingConvention;
        dayCountBasis = source.dayCountBasis;
        paymentBasis = source.paymentBasis;
        paymentFrequency = source.paymentFrequency;
        stub = source.stub;
        if (source.startDate != null) {
            startDate = new UpdatableIRSStartDate(source.startDate);
        }
        if (source.endDate != null) {
            endDate = new UpdatableIRSEndDate(source.endDate);
        }
        if (source.calculationDates != null) {
            calculationDates = new UpdatableIRSCalculationDates(source.calculationDates);
        }
        if (source.paymentDates != null) {
            paymentDates = new UpdatableIRSPaymentDates(source.paymentDates);
        }
    }

    public IRSFixedComponent getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new IRSFixedComponent(this);
        }
        return immutableInstance;
    }

    /**
     * The business days calendar of the component.
     */
    public String BusinessDays() {
        return businessDays;
    }

    public void BusinessDays(String value) {
        this.businessDays = value;
    }

    /**
     * The calendar used for resets.
     */
    public String ResetCalendar() {
        return resetCalendar;
    }

    public void ResetCalendar(String value) {
        this.resetCalendar = value;
    }

    /**
     * The end of month convention.
     */
    public IRSEndOfMonthConvention EndOfMonthConvention() {
        return endOfMonthConvention;
    }

    public void EndOfMonthConvention(IRSEndOfMonthConvention value) {
        this.endOfMonthConvention = value;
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
     * The day count basis.
     */
    public IRSDayCountBasis DayCountBasis() {
        return dayCountBasis;
    }

    public void DayCountBasis(IRSDayCountBasis value) {
        this.dayCountBasis = value;
    }

    /**
     * The basis payments are made on.
     */
    public String PaymentBasis() {
        return paymentBasis;
    }

    public void PaymentBasis(String value) {
        this.paymentBasis = value;
    }

    /**
     * The payment frequency.
     */
    public IRSPaymentFrequency PaymentFrequency() {
        return paymentFrequency;
    }

    public void PaymentFrequency(IRSPaymentFrequency value) {
        this.paymentFrequency = value;
    }

    /**
     * The stub period type.
     */
    public IRSStubType Stub() {
        return stub;
    }

    public void Stub(IRSStubType value) {
        this.stub = value;
    }

    /**
     * The start date, or null when none is set.
     */
    public IRSStartDate StartDate() {
        return startDate == null ? null : startDate.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void StartDate(UpdatableIRSStartDate value) {
        this.startDate = value;
    }

    /**
     * The end date, or null when none is set.
     */
    public IRSEndDate EndDate() {
        return endDate == null ? null : endDate.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void EndDate(UpdatableIRSEndDate value) {
        this.endDate = value;
    }

    /**
     * The calculation dates, or null when none is set.
     */
    public IRSCalculationDates CalculationDates() {
        return calculationDates == null ? null : calculationDates.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void CalculationDates(UpdatableIRSCalculationDates value) {
        this.calculationDates = value;
    }

    /**
     * The payment dates, or null when none is set.
     */
    public IRSPaymentDates PaymentDates() {
        return paymentDates == null ? null : paymentDates.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void PaymentDates(UpdatableIRSPaymentDates value) {
        this.paymentDates = value;
    }
}
