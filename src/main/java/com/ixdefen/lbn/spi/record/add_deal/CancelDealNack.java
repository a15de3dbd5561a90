package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.ResponseError;
import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * A rejection (NAck) of a cancel deal request, with the response error.
 */
public class CancelDealNack implements ISPIDataRecord, ITradeNotificationNack {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableCancelDealNack updatable;

	/** create an immutable wrapper around an updatable instance */
	public CancelDealNack(UpdatableCancelDealNack updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	public UpdatableCancelDealNack getMutableCopy() {
		return new UpdatableCancelDealNack(updatable);
	}

	public Integer getRequestId() {
		return updatable.getRequestId();
	}

	public String getSubmitId() {
		return updatable.getSubmitId();
	}

	public String getSource() {
		return updatable.getSource();
	}

	public String getTarget() {
		return updatable.getTarget();
	}

	public ResponseError getResponseError() {
		UpdatableResponseError responseError = updatable.getResponseError();
		return responseError == null ? null : responseError.getImmutableInstance();
	}
}
