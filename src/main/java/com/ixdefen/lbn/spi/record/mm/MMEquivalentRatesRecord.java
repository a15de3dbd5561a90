package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of the equivalent rates of a money market leg.
 */
public class MMEquivalentRatesRecord implements ISPIDataRecord {
	private UpdatableMMEquivalentRatesRecord updatable;

	public MMEquivalentRatesRecord(UpdatableMMEquivalentRatesRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableMMEquivalentRatesRecord getMutableCopy() {
		return new UpdatableMMEquivalentRatesRecord(updatable);
	}

	public Enumeration<MMEquivalentRateRecord> Rates() {
		return updatable.Rates();
	}
}
