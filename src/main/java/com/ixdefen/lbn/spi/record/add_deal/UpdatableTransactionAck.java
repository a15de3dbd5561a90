package com.ixdefen.lbn.spi.record.add_deal;

import java.util.ArrayList;
import java.util.List;

/**
 * The updatable mutable instance for acknowledgement when executing a transaction
 */
public class UpdatableTransactionAck extends TransactionResponse {
	/**
	 * Built lazily and cached; a copy starts without one.
	 */
	private TransactionAck immutableInstance;
	
	/* the list of elemental ack instances */
	private List<ITransactionalAck> transactionalAcks = new ArrayList<ITransactionalAck>();
	
	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableTransactionAck() {
		super();
	}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param ack the updatable instance to copy
	 */
	public UpdatableTransactionAck(UpdatableTransactionAck ack) {
		// Only the request ID and the ack list are carried over; the source and target inherited
		// from the superclass are not copied.
		super();
		setRequestId(ack.getRequestId());
		// Shares the same list object, so adding to or removing from it changes both instances.
		transactionalAcks = ack.transactionalAcks;
	}

	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	public TransactionAck getImmutableInstance() {
		// Creates the wrapper once on the first call and returns that same object afterwards.
		if (immutableInstance == null)
			immutableInstance = new TransactionAck(this);
		return immutableInstance;
	}

	/**
	 * Return the list of transactional ack instances
	 * @return a list of transactional ack instances
	 */
	public List<ITransactionalAck> getTransactionalAcks() {
		return transactionalAcks;
	}

	/**
	 * Set the list of transactional ack instances
	 * @param transactionalAcks a list of transactional ack instances
	 */
	public void setTransactionalAcks(List<ITransactionalAck> transactionalAcks) {
		// Keeps the caller's list itself, so later changes to that list show up here.
		this.transactionalAcks = transactionalAcks;
	}

}
