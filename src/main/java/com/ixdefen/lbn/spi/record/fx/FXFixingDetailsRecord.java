package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of the fixing details of a non-deliverable leg, each value read from the wrapped
 * updatable record.
 */
public class FXFixingDetailsRecord implements ISPIDataRecord {
	private UpdatableFXFixingDetailsRecord updatable;

	public FXFixingDetailsRecord(UpdatableFXFixingDetailsRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXFixingDetailsRecord getMutableCopy() {
		return new UpdatableFXFixingDetailsRecord(updatable);
	}

	public NDFFixingType FixingType() {
		return updatable.FixingType();
	}

	public String FixingText() {
		return updatable.FixingText();
	}

	public Integer FixingDays() {
		return updatable.FixingDays();
	}

	public String FixingDate() {
		return updatable.FixingDate();
	}

	public String FixingSource() {
		return updatable.FixingSource();
	}

	public String FixingReference() {
		return updatable.FixingReference();
	}

	public String FixingTime() {
		return updatable.FixingTime();
	}

	public String FixedBy() {
		return updatable.FixedBy();
	}

	public String FixingSettlementCurrency() {
		return updatable.FixingSettlementCurrency();
	}

	public String IndicativeFixingDate() {
		return updatable.IndicativeFixingDate();
	}

	public Enumeration<FXFixingRateRecord> Rates() {
		return updatable.Rates();
	}

	public Enumeration<FXFixingSettlementRecord> Settlements() {
		return updatable.Settlements();
	}
}
