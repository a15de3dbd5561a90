package com.ixdefen.lbn.spi.record.modification;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.query.CQueryCondition;

/**
 * Read-only deal modification: add a deal, or modify the deals that meet a condition.
 */
public class CDealModificationRecord implements ISPIDataRecord, IModificationRecord {

	private CUpdatableDealModificationRecord updatable;

	public CDealModificationRecord(CUpdatableDealModificationRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableDealModificationRecord getMutableCopy() {
		return new CUpdatableDealModificationRecord(updatable);
	}

	public CDealRecord Deal() {
		return updatable.Deal();
	}

	public CQueryCondition Condition() {
		return updatable.Condition();
	}

	/** The type as its wire code. */
	public String Type() {
		return CDealModificationType.toString(updatable.Type());
	}
}
