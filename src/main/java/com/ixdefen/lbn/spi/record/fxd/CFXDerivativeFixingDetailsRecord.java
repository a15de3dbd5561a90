/*
 * Read-only view of fixing details: where, when and in which currency a rate is fixed, plus a
 * primary and a secondary rate reference. Every value is a string forwarded unchanged from one
 * wrapped updatable record. Unlike the sibling record views, this class offers no getMutableCopy.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CFXDerivativeFixingDetailsRecord implements ISPIDataRecord {
	private CUpdatableFXDerivativeFixingDetailsRecord updatable;

	/**
	 * Null is rejected up front, so the accessors always have a record to delegate to.
	 */
	public CFXDerivativeFixingDetailsRecord(CUpdatableFXDerivativeFixingDetailsRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	public String FixingCenter() {
		return updatable.FixingCenter();
	}

	public String FixingDate() {
		return updatable.FixingDate();
	}

	public String FixingSettlementCcy() {
		return updatable.FixingSettlementCcy();
	}

	public String FixingTime() {
		return updatable.FixingTime();
	}

	/**
	 * The primary and secondary references each read three parallel strings: page, source and
	 * text.
	 */
	public String PrimaryFixingRatePage() {
		return updatable.PrimaryFixingRatePage();
	}

	public String PrimaryFixingRateSource() {
		return updatable.PrimaryFixingRateSource();
	}

	public String PrimaryFixingRateText() {
		return updatable.PrimaryFixingRateText();
	}

	public String SecondaryFixingRatePage() {
		return updatable.SecondaryFixingRatePage();
	}

	public String SecondaryFixingRateSource() {
		return updatable.SecondaryFixingRateSource();
	}

	public String SecondaryFixingRateText() {
		return updatable.SecondaryFixingRateText();
	}

}
