/*
 * Read-only view of one numbered output group, which holds a collection of hedge outputs. The
 * count, lookup by number and enumeration all read the same wrapped updatable record.
 * getMutableCopy provides an editable object.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

public class CFXDerivativeOutputsRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeOutputsRecord updatable;

	/**
	 * Refuses null so all delegations have a target.
	 */
	public CFXDerivativeOutputsRecord(CUpdatableFXDerivativeOutputsRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Builds a new updatable record instead of exposing the wrapped field.
	 */
	public CUpdatableFXDerivativeOutputsRecord getMutableCopy() {
		return new CUpdatableFXDerivativeOutputsRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public int NumHedgeOutputs() { return updatable.NumHedgeOutputs(); }

	/**
	 * The num is passed straight through; the wrapped record decides what an unknown number
	 * returns.
	 */
	public CFXDerivativeHedgeOutputsRecord HedgeOutputsWithNum(int num) { return updatable.HedgeOutputsWithNum(num); }

	public Enumeration<CFXDerivativeHedgeOutputsRecord> HedgeOutputs() { return updatable.HedgeOutputs(); }
}
