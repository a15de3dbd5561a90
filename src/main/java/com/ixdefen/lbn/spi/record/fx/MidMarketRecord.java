package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the mid-market rates of a deal.
 */
public class MidMarketRecord implements ISPIDataRecord {
	private UpdatableMidMarketRecord updatable;

	public MidMarketRecord(UpdatableMidMarketRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableMidMarketRecord getMutableCopy() {
		return new UpdatableMidMarketRecord(updatable);
	}

	public String SpotRate() {
		return updatable.SpotRate();
	}

	public String SwapRate() {
		return updatable.SwapRate();
	}
}
