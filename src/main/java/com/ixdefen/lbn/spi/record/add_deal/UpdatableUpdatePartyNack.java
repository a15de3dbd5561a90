package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * The updatable mutable instance for a rejection (NAck) for a failed UpdateParty request
 */
public class UpdatableUpdatePartyNack extends UpdatePartyResponse {
	/**
	 * Built lazily and cached; a copy starts without one.
	 */
	private UpdatePartyNack immutableInstance;
	
	/* the response error */
	private UpdatableResponseError responseError;
	
	/* the version of the data to be returned on the party to which this Updateparty was targeted */
	private String version;
	
	/**
	 * Construct a new empty updatable instance
	 */
	public UpdatableUpdatePartyNack() {
		super();
	}
	
	/**
	 * Copy constructor to create a new updatable instance as a copy of an existing updatable instance
	 * @param nack the updatable instance to copy
	 */
	public UpdatableUpdatePartyNack(UpdatableUpdatePartyNack nack) {
		// Source and target are not copied and start out null in the new instance.
		super();
		setRequestId(nack.getRequestId());
		setGidId(nack.getGidId());
		// The error object is shared rather than copied, so a change made through either instance
		// is seen by both.
		responseError = nack.responseError;
		version = nack.version;
	}
	
	/**
	 * Get the immutable instance of this updatable instance
	 * @return the immutable instance
	 */
	public UpdatePartyNack getImmutableInstance() {
		// Creates the wrapper once on the first call and returns that same object afterwards.
		if (immutableInstance == null)
			immutableInstance = new UpdatePartyNack(this);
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

	/**
	 * Get the version of the data to be returned on the party to which this Updateparty was targeted
	 * @return the version of the data
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Set the version of the data to be returned on the party to which this Updateparty was targeted
	 * @param version the version of the data to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}
}
