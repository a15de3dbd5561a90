package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * Mutable Cancel Deal nack, which carries the response error.
 */
public class UpdatableCancelDealNack extends CancelDealResponse {

	/**
	 * Built on first use and then kept.
	 */
	private ITradeNotificationAckNack immutableInstance;

    // Methods

	/** Copy constructor. */
	public UpdatableCancelDealNack(UpdatableCancelDealNack instanceToCopy) {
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
    public UpdatableCancelDealNack() {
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
        // Built only once. It can be out of date after later changes to this record.
        if (immutableInstance == null) {
            immutableInstance = new CancelDealNack (this);
        }
        return immutableInstance;
    }

    // Attributes
    /** A parameter that appears only in the response.
     * The response error record.
     */
    private UpdatableResponseError responseError;
}
