/*
 * Holds the editable reset-date settings of a trade: frequency, an unknown-frequency flag, an
 * optional fixing record, convention, center, the date resets are relative to, and a calendar
 * reference. getImmutableInstance builds and caches a read-only view, and Fixing hands out the
 * fixing record's own immutable view or null.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVResetDatesRecord {
	
	/**
	 * Created by the first getImmutableInstance call and reused by later calls.
	 */
	private CIRDVResetDatesRecord immutableInstance;

	private String frequency;
	private Boolean frequencyIsUnknown;
	private CUpdatableIRDVFixingRecord updatableFixing;
	private String convention;
	private String center;
	private CIRDVDateRelativeTo resetRelativeTo;
	private String calReference;

	public CUpdatableIRDVResetDatesRecord(){}

	/**
	 * Makes a new fixing record only when the source has one, so a missing fixing stays null. The
	 * resetRelativeTo value is shared by reference, not copied.
	 */
	public CUpdatableIRDVResetDatesRecord(CUpdatableIRDVResetDatesRecord copyFrom){
		frequency = copyFrom.frequency;
		frequencyIsUnknown = copyFrom.frequencyIsUnknown;
		convention = copyFrom.convention;
		center = copyFrom.center;
		resetRelativeTo = copyFrom.resetRelativeTo;
		calReference = copyFrom.calReference;
		if(copyFrom.updatableFixing != null) {
			updatableFixing = new CUpdatableIRDVFixingRecord(copyFrom.updatableFixing);
		}
	}

	/**
	 * Builds the view once; setters called later do not clear the cached object.
	 */
	public CIRDVResetDatesRecord getImmutableInstance(){
		if(immutableInstance == null){
			immutableInstance = new CIRDVResetDatesRecord(this);
		}
		return immutableInstance;
	}

	/** Reset frequency. */
	public String Frequency(){return frequency;}
	public void Frequency(String frequency){this.frequency=frequency;}
	/** Whether the frequency is unknown. */
	public Boolean FrequencyIsUnknown(){return frequencyIsUnknown;}
	public void FrequencyIsUnknown(Boolean frequencyIsUnknown){this.frequencyIsUnknown=frequencyIsUnknown;}
	/** Fixing record if one exists. */
	public CUpdatableIRDVFixingRecord UpdatableIRDVFixing(){return updatableFixing;}
	/** Fixing record if one exists. */
	final public CIRDVFixingRecord Fixing(){
		if(updatableFixing != null){
			return updatableFixing.getImmutableInstance();
		}
		return null;
	}
	/**
	 * Stores the caller's object itself, so later edits to it through that reference reach this
	 * record.
	 */
	final public void Fixing(CUpdatableIRDVFixingRecord updatableFixing){this.updatableFixing=updatableFixing;}
	/** Business day convention. */
	public String Convention(){return convention;}
	public void Convention(String convention){this.convention=convention;}
	/** Holiday centers. */
	public String Center(){return center;}
	public void Center(String center){this.center=center;}
	/** The date resets are relative to. */
	public CIRDVDateRelativeTo ResetRelativeTo(){return resetRelativeTo;}
	public void ResetRelativeTo(CIRDVDateRelativeTo resetRelativeTo){this.resetRelativeTo=resetRelativeTo;}
	/** Calendar reference. */
	public String CalReference(){return calReference;}
	public void CalReference(String calReference){this.calReference=calReference;}
}
