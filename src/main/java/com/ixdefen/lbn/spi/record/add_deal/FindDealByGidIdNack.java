package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.ResponseError;
import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * A rejection (NAck) of a find deal by GID id request, with the response error.
 */
public class FindDealByGidIdNack implements ISPIDataRecord {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableFindDealByGidIdNack updatable;

	/** create an immutable wrapper around an updatable instance */
	public FindDealByGidIdNack(UpdatableFindDealByGidIdNack updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	public UpdatableFindDealByGidIdNack getMutableCopy() {
		return new UpdatableFindDealByGidIdNack(updatable);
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

	public ResponseError getResponseError() {
		UpdatableResponseError responseError = updatable.getResponseError();
		return responseError == null ? null : responseError.getImmutableInstance();
	}
}
