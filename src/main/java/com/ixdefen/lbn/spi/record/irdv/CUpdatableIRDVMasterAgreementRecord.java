/*
 * Mutable master agreement record of a type and a date, both strings. getImmutableInstance builds
 * its read-only counterpart once and returns that same object afterwards.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVMasterAgreementRecord {
	private CIRDVMasterAgreementRecord						immutableInstance = null;

	private String											type;
	private String											date;

	public CUpdatableIRDVMasterAgreementRecord() {
		super();
	}
	
	/**
	 * Copies both strings and leaves the cache empty; a null argument throws NullPointerException.
	 */
	public CUpdatableIRDVMasterAgreementRecord(CUpdatableIRDVMasterAgreementRecord updatableInstance) {
		super();
		type = updatableInstance.type;
		date = updatableInstance.date;
	}
	
	public CIRDVMasterAgreementRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new CIRDVMasterAgreementRecord(this);
		}
		return immutableInstance;
	}
	
	final public String Type() {
		return type;
	}

	final public void Type(String typeVal) {
		type = typeVal;
	}

	final public String Date() {
		return date;
	}

	final public void Date(String dateVal) {
		date = dateVal;
	}

}
