package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a money market leg's currency with its profit and dealt amounts.
 */
public class CMMEquivalentAmountsRecord implements ISPIDataRecord {
	private CUpdatableMMEquivalentAmountsRecord updatable;

	public CMMEquivalentAmountsRecord(CUpdatableMMEquivalentAmountsRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableMMEquivalentAmountsRecord getMutableCopy() {
		return new CUpdatableMMEquivalentAmountsRecord(updatable);
	}

	public String CCY() {
		return updatable.CCY();
	}

	public String Profit() {
		return updatable.Profit();
	}

	public String Dealt() {
		return updatable.Dealt();
	}
}
