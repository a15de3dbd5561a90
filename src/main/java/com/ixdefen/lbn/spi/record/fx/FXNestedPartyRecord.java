package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a nested party entry.
 */
public class FXNestedPartyRecord implements ISPIDataRecord {
	private UpdatableFXNestedPartyRecord updatable;

	public FXNestedPartyRecord(UpdatableFXNestedPartyRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXNestedPartyRecord getMutableCopy() {
		return new UpdatableFXNestedPartyRecord(updatable);
	}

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
