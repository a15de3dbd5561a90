package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.ResponseError;
import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * A rejection (NAck) of a confirm deal request, with the response error.
 */
public class ConfirmDealNack implements ISPIDataRecord, ITransactionalNack {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableConfirmDealNack updatable;

	/** create an immutable wrapper around an updatable instance */
	public ConfirmDealNack(UpdatableConfirmDealNack updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	public UpdatableConfirmDealNack getMutableCopy() {
		return new UpdatableConfirmDealNack(updatable);
	}

	@Override
	public Integer getRequestId() {
		return updatable.getRequestId();
	}

	public String getGidId() {
		return updatable.getGidId();
	}

	public String getSource() {
		return updatable.getSource();
	}

	public String getTarget() {
		return updatable.getTarget();
	}

	public String getVersion() {
		return updatable.getVersion();
	}

	@Override
	public ResponseError getResponseError() {
		UpdatableResponseError responseError = updatable.getResponseError();
		return responseError == null ? null : responseError.getImmutableInstance();
	}
}
