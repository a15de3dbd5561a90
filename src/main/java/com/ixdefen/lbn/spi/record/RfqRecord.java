package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the request-for-quote figures of a deal.
 */
public class RfqRecord implements ISPIDataRecord {
	private UpdatableRfqRecord updatable;

	public RfqRecord(UpdatableRfqRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableRfqRecord getMutableCopy() {
		return new UpdatableRfqRecord(updatable);
	}

	public String Bid() {
		return updatable.Bid();
	}

	public String Ask() {
		return updatable.Ask();
	}

	public String MidPrice() {
		return updatable.MidPrice();
	}

	public String BestBid() {
		return updatable.BestBid();
	}

	public String BestAsk() {
		return updatable.BestAsk();
	}

	public QuoteStatus QuoteStatus() {
		return updatable.QuoteStatus();
	}

	public SuspectRate SuspectRate() {
		return updatable.SuspectRate();
	}
}
