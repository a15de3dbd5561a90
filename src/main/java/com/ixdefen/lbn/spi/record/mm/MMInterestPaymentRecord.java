package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one interest payment.
 */
public class MMInterestPaymentRecord implements ISPIDataRecord {
	private UpdatableMMInterestPaymentRecord updatable;

	public MMInterestPaymentRecord(UpdatableMMInterestPaymentRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableMMInterestPaymentRecord getMutableCopy() {
		return new UpdatableMMInterestPaymentRecord(updatable);
	}

	public Integer num() {
		return updatable.num();
	}

	public String date() {
		return updatable.date();
	}

	public String interestAmount() {
		return updatable.interestAmount();
	}
}
