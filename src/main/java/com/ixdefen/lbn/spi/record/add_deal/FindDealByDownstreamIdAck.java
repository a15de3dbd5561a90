package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CDealRecord;

/**
 * The answer to a find deal by downstream id request, containing the deal.
 */
public class FindDealByDownstreamIdAck implements ISPIDataRecord {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableFindDealByDownstreamIdAck updatable;

	/** create an immutable wrapper around an updatable instance */
	public FindDealByDownstreamIdAck(UpdatableFindDealByDownstreamIdAck updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	public UpdatableFindDealByDownstreamIdAck getMutableCopy() {
		return new UpdatableFindDealByDownstreamIdAck(updatable);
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

	public String getDownstreamId() {
		return updatable.getDownstreamId();
	}

	public CDealRecord getDeal() {
		return updatable.getDeal();
	}
}
