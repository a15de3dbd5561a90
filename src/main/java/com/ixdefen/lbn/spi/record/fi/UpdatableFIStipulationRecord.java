package com.ixdefen.lbn.spi.record.fi;

/**
 * Modifiable form of FIStipulationRecord.
 */
public class UpdatableFIStipulationRecord {

	/**
	 * Cached read-only form; it is built once and not rebuilt after changes.
	 */
	private FIStipulationRecord immutableInstance;

	/**
	 * Stipulation number.
	 */
	private Integer num;
	
	/**
	 * Type of stipulation.
	 */
	private String  type;

	/**
	 * Value of stipulation.
	 */
	private String  value;


	/** Creates an instance of UpdatableFIStipulationRecord */
	public UpdatableFIStipulationRecord() {
	}

	/**
	 * Create a copy of the given record.
	 * @param rec the record to copy
	 */
	public UpdatableFIStipulationRecord( UpdatableFIStipulationRecord rec ) {
		// The copy starts without a cached read-only record and builds its own on first request.
		this.num = rec.num;
		this.type = rec.type;
		this.value = rec.value;
	}


	public FIStipulationRecord getImmutableInstance() {
    	if (immutableInstance == null) {
    		immutableInstance = new FIStipulationRecord(this);
    	}
    	return immutableInstance;
    }


	// accessor methods:
    
    public          Integer Num() { return num; }
    /**
     * Accepts int only; a null Num is possible only before this setter is first called.
     */
    public void Num(int v) { num = v; }

    public String Type() { return type; }
    public void Type(String v) { type = v; }

    public String Value() {
        return value;
    }

    public void Value(String value) {
        this.value = value;
    }

}
