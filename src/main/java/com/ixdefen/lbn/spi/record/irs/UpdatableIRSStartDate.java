package com.ixdefen.lbn.spi.record.irs;

/**
 * Class used for creating and updating instances of class IRSStartDate.<br>
 * The parameters for the fields are the same as those listed in IRSStartDate.
 * @see com.ixdefen.lbn.spi.record.irs.IRSStartDate
 */
public class UpdatableIRSStartDate {
	/**
	 * Created lazily and never reset, so setters called after the first getImmutableInstance are
	 * not reflected in it.
	 */
	private IRSStartDate immutableInstance;
	
    private String date;
    private IRSDateMovingConvention dateMovingConvention;
    private String center;
	

	/**
	 * Constructor.
	 */
	public UpdatableIRSStartDate() {
	}
	

	/**
	 * Copy constructor.
	 */
	public UpdatableIRSStartDate(UpdatableIRSStartDate src) {
		// All three fields are a String or an enum, so a reference copy is enough.
		this.date = src.date;
		this.dateMovingConvention = src.dateMovingConvention;
		this.center = src.center;
	}
	

	/**
	 * Returns an immutable IRSStartDate object with the properties
	 * given by this object.
	 */
	public IRSStartDate getImmutableInstance() {
		// Built once on the first call; set date, convention and center before calling.
		if (immutableInstance == null) {
			immutableInstance = new IRSStartDate(this);
		}

		return immutableInstance;
	}

	
    /**
     * Set/Get the Date field.
     */
    public final String Date() {
    	return date;
    }
    public final void Date(String value) {
    	this.date = value;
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
    
}
