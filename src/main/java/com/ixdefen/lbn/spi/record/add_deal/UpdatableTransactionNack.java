package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableResponseError;

import java.util.ArrayList;
import java.util.List;

/**
 * The updatable mutable instance for a rejection (NAck) when executing a transaction
 */
public class UpdatableTransactionNack extends TransactionResponse {
	/**
	 * Built lazily and cached; a copy starts without one.
	 */
	private TransactionNack immutableInstance;
	
	/* the list of nack objects */
	private List<ITransactionalNack> transactionalNacks = new ArrayList<ITransactionalNack>(1);
	
	/* the response error */
	private UpdatableResponseError responseError;
	
	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableTransactionNack() {
		super();
	}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param nack the updatable instance to copy
	 */
	public UpdatableTransactionNack(UpdatableTransactionNack nack) {
		super();
		// Only the request ID, the response error and the nack list are carried over; source and target
		// start out null in the copy.
		setRequestId(nack.getRequestId());
		responseError = nack.responseError;
		// Shares the same list object, so adding to or removing from it changes both instances.
		transactionalNacks = nack.transactionalNacks;
	}

	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	public TransactionNack getImmutableInstance() {
		// Creates the wrapper once on the first call and returns that same object afterwards.
		if (immutableInstance == null)
			immutableInstance = new TransactionNack(this);
		return immutableInstance;
	}

	/**
	 * Return the list of transactional nack instances
	 * @return a list of transactional nack instances
	 */
	public List<ITransactionalNack> getTransactionalNacks() {
		return transactionalNacks;
	}

	/**
	 * Set the list of transactional nack instances
	 * @param transactionalNacks a list of transactional nack instances
	 */
	public void setTransactionalNacks(List<ITransactionalNack> transactionalNacks) {
		// Keeps the caller's list itself, so later changes to that list show up here.
		this.transactionalNacks = transactionalNacks;
	}

	/**
	 * Get the updatable instance of this response error
	 * @return the response error
	 */
	public UpdatableResponseError getResponseError() {
		return responseError;
	}

	/**
	 * Set the response error
	 * @param responseError the response error to set
	 */
	public void setResponseError(UpdatableResponseError responseError) {
		this.responseError = responseError;
	}
}
