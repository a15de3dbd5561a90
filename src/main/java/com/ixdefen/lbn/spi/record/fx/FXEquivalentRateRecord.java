package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one numbered equivalent rate entry.
 */
public class FXEquivalentRateRecord implements ISPIDataRecord {
	private UpdatableFXEquivalentRateRecord updatable;

	public FXEquivalentRateRecord(UpdatableFXEquivalentRateRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXEquivalentRateRecord getMutableCopy() {
		return new UpdatableFXEquivalentRateRecord(updatable);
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
