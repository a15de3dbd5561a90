/*
 * Read-only view of one cross component of an FX derivative leg. It wraps a single updatable
 * record, and every accessor returns that record's value unchanged. Callers that need to edit
 * values call getMutableCopy and work on the object it returns.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CFXDerivativeCrossComponentRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeCrossComponentRecord updatable;

	/**
	 * Rejecting null here means no accessor below can dereference an unset field.
	 */
	public CFXDerivativeCrossComponentRecord(CUpdatableFXDerivativeCrossComponentRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Builds a new updatable record from the wrapped one rather than handing out the field itself.
	 */
	public CUpdatableFXDerivativeCrossComponentRecord getMutableCopy() {
		return new CUpdatableFXDerivativeCrossComponentRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public CFXDerivativeQuoteBreakdownRecord QuoteBreakdown() {
		return updatable.QuoteBreakdown();
	}

	/**
	 * Returns the stored string as is, with no parsing or formatting.
	 */
	public String clientAllinDps() {return updatable.clientAllinDps();}

}
