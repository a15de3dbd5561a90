package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the markup breakdown of a money market quote.
 */
public class MMMarkupBreakdownRecord implements ISPIDataRecord {
	private UpdatableMMMarkupBreakdownRecord updatable;

	public MMMarkupBreakdownRecord(UpdatableMMMarkupBreakdownRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableMMMarkupBreakdownRecord getMutableCopy() {
		return new UpdatableMMMarkupBreakdownRecord(updatable);
	}

	public String BaseMarkup() {
		return updatable.BaseMarkup();
	}

	public String VolumeMarkup() {
		return updatable.VolumeMarkup();
	}

	public String CustomerMarkup() {
		return updatable.CustomerMarkup();
	}

	public String BranchMarkup() {
		return updatable.BranchMarkup();
	}
}
