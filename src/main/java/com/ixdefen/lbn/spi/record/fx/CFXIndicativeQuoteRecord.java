package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of an indicative quote, each value read from the wrapped updatable record.
 */
public class CFXIndicativeQuoteRecord implements ISPIDataRecord {
	private CUpdatableFXIndicativeQuoteRecord updatable;

	public CFXIndicativeQuoteRecord(CUpdatableFXIndicativeQuoteRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXIndicativeQuoteRecord getMutableCopy() {
		return new CUpdatableFXIndicativeQuoteRecord(updatable);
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

	public Integer TimeToLive() {
		return updatable.TimeToLive();
	}

	public String Reference() {
		return updatable.Reference();
	}

	public String ReferenceSpot() {
		return updatable.ReferenceSpot();
	}

	public String ReferenceForwards() {
		return updatable.ReferenceForwards();
	}

	public String ReferenceAllIn() {
		return updatable.ReferenceAllIn();
	}

	public String Slippage() {
		return updatable.Slippage();
	}

	public String LimitOrderMarkup() {
		return updatable.LimitOrderMarkup();
	}
}
