package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.IUpdatableRequest;

/**
 * The updatable mutable instance for a request to retrieve status associated with a single GID ID
 */
public class UpdatableUpdatePartyStatusRequest implements IUpdatableRequest {
	/**
	 * Built lazily and cached; a copy starts without one.
	 */
	private UpdatePartyStatusRequest immutableInstance;
	
	/** the request ID associated with this request */
	private Integer requestId;
	
	/** the GID ID to retrieve */
	private String gidId;
	
	/** the party to which this request applies */
	private String using;

	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableUpdatePartyStatusRequest() {
		super();
	}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param request the updatable instance to copy
	 */
	public UpdatableUpdatePartyStatusRequest(UpdatableUpdatePartyStatusRequest request) {
		super();
		requestId = request.requestId;
		// Copies all three fields, but not the cached wrapper.
		gidId = request.gidId;
		using = request.using;
	}
	
	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	@Override
	public UpdatePartyStatusRequest getImmutableInstance() {
		// Creates the wrapper once on the first call and returns that same object afterwards.
		if (immutableInstance == null)
			immutableInstance = new UpdatePartyStatusRequest(this);
		return immutableInstance;
	}

	/**
	 * Spelled "ID", unlike getRequestId in the sibling classes; callers must use this exact name.
	 */
	public Integer getRequestID() {
		return requestId;
	}

	public void setRequestID(Integer requestId) {
		this.requestId = requestId;
	}

	/**
	 * Get the gidId to retrieve
	 * @return the gidId
	 */
	public String getGidId() {
		return gidId;
	}

	/**
	 * Set the gidId to retrieve
	 * @param gidId the gidId to set
	 */
	public void setGidId(String gidId) {
		this.gidId = gidId;
	}

	/**
	 * Get the party to which this request applies
	 * @return the party
	 */
	public String getUsing() {
		return using;
	}

	/**
	 * Set the party to which this request applies
	 * @param using the party to set
	 */
	public void setUsing(String using) {
		this.using = using;
	}
}
