package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one settlement instructions line.
 */
public class CMMSettlementLineRecord implements ISPIDataRecord {
	private CUpdatableMMSettlementLineRecord updatable;

	public CMMSettlementLineRecord(CUpdatableMMSettlementLineRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableMMSettlementLineRecord getMutableCopy() {
		return new CUpdatableMMSettlementLineRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public String Name() {
		return updatable.Name();
	}

	public String InternalName() {
		return updatable.InternalName();
	}

	public String Line() {
		return updatable.Line();
	}
}
