package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.IUpdatableRequest;

/**
 * The updatable mutable instance for a notification requesting deal details for given party GID
 */
public class UpdatableFindDealByGidIdRequest implements IUpdatableRequest {
	/**
	 * Built lazily and cached; the copy constructor does not carry it over.
	 */
	private FindDealByGidIdRequest immutableInstance;
	private String source;
	private String target;
	private Integer requestId;
	private String gidId;
	
	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableFindDealByGidIdRequest() {
		super();
	}

	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param request the updatable instance to copy
	 */
	public UpdatableFindDealByGidIdRequest(UpdatableFindDealByGidIdRequest request) {
		// Copies every field except the cached wrapper, so the new instance builds its own
		// wrapper.
		super();
		source = request.source;
		target = request.target;
		requestId = request.requestId;
		gidId = request.gidId;
	}
	
	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	@Override
	public FindDealByGidIdRequest getImmutableInstance() {
		// The wrapper is made once and reused; fields set later are still read through it.
		if (immutableInstance == null)
			immutableInstance = new FindDealByGidIdRequest(this);
		return immutableInstance;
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

	/**
	 * Get the request ID associated with this notification
	 * @return the request ID
	 */
	public Integer getRequestId() {
		return requestId;
	}

	/**
	 * Set the request ID associated with this notification
	 * @param requestId the request ID to set
	 */
	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	/**
	 * Get the GID associated with this whose details are to be provided
	 * @return the GID
	 */
	public String getGidId() {
		return gidId;
	}

	/**
	 * Set the GID associated with this whose details are to be provided
	 * @param gidId the gidId to set
	 */
	public void setGidId(String gidId) {
		this.gidId = gidId;
	}

}
