package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a currency with its profit and dealt amounts.
 */
public class CFXEquivalentAmountsRecord implements ISPIDataRecord {
	private CUpdatableFXEquivalentAmountsRecord updatable;

	public CFXEquivalentAmountsRecord(CUpdatableFXEquivalentAmountsRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXEquivalentAmountsRecord getMutableCopy() {
		return new CUpdatableFXEquivalentAmountsRecord(updatable);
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
