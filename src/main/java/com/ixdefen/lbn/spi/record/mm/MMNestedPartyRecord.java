package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a nested party entry.
 */
public class MMNestedPartyRecord implements ISPIDataRecord {
	private UpdatableMMNestedPartyRecord updatable;

	public MMNestedPartyRecord(UpdatableMMNestedPartyRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableMMNestedPartyRecord getMutableCopy() {
		return new UpdatableMMNestedPartyRecord(updatable);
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
