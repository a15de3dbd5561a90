/*
 * Read-only view of numbered price outputs: a percent-of-face amount with its currency, pips with
 * their rate basis, and the premium's flow, price, delivery date and currency. Each accessor
 * forwards to one wrapped updatable record and returns its value unchanged.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CFXDerivativePriceOutputsRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativePriceOutputsRecord updatable;

	/**
	 * The null check ensures every accessor has a record to delegate to.
	 */
	public CFXDerivativePriceOutputsRecord(CUpdatableFXDerivativePriceOutputsRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Returns a newly constructed updatable record, not the wrapped field.
	 */
	public CUpdatableFXDerivativePriceOutputsRecord getMutableCopy() {
		return new CUpdatableFXDerivativePriceOutputsRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	/**
	 * Numeric values here are returned as stored strings; callers parse them.
	 */
	public String PercentFace() {
		return updatable.PercentFace();
	}

	public String PercentFaceCurrency() {
		return updatable.PercentFaceCurrency();
	}

	public String Pips() {
		return updatable.Pips();
	}

	public FXDerivativeRateBasisType PipsBasis() {
		return updatable.PipsBasis();
	}

	/**
	 * Flow direction is typed, unlike the string-valued price and date.
	 */
	public FXDerivativeCcyFlowType PremiumFlow() {
		return updatable.PremiumFlow();
	}

	public String PremiumPrice() {
		return updatable.PremiumPrice();
	}

	public String PremiumDeliveryDate() {
		return updatable.PremiumDeliveryDate();
	}

	public String PremiumCurrency() {
		return updatable.PremiumCurrency();
	}
}
