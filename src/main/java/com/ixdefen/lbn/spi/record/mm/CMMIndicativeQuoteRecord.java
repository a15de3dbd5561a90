package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of an indicative money market quote.
 */
public class CMMIndicativeQuoteRecord implements ISPIDataRecord {
	private CUpdatableMMIndicativeQuoteRecord updatable;

	public CMMIndicativeQuoteRecord(CUpdatableMMIndicativeQuoteRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableMMIndicativeQuoteRecord getMutableCopy() {
		return new CUpdatableMMIndicativeQuoteRecord(updatable);
	}

	public String AllIn() {
		return updatable.AllIn();
	}

	public Integer TimeToLive() {
		return updatable.TimeToLive();
	}

	public String RiskRate() {
		return updatable.RiskRate();
	}
}
