package com.ixdefen.lbn.spi.record.irs;

/**
 * Class used for creating and updating instances of class IRSPaymentDates.<br>
 * The parameters for the fields are the same as those listed in IRSPaymentDates.
 * @see com.ixdefen.lbn.spi.record.irs.IRSPaymentDates
 */
public class UpdatableIRSPaymentDates {
	/**
	 * Created on the first getImmutableInstance call and never cleared, so later setter calls do
	 * not update it.
	 */
	private IRSPaymentDates immutableInstance;
	
    private IRSDateMovingConvention dateMovingConvention;
    private String center;
    private IRSPaymentFrequency frequency;
    private IRSRelativeToDate paymentRelativeTo;
	

	/**
	 * Constructor.
	 */
	public UpdatableIRSPaymentDates() {
	}
	

	/**
	 * Copy constructor.
	 */
	public UpdatableIRSPaymentDates(UpdatableIRSPaymentDates src) {
		// Fields are Strings or enums, so sharing the references keeps the copy independent of the
		// source.
		this.dateMovingConvention = src.dateMovingConvention;
		this.center = src.center;
		this.frequency = src.frequency;
		this.paymentRelativeTo = src.paymentRelativeTo;
	}
	

	/**
	 * Returns an immutable IRSPaymentDates object with the properties
	 * given by this object.
	 */
	public IRSPaymentDates getImmutableInstance() {
		// Set every field before the first call, because the result is cached.
		if (immutableInstance == null) {
			immutableInstance = new IRSPaymentDates(this);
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
     * Set/Get the PaymentRelativeTo field.
     */
    public final IRSRelativeToDate PaymentRelativeTo() {
    	return paymentRelativeTo;
    }
    public final void PaymentRelativeTo(IRSRelativeToDate value) {
    	this.paymentRelativeTo = value;
    }
    
}
