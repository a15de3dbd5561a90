package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.DayOfWeek;

/**
 * Read-only view of a split value date.
 */
public class FXSplitValueDateRecord implements ISPIDataRecord {
	private UpdatableFXSplitValueDateRecord updatable;

	public FXSplitValueDateRecord(UpdatableFXSplitValueDateRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXSplitValueDateRecord getMutableCopy() {
		return new UpdatableFXSplitValueDateRecord(updatable);
	}

	public String getBaseDate() {
		return updatable.getBaseDate();
	}

	public DayOfWeek getBaseDay() {
		return updatable.getBaseDay();
	}

	public String getBaseType() {
		return updatable.getBaseType();
	}

	public String getTermsDate() {
		return updatable.getTermsDate();
	}

	public DayOfWeek getTermsDay() {
		return updatable.getTermsDay();
	}

	public String getTermsType() {
		return updatable.getTermsType();
	}
}
