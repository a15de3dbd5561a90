package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of the equivalent rates of a leg.
 */
public class FXEquivalentRatesRecord implements ISPIDataRecord {
	private UpdatableFXEquivalentRatesRecord updatable;

	public FXEquivalentRatesRecord(UpdatableFXEquivalentRatesRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXEquivalentRatesRecord getMutableCopy() {
		return new UpdatableFXEquivalentRatesRecord(updatable);
	}

	public Enumeration<FXEquivalentRateRecord> Rates() {
		return updatable.Rates();
	}
}
