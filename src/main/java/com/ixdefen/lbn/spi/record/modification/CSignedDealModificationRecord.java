package com.ixdefen.lbn.spi.record.modification;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CSignedDealRecord;

/**
 * Read-only modification carried by a signed deal.
 */
public class CSignedDealModificationRecord implements ISPIDataRecord, IModificationRecord {

	private CUpdatableSignedDealModificationRecord updatable;

	public CSignedDealModificationRecord(CUpdatableSignedDealModificationRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableSignedDealModificationRecord getMutableCopy() {
		return new CUpdatableSignedDealModificationRecord(updatable);
	}

	public CSignedDealRecord Deal() {
		return updatable.Deal();
	}

	/** The type as its wire code. */
	public String Type() {
		return CDealModificationType.toString(updatable.Type());
	}
}
