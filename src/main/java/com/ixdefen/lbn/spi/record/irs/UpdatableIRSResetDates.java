package com.ixdefen.lbn.spi.record.irs;

/**
 * Class used for creating and updating instances of class IRSResetDates.<br>
 * The parameters for the fields are the same as those listed in IRSResetDates.
 * @see com.ixdefen.lbn.spi.record.irs.IRSResetDates
 */
public class UpdatableIRSResetDates {
	/**
	 * Built once by getImmutableInstance; later setter calls do not update it.
	 */
	private IRSResetDates immutableInstance;
	
    private IRSDateMovingConvention dateMovingConvention;
    private String center;
    private IRSPaymentFrequency frequency;
    private IRSRelativeToDate resetRelativeTo;
    private UpdatableIRSFixingDate fixingDate;
	

	/**
	 * Constructor.
	 */
	public UpdatableIRSResetDates() {
	}
	

	/**
	 * Copy constructor.
	 */
	public UpdatableIRSResetDates(UpdatableIRSResetDates src) {
		// Only fixingDate needs a new object; the other fields are Strings or enums.
		this.dateMovingConvention = src.dateMovingConvention;
		this.center = src.center;
		this.frequency = src.frequency;
		this.resetRelativeTo = src.resetRelativeTo;

		// Deep copy for the fixingDate field.
		if (src.fixingDate != null) {
			this.fixingDate = new UpdatableIRSFixingDate(src.fixingDate);
		}
	}
	

	/**
	 * Returns an immutable IRSResetDates object with the properties
	 * given by this object.
	 */
	public IRSResetDates getImmutableInstance() {
		// Cached on the first call; set fixingDate and the other fields first.
		if (immutableInstance == null) {
			immutableInstance = new IRSResetDates(this);
		}

		return immutableInstance;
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
     * Set/Get the Center field.
     */
    public final String Center() {
    	return center;
    }
    public final void Center(String value) {
    	this.center = value;
    }

    /**
     * Set/Get the Frequency field.
     */
    public final IRSPaymentFrequency Frequency() {
    	return frequency;
    }
    public final void Frequency(IRSPaymentFrequency value) {
    	this.frequency = value;
    }

    /**
     * Set/Get the ResetRelativeTo field.
     */
    public final IRSRelativeToDate ResetRelativeTo() {
    	return resetRelativeTo;
    }
    public final void ResetRelativeTo(IRSRelativeToDate value) {
    	this.resetRelativeTo = value;
    }

    /**
     * Null when no fixing date is set; otherwise the fixing date's own cached immutable instance.
     */
    public final IRSFixingDate FixingDate() {
        if (fixingDate != null) {
            return fixingDate.getImmutableInstance();
        }
        return null;
    }

    /**
     * This method does a shallow copy of the object. Any updates to the object calling this method
     * will also be reflected in the passed-in parameter. This object can share its reference with
     * other object(s) if its properties are unmodifiable, since immutable instance(s) will be
     * created upon invoking getImmutableInstance().
     */
    public final void FixingDate(UpdatableIRSFixingDate value) {
    	this.fixingDate = value;
    }
    
}
