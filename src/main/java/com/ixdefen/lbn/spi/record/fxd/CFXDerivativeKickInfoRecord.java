/*
 * Read-only view of kick information: a kick value, its strike basis and a kick type. Each
 * accessor forwards to one wrapped updatable record, and getMutableCopy supplies an editable
 * object.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CFXDerivativeKickInfoRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeKickInfoRecord updatable;

	/**
	 * Null is refused so the accessors always have a record to call.
	 */
	public CFXDerivativeKickInfoRecord(CUpdatableFXDerivativeKickInfoRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Returns a newly constructed updatable record, not the wrapped field.
	 */
	public CUpdatableFXDerivativeKickInfoRecord getMutableCopy() {
		return new CUpdatableFXDerivativeKickInfoRecord(updatable);
	}

	public String Kick() {
		return updatable.Kick();
	}

	public FXDerivativeStrikeBasisType KickBasis() {
		return updatable.KickBasis();
	}

	public String KickType() {
		return updatable.KickType();
	}
}
