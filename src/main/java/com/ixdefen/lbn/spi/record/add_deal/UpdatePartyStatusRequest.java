package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.IRequest;

/**
 * The immutable instance of a request to retrieve status associated with a single GID ID
 */
public class UpdatePartyStatusRequest implements IRequest, ITransactionalRequest {
	
	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableUpdatePartyStatusRequest updatable;
	
	/** create an immutable wrapper around an updatable instance */
	public UpdatePartyStatusRequest(UpdatableUpdatePartyStatusRequest updatable) {
		// Fails at once if given null, so every getter below can use the wrapped instance without
		// a null check.
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}
	
	/** return a mutable instance of the wrapped object */
	@Override
	public UpdatableUpdatePartyStatusRequest getMutableCopy() {
		return new UpdatableUpdatePartyStatusRequest(updatable);
	}

	public Integer getRequestID() {
		return updatable.getRequestID();
	}

	/**
	 * Package-private, and it writes into the wrapped updatable, so the change shows up in that
	 * instance too.
	 */
	void setRequestID(Integer requestId) {
		updatable.setRequestID(requestId);
	}

	/**
	 * @return the gidId to retrieve
	 */
	public String getGidId() {
		return updatable.getGidId();
	}

	/**
	 * @return the party to which this request applies
	 */
	public String getUsing() {
		return updatable.getUsing();
	}
}
