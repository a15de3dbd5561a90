package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a markup breakdown, each part read from the wrapped updatable record.
 */
public class FXMarkupBreakdownRecord implements ISPIDataRecord {
	private UpdatableFXMarkupBreakdownRecord updatable;

	public FXMarkupBreakdownRecord(UpdatableFXMarkupBreakdownRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXMarkupBreakdownRecord getMutableCopy() {
		return new UpdatableFXMarkupBreakdownRecord(updatable);
	}

	public String CustomerSpotMarkup() {
		return updatable.CustomerSpotMarkup();
	}

	public String VolumeSpotMarkup() {
		return updatable.VolumeSpotMarkup();
	}

	public String BaseSpotMarkup() {
		return updatable.BaseSpotMarkup();
	}

	public String SlippageSpotMarkup() {
		return updatable.SlippageSpotMarkup();
	}

	public String BranchSpotMarkup() {
		return updatable.BranchSpotMarkup();
	}

	public String CustomerForwardMarkup() {
		return updatable.CustomerForwardMarkup();
	}

	public String VolumeForwardMarkup() {
		return updatable.VolumeForwardMarkup();
	}

	public String BaseForwardMarkup() {
		return updatable.BaseForwardMarkup();
	}

	public String BranchForwardMarkup() {
		return updatable.BranchForwardMarkup();
	}

	public String SightBillMarkup() {
		return updatable.SightBillMarkup();
	}
}
