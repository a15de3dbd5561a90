package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.IRequest;

/**
 * A request to get a deal by its GID id.
 */
public class FindDealByGidIdRequest implements ISPIDataRecord, IRequest {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableFindDealByGidIdRequest updatable;

	/** create an immutable wrapper around an updatable instance */
	public FindDealByGidIdRequest(UpdatableFindDealByGidIdRequest updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	@Override
	public UpdatableFindDealByGidIdRequest getMutableCopy() {
		return new UpdatableFindDealByGidIdRequest(updatable);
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
}
