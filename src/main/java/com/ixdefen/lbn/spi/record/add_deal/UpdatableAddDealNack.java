package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableResponseError;

/**
 * Mutable Add Deal nack, which carries the response error instead of a deal id.
 */
public class UpdatableAddDealNack {

	/**
	 * Built on first use and kept, so it can be out of date after later changes.
	 */
	private AddDealNack immutableInstance;

	/** Copy constructor. The response error is copied too. */
	public UpdatableAddDealNack(UpdatableAddDealNack instanceToCopy) {
		requestId = instanceToCopy.requestId;
		submitId = instanceToCopy.submitId;
		source = instanceToCopy.source;
		target = instanceToCopy.target;
		if (instanceToCopy.responseError != null) {
			responseError = new UpdatableResponseError(instanceToCopy.responseError);
		}
	}

	/** Constructor */
	public UpdatableAddDealNack() {
		super();
	}

	/** Get the updatable immutable instance.
	 * @return the immutable instance. Can be out of date if this record has been modified since the first call.
	 */
	public AddDealNack getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new AddDealNack(this);
		}
		return immutableInstance;
	}

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public String getSubmitId() {
		return submitId;
	}

	public void setSubmitId(String submitId) {
		this.submitId = submitId;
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

	public UpdatableResponseError getResponseError() {
		return responseError;
	}

	public void setResponseError(UpdatableResponseError responseError) {
		this.responseError = responseError;
	}

	// Attributes
	/** The client generated id of the request this answers. */
	private Integer requestId;
	/** The submit id of the deal that was refused. */
	private String submitId;
	private String source;
	private String target;
	/** The response error record. */
	private UpdatableResponseError responseError;
}
