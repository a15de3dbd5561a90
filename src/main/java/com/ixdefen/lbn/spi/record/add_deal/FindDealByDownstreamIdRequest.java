package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.IRequest;

/**
 * A request to get a deal by its downstream id.
 */
public class FindDealByDownstreamIdRequest implements ISPIDataRecord, IRequest {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableFindDealByDownstreamIdRequest updatable;

	/** create an immutable wrapper around an updatable instance */
	public FindDealByDownstreamIdRequest(UpdatableFindDealByDownstreamIdRequest updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	@Override
	public UpdatableFindDealByDownstreamIdRequest getMutableCopy() {
		return new UpdatableFindDealByDownstreamIdRequest(updatable);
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
}
