package com.ixdefen.lbn.spi.record.irs;

/**
 * Class used for creating and updating instances of class IRSRequirement.<br>
 * The parameters for the fields are the same as those listed in IRSRequirement.
 * @see com.ixdefen.lbn.spi.record.irs.IRSRequirement
 */
public class UpdatableIRSRequirement {
	/**
	 * Cached once; AddRequirement on the leg may set Num after this has been built, and the cached
	 * value does not see that change.
	 */
	private IRSRequirement immutableInstance;
	
	private Integer num;
    private Boolean takerBuys;
    private String quantity;
    private String quantityFilled;
    private String quantityOutstanding;
    private String takerAccount;
    private String takerAccountFullName;
    private String takerCustomer;
    private String takerCustomerFullName;
	

	/**
	 * Constructor.
	 */
	public UpdatableIRSRequirement() {
	}

	/**
	 * Copy constructor.
	 */
	public UpdatableIRSRequirement(UpdatableIRSRequirement src) {
		// Num is copied too, so a copied requirement keeps its position key when added to another
		// leg.
		this.num = src.num;
		this.takerBuys = src.takerBuys;
		this.quantity = src.quantity;
		this.quantityFilled = src.quantityFilled;
		this.quantityOutstanding = src.quantityOutstanding;
		this.takerAccount = src.takerAccount;
		this.takerAccountFullName = src.takerAccountFullName;
		this.takerCustomer = src.takerCustomer;
		this.takerCustomerFullName = src.takerCustomerFullName;
	}
	

	/**
	 * Returns an immutable IRSRequirement object with the properties
	 * given by this object.
	 */
	public IRSRequirement getImmutableInstance() {
		// Built on the first call only. The leg's Requirements enumeration calls this method, so
		// enumerating freezes each requirement's current values.
		if (immutableInstance == null) {
			immutableInstance = new IRSRequirement(this);
		}

		return immutableInstance;
	}

	
    /**
     * Set/Get the Num field.
     */
    public Integer Num() {
    	return num;
    }
    /**
     * Takes a primitive, so it cannot clear Num. A null Num is what makes
     * UpdatableIRSLeg.AddRequirement assign one.
     */
    public void Num(int value) {
    	this.num = value;
    }

    /**
     * Set/Get the TakerBuys field.
     */
    public Boolean TakerBuys() {
    	return takerBuys;
    }
    public void TakerBuys(Boolean value) {
    	this.takerBuys = value;
    }

    /**
     * Set/Get the Quantity field.
     */
    public final String Quantity() {
    	return quantity;
    }
    public final void Quantity(String value) {
    	this.quantity = value;
    }

    /**
     * Set/Get the QuantityFilled field.
     */
    public final String QuantityFilled() {
    	return quantityFilled;
    }
    public final void QuantityFilled(String value) {
    	this.quantityFilled = value;
    }

    /**
     * Set/Get the QuantityOutstanding field.
     */
    public final String QuantityOutstanding() {
    	return quantityOutstanding;
    }
    public final void QuantityOutstanding(String value) {
    	this.quantityOutstanding = value;
    }

    /**
     * Set/Get the TakerAccount field.
     */
    public String TakerAccount() {
    	return takerAccount;
    }
    public final void TakerAccount(String value) {
    	this.takerAccount = value;
    }

    /**
     * Set/Get the TakerAccountFullName field.
     */
    public String TakerAccountFullName() {
    	return takerAccountFullName;
    }
    public final void TakerAccountFullName(String value) {
    	this.takerAccountFullName = value;
    }

    /**
     * Set/Get the TakerCustomer field.
     */
    public String TakerCustomer() {
    	return takerCustomer;
    }
    public final void TakerCustomer(String value) {
    	this.takerCustomer = value;
    }

    /**
     * Set/Get the TakerCustomerFullName field.
     */
    public String TakerCustomerFullName() {
    	return takerCustomerFullName;
    }
    public final void TakerCustomerFullName(String value) {
    	this.takerCustomerFullName = value;
    }
    
}
