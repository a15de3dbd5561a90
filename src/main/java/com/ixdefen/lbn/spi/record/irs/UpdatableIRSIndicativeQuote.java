package com.ixdefen.lbn.spi.record.irs;

/**
 * Class used for creating and updating instances of class IRSIndicativeQuote.<br>
 * The parameters for the fields are the same as those listed in IRSIndicativeQuote.
 * @see com.ixdefen.lbn.spi.record.irs.IRSIndicativeQuote
 */
public class UpdatableIRSIndicativeQuote {
	/**
	 * Built once and kept; setters called after getImmutableInstance do not change the instance
	 * already returned.
	 */
	private IRSIndicativeQuote immutableInstance;
	
    private IRSQuoteSide side;
    private String price;
    private String quantity;
	
	/**
	 * Constructor.
	 */
	public UpdatableIRSIndicativeQuote() {
	}
	
	
	/**
	 * Copy constructor.
	 */
	public UpdatableIRSIndicativeQuote(UpdatableIRSIndicativeQuote src) {
		// All three fields are Strings or an enum, so a field-by-field copy is enough for
		// independence.
		this.side = src.side;
		this.price = src.price;
		this.quantity = src.quantity;
	}


	/**
	 * Returns an immutable IRSIndicativeQuote object with the properties
	 * given by this object.
	 */
	public IRSIndicativeQuote getImmutableInstance() {
		// Cached on the first call; set side, price and quantity before calling.
		if (immutableInstance == null) {
			immutableInstance = new IRSIndicativeQuote(this);
		}

		return immutableInstance;
	}

    /**
     * Set/Get the Side field.
     */
    public final IRSQuoteSide Side() {
    	return side;
    }
    public final void Side(IRSQuoteSide value) {
    	this.side = value;
    }

    /**
     * Set/Get the Price field.
     */
    public final String Price() {
    	return price;
    }
    public final void Price(String value) {
    	this.price = value;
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
	
}
