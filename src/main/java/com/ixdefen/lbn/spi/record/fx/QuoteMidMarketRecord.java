package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the mid-market rate of a quote.
 */
public class QuoteMidMarketRecord implements ISPIDataRecord {
	private UpdatableQuoteMidMarketRecord updatable;

	public QuoteMidMarketRecord(UpdatableQuoteMidMarketRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableQuoteMidMarketRecord getMutableCopy() {
		return new UpdatableQuoteMidMarketRecord(updatable);
	}

	public String AllIn() {
		return updatable.AllIn();
	}
}
