package com.ixdefen.lbn.spi.record.irs;

/**
 * Class used for creating and updating instances of class IRSQuote.<br>
 * The parameters for the fields are the same as those listed in IRSQuote.
 * @see com.ixdefen.lbn.spi.record.irs.IRSQuote
 */
public class UpdatableIRSQuote {
	/**
	 * Cached after the first getImmutableInstance call; later setter calls leave it stale.
	 */
	private IRSQuote immutableInstance;
	
    private IRSQuoteSide side;
    private String price;
    private String spread;
    private String quantity;
    private String adjustedPrice;
    private String adjustedSpread;
    private String fee;
    private String quoteReference;
	
	
	/**
	 * Constructor.
	 */
	public UpdatableIRSQuote() {
	}
	

	/**
	 * Copy constructor.
	 */
	public UpdatableIRSQuote(UpdatableIRSQuote src) {
		// Every field is a String or an enum, so copying the references gives an independent copy.
		// quoteReference is copied as well, so the copy refers to the same quote.
		this.side = src.side;
		this.price = src.price;
		this.spread = src.spread;
		this.quantity = src.quantity;
		this.adjustedPrice = src.adjustedPrice;
		this.adjustedSpread = src.adjustedSpread;
		this.fee = src.fee;
		this.quoteReference = src.quoteReference;
	}
	

	/**
	 * Returns an immutable IRSQuote object with the properties
	 * given by this object.
	 */
	public IRSQuote getImmutableInstance() {
		// The immutable instance is built on the first call and reused; populate price, spread and
		// adjustments before calling.
		if (immutableInstance == null) {
			immutableInstance = new IRSQuote(this);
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
     * Set the Spread field.
     */
    public final void Spread(String value) {
    	this.spread = value;
    }
    
    /**
     * Get the Spread field.
     */
    public final String Spread() {
    	return spread;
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
     * Set/Get the Fee field.
     */
    public final String Fee() {
    	return fee;
    }
    public final void Fee(String value) {
    	this.fee = value;
    }

    /**
     * Set/Get the AdjustedPrice field.
     */
    public final String AdjustedPrice() {
    	return adjustedPrice;
    }
    public final void AdjustedPrice(String value) {
    	this.adjustedPrice = value;
    }

    /**
     * Set/Get the AdjustedSpread field.
     */
    public final String AdjustedSpread() {
    	return adjustedSpread;
    }
    public final void AdjustedSpread(String value) {
    	this.adjustedSpread = value;
    }

    /**
     * Set/Get the QuoteReference field.
     */
    public final String QuoteReference() {
    	return quoteReference;
    }
    public final void QuoteReference(String value) {
    	this.quoteReference = value;
    }
    
}
