package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one numbered equivalent rate entry.
 */
public class MMEquivalentRateRecord implements ISPIDataRecord {
	private UpdatableMMEquivalentRateRecord updatable;

	public MMEquivalentRateRecord(UpdatableMMEquivalentRateRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableMMEquivalentRateRecord getMutableCopy() {
		return new UpdatableMMEquivalentRateRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public String CurrencyPair() {
		return updatable.CurrencyPair();
	}

	public String Rate() {
		return updatable.Rate();
	}
}
