package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one numbered hedge-detail entry of a cross component.
 */
public class FXCrossComponentHedgeDetailsRecord implements ISPIDataRecord {
	private UpdatableFXCrossComponentHedgeDetailsRecord updatable;

	public FXCrossComponentHedgeDetailsRecord(UpdatableFXCrossComponentHedgeDetailsRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXCrossComponentHedgeDetailsRecord getMutableCopy() {
		return new UpdatableFXCrossComponentHedgeDetailsRecord(updatable);
	}

	public Integer getNum() {
		return updatable.getNum();
	}

	public CrossHedgeDetailsType getType() {
		return updatable.getType();
	}

	public String getSentQty1() {
		return updatable.getSentQty1();
	}

	public String getSentQty2() {
		return updatable.getSentQty2();
	}

	public String getBucketId() {
		return updatable.getBucketId();
	}

	public String getAcceptMethod() {
		return updatable.getAcceptMethod();
	}
}
