/*
 * Mutable record pairing a date string with a business-day convention value, with a read-only
 * counterpart built once by getImmutableInstance.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVRelevantDateRecord {
	private CIRDVRelevantDateRecord						immutableInstance = null;

	private String										date;
	private CIRDVBusinessDayConventionType				convention;

	public CUpdatableIRDVRelevantDateRecord() {
		super();
	}
	
	/**
	 * Copies both fields by reference and leaves the cache empty; a null argument throws
	 * NullPointerException.
	 */
	public CUpdatableIRDVRelevantDateRecord(CUpdatableIRDVRelevantDateRecord updatableInstance) {
		super();
		date = updatableInstance.date;
		convention = updatableInstance.convention;
	}
	
	/**
	 * First call builds the read-only record; later calls return it unchanged.
	 */
	public CIRDVRelevantDateRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new CIRDVRelevantDateRecord(this);
		}
		return immutableInstance;
	}
	
	final public String Date() {
		return date;
	}

	final public void Date(String dateVal) {
		date = dateVal;
	}

	final public CIRDVBusinessDayConventionType Convention() {
		return convention;
	}

	final public void Convention(CIRDVBusinessDayConventionType conventionVal) {
		convention = conventionVal;
	}
}
