/*
 * Read-only view of a nested party: its number, party value, ID source and role. Each accessor
 * forwards to one wrapped updatable record, and getMutableCopy yields an editable object.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CFXDerivativeNestedPartyRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeNestedPartyRecord updatable;

	/**
	 * Rejects null so every accessor can delegate without a null field.
	 */
	public CFXDerivativeNestedPartyRecord(CUpdatableFXDerivativeNestedPartyRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Creates a new updatable record from the wrapped one rather than returning the field.
	 */
	public CUpdatableFXDerivativeNestedPartyRecord getMutableCopy() {
		return new CUpdatableFXDerivativeNestedPartyRecord(updatable);
	}

	/**
	 * Boxed Integer, returned unchanged from the wrapped record.
	 */
	public Integer Num() {
		return updatable.Num();
	}

	public String Party() {
		return updatable.Party();
	}

	public String PartyIdSource() {
		return updatable.PartyIdSource();
	}

	public String Role() {
		return updatable.Role();
	}
}
