/*
 * Read-only view of a quote's time-to-live, reference and timestamp. Each accessor forwards to one
 * wrapped updatable record, and getMutableCopy returns an editable object.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CFXDerivativeQuoteRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeQuoteRecord updatable;

	/**
	 * Rejects null so every accessor has a record to call.
	 */
	public CFXDerivativeQuoteRecord(CUpdatableFXDerivativeQuoteRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Constructs a new updatable record rather than exposing the wrapped field.
	 */
	public CUpdatableFXDerivativeQuoteRecord getMutableCopy() {
		return new CUpdatableFXDerivativeQuoteRecord(updatable);
	}

	/**
	 * Boxed Integer, so unboxing a null result throws.
	 */
	public Integer TimeToLive() {
		return updatable.TimeToLive();
	}

	public String Reference() {
		return updatable.Reference();
	}

	public String TimeStamp() {
		return updatable.TimeStamp();
	}
}
