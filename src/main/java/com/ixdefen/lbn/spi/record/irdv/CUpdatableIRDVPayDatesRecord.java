/*
 * Mutable payment-date schedule record with primary and secondary frequencies, convention, center,
 * an offset relative to a date reference, a calendar reference and a date. A read-only counterpart
 * is built once by getImmutableInstance and cached. Fields are set through one-argument overloads
 * and read through no-argument overloads of the same name, and all start null.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVPayDatesRecord {
	private CIRDVPayDatesRecord								immutableInstance = null;

	private String											frequency;
	/**
	 * Separate Boolean kept beside frequency, so a caller can flag the frequency as unknown
	 * independently of the frequency string's value.
	 */
	private Boolean											frequencyIsUnknown;
	private String											secondaryFrequency;
	/**
	 * Same unknown flag, paired with secondaryFrequency.
	 */
	private Boolean											secondaryFrequencyIsUnknown;
	private String											convention;
	private String											center;
	/**
	 * Shared by reference in copies; not duplicated like a nested record.
	 */
	private CIRDVDateRelativeTo							payRelativeTo;
	private String											payDatesOffset;
	private String											calReference;
	private String											date;

	public CUpdatableIRDVPayDatesRecord() {
		super();
	}
	
	/**
	 * All ten fields are copied by reference with no nested records to rebuild. The cache starts
	 * empty, so the copy builds its own read-only instance. A null argument throws
	 * NullPointerException.
	 */
	public CUpdatableIRDVPayDatesRecord(CUpdatableIRDVPayDatesRecord updatableInstance) {
		super();
		frequency = updatableInstance.frequency;
		frequencyIsUnknown = updatableInstance.frequencyIsUnknown;
		secondaryFrequency = updatableInstance.secondaryFrequency;
		secondaryFrequencyIsUnknown = updatableInstance.secondaryFrequencyIsUnknown;
		convention = updatableInstance.convention;
		center = updatableInstance.center;
		payRelativeTo = updatableInstance.payRelativeTo;
		payDatesOffset = updatableInstance.payDatesOffset;
		calReference = updatableInstance.calReference;
		date = updatableInstance.date;
	}
	
	/**
	 * Built from the current fields on the first call; later changes made through setters leave
	 * the returned object as it was first returned.
	 */
	public CIRDVPayDatesRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new CIRDVPayDatesRecord(this);
		}
		return immutableInstance;
	}
	
	public String Frequency() {
		return frequency;
	}

	public void Frequency(String frequencyVal) {
		frequency = frequencyVal;
	}

	public Boolean FrequencyIsUnknown() {
		return frequencyIsUnknown;
	}

	public void FrequencyIsUnknown(Boolean frequencyIsUnknownVal) {
		frequencyIsUnknown = frequencyIsUnknownVal;
	}

	public String SecondaryFrequency() {
		return secondaryFrequency;
	}

	public void SecondaryFrequency(String secondaryFrequencyVal) {
		secondaryFrequency = secondaryFrequencyVal;
	}

	public Boolean SecondaryFrequencyIsUnknown() {
		return secondaryFrequencyIsUnknown;
	}

	public void SecondaryFrequencyIsUnknown(Boolean secondaryFrequencyIsUnknownVal) {
		secondaryFrequencyIsUnknown = secondaryFrequencyIsUnknownVal;
	}

	public String Convention() {
		return convention;
	}

	public void Convention(String conventionVal) {
		convention = conventionVal;
	}

	public String Center() {
		return center;
	}

	public void Center(String centerVal) {
		center = centerVal;
	}

	public CIRDVDateRelativeTo PayRelativeTo() {
		return payRelativeTo;
	}

	public void PayRelativeTo(CIRDVDateRelativeTo payRelativeToVal) {
		payRelativeTo = payRelativeToVal;
	}

	public String PayDatesOffset() {
		return payDatesOffset;
	}

	public void PayDatesOffset(String payDatesOffsetVal) {
		payDatesOffset = payDatesOffsetVal;
	}

	public String CalReference() {
		return calReference;
	}

	public void CalReference(String calReferenceVal) {
		calReference = calReferenceVal;
	}

	public String Date() {
		return date;
	}

	public void Date(String dateVal) {
		date = dateVal;
	}
}
