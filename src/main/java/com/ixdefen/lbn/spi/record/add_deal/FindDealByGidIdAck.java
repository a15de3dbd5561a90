package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CDealRecord;

/**
 * The answer to a find deal by GID id request, containing the deal.
 */
public class FindDealByGidIdAck implements ISPIDataRecord {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableFindDealByGidIdAck updatable;

	/** create an immutable wrapper around an updatable instance */
	public FindDealByGidIdAck(UpdatableFindDealByGidIdAck updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	public UpdatableFindDealByGidIdAck getMutableCopy() {
		return new UpdatableFindDealByGidIdAck(updatable);
	}

	public Integer getRequestId() {
		return updatable.getRequestId();
	}

	public String getSource() {
		return updatable.getSource();
	}

	public String getTarget() {
		return updatable.getTarget();
	}

	public String getGidId() {
		return updatable.getGidId();
	}

	public CDealRecord getDeal() {
		return updatable.getDeal();
	}
}
