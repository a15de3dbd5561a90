package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * Mutable Confirm Deal nack, which carries the response error and the version.
 */
public class UpdatableConfirmDealNack extends ConfirmDealResponse {

	/**
	 * Built on first use and then kept.
	 */
	private ConfirmDealNack immutableInstance;

    // Methods
	/** Copy constructor. */
	public UpdatableConfirmDealNack(UpdatableConfirmDealNack instanceToCopy) {
		// Trade Notification Base Response
		this.setRequestId(instanceToCopy.getRequestId());
		this.setGidId(instanceToCopy.getGidId());
		// Attributes
		responseError = instanceToCopy.responseError;
		// The response error is shared with the source, not copied.
		version = instanceToCopy.version;
	}

    /** Constructor. */
    public UpdatableConfirmDealNack() {
        super();
    }


    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public ConfirmDealNack getImmutableInstance () {
        if (immutableInstance == null) {
            // Built only once. It can be out of date after later changes.
            immutableInstance = new ConfirmDealNack (this);
        }
        return immutableInstance;
    }

    public UpdatableResponseError getResponseError() {
        return responseError;
    }

    public void setResponseError(UpdatableResponseError responseError) {
        this.responseError = responseError;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    // Attributes
    /** The response error record. */
    private UpdatableResponseError responseError;
    /** The version number of the confirmation.
     */
    private String version;
}
