package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the security identifier of a money market leg.
 */
public class MMIdentifierRecord implements ISPIDataRecord {
	private UpdatableMMIdentifierRecord updatable;

	public MMIdentifierRecord(UpdatableMMIdentifierRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableMMIdentifierRecord getMutableCopy() {
		return new UpdatableMMIdentifierRecord(updatable);
	}

	public MMIdentifierType Type() {
		return updatable.Type();
	}

	public String Identifier() {
		return updatable.Identifier();
	}

	public String Description() {
		return updatable.Description();
	}
}
