package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the core spot and forward markup components.
 */
public class FXCoreMarkupBreakdownRecord implements ISPIDataRecord {
	private UpdatableFXCoreMarkupBreakdownRecord updatable;

	public FXCoreMarkupBreakdownRecord(UpdatableFXCoreMarkupBreakdownRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXCoreMarkupBreakdownRecord getMutableCopy() {
		return new UpdatableFXCoreMarkupBreakdownRecord(updatable);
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
}
