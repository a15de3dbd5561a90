package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only close-of-day notice: the date information that takes effect after the close.
 */
public class CCloseOfDayRecord implements ISPIDataRecord {

	private CUpdatableCloseOfDayRecord updatable;

	public CCloseOfDayRecord(CUpdatableCloseOfDayRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableCloseOfDayRecord getMutableCopy() {
		return new CUpdatableCloseOfDayRecord(updatable);
	}

	public CDateInfoRecord DateInfo() {
		return updatable.DateInfo();
	}
}
