/*
 * Read-only view of a numbered quote breakdown: the nested price outputs plus spot, forward points
 * and their scale factor, deposit rate and currency, strike, volatility and delta. Everything
 * comes unchanged from one wrapped updatable record.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CFXDerivativeQuoteBreakdownRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeQuoteBreakdownRecord updatable;

	/**
	 * Null is refused so later delegation never finds an unset field.
	 */
	public CFXDerivativeQuoteBreakdownRecord(CUpdatableFXDerivativeQuoteBreakdownRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Builds a new updatable record from the wrapped one; the field itself stays private.
	 */
	public CUpdatableFXDerivativeQuoteBreakdownRecord getMutableCopy() {
		return new CUpdatableFXDerivativeQuoteBreakdownRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	/**
	 * The nested price outputs arrive from the wrapped record already as a read-only view.
	 */
	public CFXDerivativePriceOutputsRecord PriceOutputs() {
		return updatable.PriceOutputs();
	}

	/**
	 * Market figures are returned as stored strings, and no scaling is applied here.
	 */
	public String ForwardPointsScaleFactor() {
		return updatable.ForwardPointsScaleFactor();
	}

	public String Spot() {
		return updatable.Spot();
	}

	public String ForwardPoints() {
		return updatable.ForwardPoints();
	}

	public String DepositRate() {
		return updatable.DepositRate();
	}

	public String DepositCurrency() {
		return updatable.DepositCurrency();
	}

	public String Strike() {
		return updatable.Strike();
	}

	public String Volatility() {
		return updatable.Volatility();
	}

	public String Delta() {
		return updatable.Delta();
	}
}
