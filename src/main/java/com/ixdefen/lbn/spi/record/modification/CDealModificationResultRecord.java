package com.ixdefen.lbn.spi.record.modification;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CAckNakRecord;

/**
 * Read-only result of a deal modification or modification transaction.
 */
public class CDealModificationResultRecord implements ISPIDataRecord {

	private CUpdatableDealModificationResultRecord updatable;

	public CDealModificationResultRecord(CUpdatableDealModificationResultRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableDealModificationResultRecord getMutableCopy() {
		return new CUpdatableDealModificationResultRecord(updatable);
	}

	public CAckNakRecord AckNak() {
		return updatable.AckNak();
	}
}
