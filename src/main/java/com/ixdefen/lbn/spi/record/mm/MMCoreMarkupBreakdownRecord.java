package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the core markup breakdown of a money market quote.
 */
public class MMCoreMarkupBreakdownRecord implements ISPIDataRecord {
	private UpdatableMMCoreMarkupBreakdownRecord updatable;

	public MMCoreMarkupBreakdownRecord(UpdatableMMCoreMarkupBreakdownRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableMMCoreMarkupBreakdownRecord getMutableCopy() {
		return new UpdatableMMCoreMarkupBreakdownRecord(updatable);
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
