package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * Mutable Amend Deal nack, which carries the response error instead of a deal id.
 */
public class UpdatableAmendDealNack extends AmendDealResponse {

	/**
	 * Built on first use and kept, so it can be out of date after later changes.
	 */
	private ITradeNotificationAckNack immutableInstance;

    // Methods

	/** Copy constructor. */
	public UpdatableAmendDealNack(UpdatableAmendDealNack instanceToCopy) {
		// Attributes
		this.setResponseError(instanceToCopy.getResponseError());

		// Trade Notification Base Response
		this.setRequestId(instanceToCopy.getRequestId());
		// Base response fields are copied through the inherited setters.
		this.setSource(instanceToCopy.getSource());
		this.setSubmitId(instanceToCopy.getSubmitId());
		this.setTarget(instanceToCopy.getTarget());
	}

    /** Constructor */
    public UpdatableAmendDealNack() {
        super();
    }

    // Methods


    public UpdatableResponseError getResponseError() {
        return responseError;
    }

    public void setResponseError(UpdatableResponseError responseError) {
        this.responseError = responseError;
    }

    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public ITradeNotificationAckNack getImmutableInstance() {
        // Built only once. After that the same instance is returned, even if this record has
        // changed.
        if (immutableInstance == null) {
            immutableInstance = new AmendDealNack (this);
        }
        return immutableInstance;
    }

    // Attributes
    /** A parameter that appears only in the response.
     * The response error record.
     */
    private UpdatableResponseError responseError;
}
