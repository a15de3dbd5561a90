package com.ixdefen.lbn.spi.record;

/**
 * Read-only declearing details of a deal: date, fee, fee date and fee payer.
 */
public class DeclearRecord {

	private UpdatableDeclearRecord updatable;

	public DeclearRecord(UpdatableDeclearRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableDeclearRecord getMutableCopy() {
		return new UpdatableDeclearRecord(updatable);
	}

	public String DeclearDate() {
		return updatable.DeclearDate();
	}

	public String DeclearFee() {
		return updatable.DeclearFee();
	}

	public String DeclearFeeDate() {
		return updatable.DeclearFeeDate();
	}

	public String DeclearFeePayer() {
		return updatable.DeclearFeePayer();
	}
}
