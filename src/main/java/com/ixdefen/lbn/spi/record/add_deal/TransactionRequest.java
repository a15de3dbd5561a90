package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.IRequest;
import java.util.Collections;
import java.util.List;

/**
 * A request to execute several requests as one transaction.
 */
public class TransactionRequest implements ISPIDataRecord, IRequest {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableTransactionRequest updatable;

	/** create an immutable wrapper around an updatable instance */
	public TransactionRequest(UpdatableTransactionRequest updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	@Override
	public UpdatableTransactionRequest getMutableCopy() {
		return new UpdatableTransactionRequest(updatable);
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

	/** The requests of the transaction, in order; the list cannot be changed. */
	public List<ITransactionalRequest> getTransactionalRequests() {
		return Collections.unmodifiableList(updatable.getTransactionalRequests());
	}
}
