package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * The updatable mutable instance for a rejection (NAck) to request deal details for given party GID
 */
public class UpdatableFindDealByGidIdNack extends FindDealByGidIdResponse {
	/**
	 * Built lazily and cached; a copy starts with no wrapper of its own.
	 */
	private FindDealByGidIdNack immutableInstance;
	private UpdatableResponseError responseError;
	
	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableFindDealByGidIdNack() {
		super();
	}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param nack the updatable instance to copy
	 */
	public UpdatableFindDealByGidIdNack(UpdatableFindDealByGidIdNack nack) {
		super(nack);
		// The error object is shared rather than copied, so a change made through either instance
		// is seen by both.
		responseError = nack.responseError;
	}

	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	public FindDealByGidIdNack getImmutableInstance() {
		// Creates the wrapper once on the first call and returns that same object afterwards.
		if (immutableInstance == null)
			immutableInstance = new FindDealByGidIdNack(this);
		return immutableInstance;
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
