package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.IUpdatableRequest;

/** A request to get a deal by its firm's id (submitId or downstreamId). */
public class UpdatableFindDealByDownstreamIdRequest implements IUpdatableRequest {

	/**
	 * Built on first use and then kept. Changes made after that do not show.
	 */
	private FindDealByDownstreamIdRequest immutableInstance;

    // Methods
	/** Copy constructor. */
	public UpdatableFindDealByDownstreamIdRequest(UpdatableFindDealByDownstreamIdRequest instanceToCopy) {
		// Attributes
		source = instanceToCopy.source;
		target = instanceToCopy.target;
		requestId = instanceToCopy.requestId;
		// All fields are immutable strings or Integer values, so a plain assignment gives a full
		// copy.
		downstreamId = instanceToCopy.downstreamId;
	}

    /** Constructor. */
    public UpdatableFindDealByDownstreamIdRequest() {
        super();
    }


    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    @Override
    public FindDealByDownstreamIdRequest getImmutableInstance () {
        if (immutableInstance == null) {
            // Built only once. Changes made after the first call are not reflected.
            immutableInstance = new FindDealByDownstreamIdRequest (this);
        }
        return immutableInstance;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public String getDownstreamId() {
        return downstreamId;
    }

    public void setDownstreamId(String downstreamId) {
        this.downstreamId = downstreamId;
    }

    // Attributes
    private String source;
    /** A required parameter. A request id. This will be returned back to the client in the request/response \"bundle\", so that it may be used by the client to know which request has the given response. */
    private Integer requestId;
    /** A required parameter. The party to be notified. */
    private String target;
    /** A required parameter. A parameter that appears only in request. It is used for finding a deal by downstreamId. */
    private String downstreamId;

}
