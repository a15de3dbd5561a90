package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one settlement instructions line.
 */
public class CFXSettlementLineRecord implements ISPIDataRecord {
	private CUpdatableFXSettlementLineRecord updatable;

	public CFXSettlementLineRecord(CUpdatableFXSettlementLineRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXSettlementLineRecord getMutableCopy() {
		return new CUpdatableFXSettlementLineRecord(updatable);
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
