package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the breakdown of a money market quote.
 */
public class CMMQuoteBreakdownRecord implements ISPIDataRecord {
	private CUpdatableMMQuoteBreakdownRecord updatable;

	public CMMQuoteBreakdownRecord(CUpdatableMMQuoteBreakdownRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableMMQuoteBreakdownRecord getMutableCopy() {
		return new CUpdatableMMQuoteBreakdownRecord(updatable);
	}

	public String MarketRate() {
		return updatable.MarketRate();
	}

	public String CoreRate() {
		return updatable.CoreRate();
	}

	public String Markup() {
		return updatable.Markup();
	}

	public Integer MarkupDPs() {
		return updatable.MarkupDPs();
	}

	public Integer TimeToLive() {
		return updatable.TimeToLive();
	}

	public MMMarkupBreakdownRecord MarkupBreakdown() {
		return updatable.MarkupBreakdown();
	}

	public MMCoreMarkupBreakdownRecord CoreMarkupBreakdown() {
		return updatable.CoreMarkupBreakdown();
	}
}
