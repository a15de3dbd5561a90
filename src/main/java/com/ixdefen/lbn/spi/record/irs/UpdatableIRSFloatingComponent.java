package com.ixdefen.lbn.spi.record.irs;

/**
 * Class used for creating and updating instances of class IRSFloatingComponent.<br>
 * The parameters for the fields are the same as those listed in IRSFloatingComponent.
 * @see com.ixdefen.lbn.spi.record.irs.IRSFloatingComponent
 */
public class UpdatableIRSFloatingComponent {
	/**
	 * Built once by getImmutableInstance and then kept; no setter clears it, so changes made after
	 * the first call do not reach the returned instance.
	 */
	private IRSFloatingComponent immutableInstance;
	
    private String businessDays;
    private String resetCalendar;
    private IRSEndOfMonthConvention endOfMonthConvention;
    private IRSDateMovingConvention dateMovingConvention;
    private IRSDayCountBasis dayCountBasis;
    private String paymentBasis;
    private IRSPaymentFrequency paymentFrequency;
    private String index;
    private IRSResetFrequency resetFrequency;
    private UpdatableIRSStartDate startDate;
    private UpdatableIRSEndDate endDate;
    private UpdatableIRSCalculationDates calculationDates;
    private UpdatableIRSPaymentDates paymentDates;
    private UpdatableIRSResetDates resetDates;
	

	/**
	 * Constructor.
	 */
	public UpdatableIRSFloatingComponent() {
	}
	
	
	/**
	 * Copy constructor.
	 */
	public UpdatableIRSFloatingComponent(UpdatableIRSFloatingComponent src) {
		// Scalar and enum fields are copied by reference; String and enum values cannot be
		// changed, so sharing them is harmless.
		this.businessDays = src.businessDays;
		this.resetCalendar = src.resetCalendar;
		this.endOfMonthConvention = src.endOfMonthConvention;
		this.dateMovingConvention = src.dateMovingConvention;
		this.dayCountBasis = src.dayCountBasis;
		this.paymentBasis = src.paymentBasis;
		this.paymentFrequency = src.paymentFrequency;
		this.index = src.index;
		this.resetFrequency = src.resetFrequency;

		// Deep copies for the other fields.
		if (src.startDate != null) {
			this.startDate = new UpdatableIRSStartDate(src.startDate);
		}
		if (src.endDate != null) {
			this.endDate = new UpdatableIRSEndDate(src.endDate);
		}
		if (src.calculationDates != null) {
			this.calculationDates = new UpdatableIRSCalculationDates(src.calculationDates);
		}
		if (src.paymentDates != null) {
			this.paymentDates = new UpdatableIRSPaymentDates(src.paymentDates);
		}
		if (src.resetDates != null) {
			this.resetDates = new UpdatableIRSResetDates(src.resetDates);
		}
	}
	
	
	/**
	 * Returns an immutable IRSFloatingComponent object with the properties
	 * given by this object.
	 */
	public IRSFloatingComponent getImmutableInstance() {
		// The instance is created on the first call only. Any setter called afterwards changes
		// this object but not the cached IRSFloatingComponent, so set every field before the first
		// call.
		if (immutableInstance == null) {
			immutableInstance = new IRSFloatingComponent(this);
		}

		return immutableInstance;
	}

    /**
     * Set/Get the BusinessDays field.
     */
    public final String BusinessDays() {
    	return businessDays;
    }
    public final void BusinessDays(String value) {
    	this.businessDays = value;
    }

    /**
     * Set/Get the ResetCalendar field.
     */
    public final String ResetCalendar() {
    	return resetCalendar;
    }
    public final void ResetCalendar(String value) {
    	this.resetCalendar = value;
    }

    /**
     * Set/Get the EndOfMonthConvention field.
     */
    public final IRSEndOfMonthConvention EndOfMonthConvention() {
    	return endOfMonthConvention;
    }
    public final void EndOfMonthConvention(IRSEndOfMonthConvention value) {
    	this.endOfMonthConvention = value;
    }

    /**
     * Set/Get the DateMovingConvention field.
     */
    public final IRSDateMovingConvention DateMovingConvention() {
    	return dateMovingConvention;
    }
    public final void DateMovingConvention(IRSDateMovingConvention value) {
    	this.dateMovingConvention = value;
    }

    /**
     * Set/Get the DayCountBasis field.
     */
    public final IRSDayCountBasis DayCountBasis() {
    	return dayCountBasis;
    }
    public final void DayCountBasis(IRSDayCountBasis value) {
    	this.dayCountBasis = value;
    }

    /**
     * Set/Get the PaymentBasis field.
     */
    public final String PaymentBasis() {
    	return paymentBasis;
    }
    public final void PaymentBasis(String value) {
    	this.paymentBasis = value;
    }

    /**
     * Set/Get the PaymentFrequency field.
     */
    public final IRSPaymentFrequency PaymentFrequency() {
    	return paymentFrequency;
    }
    public final void PaymentFrequency(IRSPaymentFrequency value) {
    	this.paymentFrequency = value;
    }

    /**
     * Set/Get the Index field.
     */
    public final String Index() {
    	return index;
    }
    public final void Index(String value) {
    	this.index = value;
    }

    /**
     * Set/Get the ResetFrequency field.
     */
    public final IRSResetFrequency ResetFrequency() {
    	return resetFrequency;
    }
    public final void ResetFrequency(IRSResetFrequency value) {
    	this.resetFrequency = value;
    }

    /**
     * Returns the nested object's own cached immutable instance, or null when no start date has
     * been set.
     */
    public final IRSStartDate StartDate() {
        if (startDate != null) {
            return startDate.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void StartDate(UpdatableIRSStartDate value) {
    	// Stores the caller's reference; later edits to value show through this object until
    	// either one builds its immutable instance.
    	this.startDate = value;
    }

    public final IRSEndDate EndDate() {
        if (endDate != null) {
            return endDate.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void EndDate(UpdatableIRSEndDate value) {
    	this.endDate = value;
    }

    public final IRSCalculationDates CalculationDates() {
        if (calculationDates != null) {
            return calculationDates.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void CalculationDates(UpdatableIRSCalculationDates value) {
    	this.calculationDates = value;
    }

    /**
     * Same null-or-cached pattern as StartDate; a payment dates object already frozen by an
     * earlier call is returned unchanged.
     */
    public final IRSPaymentDates PaymentDates() {
        if (paymentDates != null) {
            return paymentDates.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void PaymentDates(UpdatableIRSPaymentDates value) {
    	this.paymentDates = value;
    }

    /**
     * Null when no reset dates are set; otherwise the nested object's cached immutable instance.
     */
    public final IRSResetDates ResetDates() {
        if (resetDates != null) {
            return resetDates.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void ResetDates(UpdatableIRSResetDates value) {
    	this.resetDates = value;
    }
    
}
