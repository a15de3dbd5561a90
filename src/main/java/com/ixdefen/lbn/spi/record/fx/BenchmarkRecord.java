package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a leg benchmark and its fixing.
 */
public class BenchmarkRecord implements ISPIDataRecord {
	private UpdatableBenchmarkRecord updatable;

	public BenchmarkRecord(UpdatableBenchmarkRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableBenchmarkRecord getMutableCopy() {
		return new UpdatableBenchmarkRecord(updatable);
	}

	public FixingRecord Fixing() {
		return updatable.Fixing();
	}
}
