/*
 * Read-only view of knock information: a knock value, its strike basis and a knock type. Every
 * accessor forwards to one wrapped updatable record, and edits go through the object that
 * getMutableCopy returns.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CFXDerivativeKnockInfoRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeKnockInfoRecord updatable;

	/**
	 * Refuses null, so later delegation always has a target.
	 */
	public CFXDerivativeKnockInfoRecord(CUpdatableFXDerivativeKnockInfoRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Builds a new updatable record from the wrapped one instead of exposing the field.
	 */
	public CUpdatableFXDerivativeKnockInfoRecord getMutableCopy() {
		return new CUpdatableFXDerivativeKnockInfoRecord(updatable);
	}

	public String Knock() {
		return updatable.Knock();
	}

	public FXDerivativeStrikeBasisType KnockBasis() {
		return updatable.KnockBasis();
	}

	public String KnockType() {
		return updatable.KnockType();
	}
}
