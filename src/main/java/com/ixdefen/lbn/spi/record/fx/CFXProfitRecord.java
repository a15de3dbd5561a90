package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the profit details of a deal.
 */
public class CFXProfitRecord implements ISPIDataRecord {
	private CUpdatableFXProfitRecord updatable;

	public CFXProfitRecord(CUpdatableFXProfitRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXProfitRecord getMutableCopy() {
		return new CUpdatableFXProfitRecord(updatable);
	}

	public String CCY() {
		return updatable.CCY();
	}

	public String Profit() {
		return updatable.Profit();
	}

	public String BaseRate() {
		return updatable.BaseRate();
	}

	public String BaseRateCCYPair() {
		return updatable.BaseRateCCYPair();
	}

	public String BaseCCYBidRate() {
		return updatable.BaseCCYBidRate();
	}

	public String BaseCCYAskRate() {
		return updatable.BaseCCYAskRate();
	}

	public String TermsRate() {
		return updatable.TermsRate();
	}

	public String TermsRateCCYPair() {
		return updatable.TermsRateCCYPair();
	}

	public String TermsCCYBidRate() {
		return updatable.TermsCCYBidRate();
	}

	public String TermsCCYAskRate() {
		return updatable.TermsCCYAskRate();
	}
}
