package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the quote of a cross component.
 */
public class CFXCrossQuoteRecord implements ISPIDataRecord {
	private CUpdatableFXQuoteRecord updatable;

	public CFXCrossQuoteRecord(CUpdatableFXQuoteRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXQuoteRecord getMutableCopy() {
		return new CUpdatableFXQuoteRecord(updatable);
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
}
