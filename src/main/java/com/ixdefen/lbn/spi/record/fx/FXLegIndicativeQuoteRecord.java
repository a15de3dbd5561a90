package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the indicative quote of a leg.
 */
public class FXLegIndicativeQuoteRecord implements ISPIDataRecord {
	private UpdatableFXLegIndicativeQuoteRecord updatable;

	public FXLegIndicativeQuoteRecord(UpdatableFXLegIndicativeQuoteRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXLegIndicativeQuoteRecord getMutableCopy() {
		return new UpdatableFXLegIndicativeQuoteRecord(updatable);
	}

	public FXLegRawMarketRateRecord getRawMarketRate() {
		return updatable.getRawMarketRate();
	}
}
