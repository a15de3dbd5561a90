package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the profit details of a money market deal.
 */
public class CMMProfitRecord implements ISPIDataRecord {
	private CUpdatableMMProfitRecord updatable;

	public CMMProfitRecord(CUpdatableMMProfitRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableMMProfitRecord getMutableCopy() {
		return new CUpdatableMMProfitRecord(updatable);
	}

	public String CCY() {
		return updatable.CCY();
	}

	public String Profit() {
		return updatable.Profit();
	}

	public String Rate() {
		return updatable.Rate();
	}

	public String RateCCYPair() {
		return updatable.RateCCYPair();
	}
}
