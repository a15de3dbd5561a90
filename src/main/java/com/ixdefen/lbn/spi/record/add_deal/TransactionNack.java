package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.ResponseError;
import com.ixdefen.lbn.spi.record.UpdatableResponseError;
import java.util.Collections;
import java.util.List;

/**
 * A rejection (NAck) of a transaction, with the nack of each failed request and the overall error.
 */
public class TransactionNack implements ISPIDataRecord {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableTransactionNack updatable;

	/** create an immutable wrapper around an updatable instance */
	public TransactionNack(UpdatableTransactionNack updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	public UpdatableTransactionNack getMutableCopy() {
		return new UpdatableTransactionNack(updatable);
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

	public ResponseError getResponseError() {
		UpdatableResponseError responseError = updatable.getResponseError();
		return responseError == null ? null : responseError.getImmutableInstance();
	}

	/** The nacks of the failed requests, in order; the list cannot be changed. */
	public List<ITransactionalNack> getTransactionalNacks() {
		return Collections.unmodifiableList(updatable.getTransactionalNacks());
	}
}
