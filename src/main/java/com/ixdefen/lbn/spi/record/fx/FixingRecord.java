package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a benchmark fixing: type, date, time and rate, each read from the wrapped
 * updatable record.
 */
public class FixingRecord implements ISPIDataRecord {
	private UpdatableFixingRecord updatable;

	public FixingRecord(UpdatableFixingRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFixingRecord getMutableCopy() {
		return new UpdatableFixingRecord(updatable);
	}

	public String Type() {
		return updatable.Type();
	}

	public String Date() {
		return updatable.Date();
	}

	public String Time() {
		return updatable.Time();
	}

	public String Rate() {
		return updatable.Rate();
	}
}
