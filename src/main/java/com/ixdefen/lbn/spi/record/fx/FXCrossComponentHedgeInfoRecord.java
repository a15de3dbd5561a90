package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the hedge quantities, price and routing of a cross component.
 */
public class FXCrossComponentHedgeInfoRecord implements ISPIDataRecord {
	private UpdatableFXCrossComponentHedgeInfoRecord updatable;

	public FXCrossComponentHedgeInfoRecord(UpdatableFXCrossComponentHedgeInfoRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXCrossComponentHedgeInfoRecord getMutableCopy() {
		return new UpdatableFXCrossComponentHedgeInfoRecord(updatable);
	}

	public String getSentQty() {
		return updatable.getSentQty();
	}

	public String getOpenQty() {
		return updatable.getOpenQty();
	}

	public String getHedgedQty() {
		return updatable.getHedgedQty();
	}

	public String getAveragePrice() {
		return updatable.getAveragePrice();
	}

	public String getBucketId() {
		return updatable.getBucketId();
	}

	public String getAcceptMethod() {
		return updatable.getAcceptMethod();
	}

	public String getPriority() {
		return updatable.getPriority();
	}
}
