package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the original quote of a leg.
 */
public class FXOriginalQuoteRecord implements ISPIDataRecord {
	private UpdatableFXOriginalQuoteRecord updatable;

	public FXOriginalQuoteRecord(UpdatableFXOriginalQuoteRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXOriginalQuoteRecord getMutableCopy() {
		return new UpdatableFXOriginalQuoteRecord(updatable);
	}

	public String SpotPrice() {
		return updatable.SpotPrice();
	}

	public String ForwardPoints() {
		return updatable.ForwardPoints();
	}

	public String AllIn() {
		return updatable.AllIn();
	}

	public QuoteMidMarketRecord QuoteMidMarket() {
		return updatable.QuoteMidMarket();
	}
}
