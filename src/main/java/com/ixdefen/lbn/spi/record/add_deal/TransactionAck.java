package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import java.util.Collections;
import java.util.List;

/**
 * An acknowledgement for a transaction that was executed, with the ack of each request.
 */
public class TransactionAck implements ISPIDataRecord {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableTransactionAck updatable;

	/** create an immutable wrapper around an updatable instance */
	public TransactionAck(UpdatableTransactionAck updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	public UpdatableTransactionAck getMutableCopy() {
		return new UpdatableTransactionAck(updatable);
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

	/** The acks of the requests, in order; the list cannot be changed. */
	public List<ITransactionalAck> getTransactionalAcks() {
		return Collections.unmodifiableList(updatable.getTransactionalAcks());
	}
}
