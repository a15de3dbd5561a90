package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the raw market rate of an indicative leg quote.
 */
public class FXLegRawMarketRateRecord implements ISPIDataRecord {
	private UpdatableFXLegRawMarketRateRecord updatable;

	public FXLegRawMarketRateRecord(UpdatableFXLegRawMarketRateRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXLegRawMarketRateRecord getMutableCopy() {
		return new UpdatableFXLegRawMarketRateRecord(updatable);
	}

	public String getSpotPrice() {
		return updatable.getSpotPrice();
	}

	public String getForwardPoints() {
		return updatable.getForwardPoints();
	}

	public String getAllIn() {
		return updatable.getAllIn();
	}
}
