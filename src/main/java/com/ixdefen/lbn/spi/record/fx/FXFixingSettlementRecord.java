package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one numbered fixing settlement entry.
 */
public class FXFixingSettlementRecord implements ISPIDataRecord {
	private UpdatableFXFixingSettlementRecord updatable;

	public FXFixingSettlementRecord(UpdatableFXFixingSettlementRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXFixingSettlementRecord getMutableCopy() {
		return new UpdatableFXFixingSettlementRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public String CurrencyPair() {
		return updatable.CurrencyPair();
	}

	public String Amount() {
		return updatable.Amount();
	}
}
