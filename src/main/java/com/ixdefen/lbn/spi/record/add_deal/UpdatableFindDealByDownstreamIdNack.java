package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/** The response to a findDealByDownstreamId SPI call, containing possible error responses */
public class UpdatableFindDealByDownstreamIdNack extends FindDealByDownstreamIdResponse {

	/**
	 * Built on first use and then kept.
	 */
	private FindDealByDownstreamIdNack immutableInstance;

    // Methods
	/** Copy constructor. */
	public UpdatableFindDealByDownstreamIdNack(UpdatableFindDealByDownstreamIdNack instanceToCopy) {
		super(instanceToCopy);
		// The response error is shared with the source, not copied.
		responseError = instanceToCopy.responseError;
	}

    /** Constructor. */
    public UpdatableFindDealByDownstreamIdNack() {
        super();
    }


    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public FindDealByDownstreamIdNack getImmutableInstance () {
        if (immutableInstance == null) {
            // Built only once. After that the same instance is returned.
            immutableInstance = new FindDealByDownstreamIdNack (this);
        }
        return immutableInstance;
    }

    public UpdatableResponseError getResponseError() {
        return responseError;
    }

    public void setResponseError(UpdatableResponseError responseError) {
        this.responseError = responseError;
    }

    // Attributes
    /** The response error record. */
    private UpdatableResponseError responseError;

}
