package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.IUpdatableRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The updatable mutable instance for request to execute a transaction
 */
public class UpdatableTransactionRequest implements IUpdatableRequest {
	/**
	 * Built lazily and cached; a copy starts without one.
	 */
	private TransactionRequest immutableInstance;

	/* the list of elemental request objects */
	private List<ITransactionalRequest> transactionalRequests = new ArrayList<ITransactionalRequest>();
	
	/* the request ID associated with this request */
	private Integer requestId;
	
	/* bank BIC codes of the sender and recipient banks */
	private String source;
	private String target;
	
	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableTransactionRequest() {
		super();
	}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param request the updatable instance to copy
	 */
	public UpdatableTransactionRequest(UpdatableTransactionRequest request) {
		// Fills a new list, so adding to or removing from the copy's list does not change the
		// source's list; the elements themselves are shared.
		super();
		// copy all contained transactional request objects
		for (ITransactionalRequest elementalRequest : request.transactionalRequests)
			addTransactionalRequest(elementalRequest);
		// copy misc settings
		requestId = request.requestId;
		// source and target are copied as they are, nulls included.
		source = request.source;
		target = request.target;
	}
	
	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	@Override
	public TransactionRequest getImmutableInstance() {
		// Creates the wrapper once on the first call and returns that same object afterwards.
		if (immutableInstance == null)
			immutableInstance = new TransactionRequest(this);
		return immutableInstance;
	}

	/**
	 * Return the list of transactional request instances
	 * @return the transactional request instances
	 */
	public List<ITransactionalRequest> getTransactionalRequests() {
		return transactionalRequests;
	}

	/**
	 * Set the list of transactional request instances
	 * @param transactionalRequests the transactional request instances to set
	 */
	public void setTransactionalRequests(List<ITransactionalRequest> transactionalRequests) {
		// Replaces the list built by the constructor with the caller's list, so later changes to
		// that list show up here, and addTransactionalRequest adds to it.
		this.transactionalRequests = transactionalRequests;
	}

	/**
	 * Add a single transactional request to this updatable request
	 * @param transactionalRequest the transactional request to add
	 */
	public void addTransactionalRequest(ITransactionalRequest transactionalRequest) {
		// Nothing is checked, so null entries and duplicates are both accepted.
		transactionalRequests.add(transactionalRequest);
	}

	/**
	 * Remove a single transactional request from this updatable request
	 * @param transactionalRequest the transactional request to remove
	 */
	public void removeTransactionalRequest(ITransactionalRequest transactionalRequest) {
		// Removes only the first entry equal to the argument and does nothing if there is no
		// match.
		transactionalRequests.remove(transactionalRequest);
	}

	/**
	 * Return the request ID associated with this request
	 * @return the request ID
	 */
	public Integer getRequestId() {
		return requestId;
	}

	/**
	 * Set the request ID associated with this request
	 * @param requestId the request ID to set
	 */
	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	/**
	 * Return the source bank BIC code
	 * @return the sending bank BIC code
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Set the source bank BIC code
	 * @param source the sending bank BIC code to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Get the target bank BIC code
	 * @return the target bank BIC code
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * Set the target bank BIC code
	 * @param target the target bank BIC code to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}
}
