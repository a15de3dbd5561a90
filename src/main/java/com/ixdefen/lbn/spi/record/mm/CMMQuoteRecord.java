package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a money market quote.
 */
public class CMMQuoteRecord implements ISPIDataRecord {
	private CUpdatableMMQuoteRecord updatable;

	public CMMQuoteRecord(CUpdatableMMQuoteRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableMMQuoteRecord getMutableCopy() {
		return new CUpdatableMMQuoteRecord(updatable);
	}

	public String AllIn() {
		return updatable.AllIn();
	}

	public String Factor() {
		return updatable.Factor();
	}

	public Integer TimeToLive() {
		return updatable.TimeToLive();
	}
}
