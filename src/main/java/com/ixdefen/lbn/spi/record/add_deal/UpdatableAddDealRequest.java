package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.IUpdatableRequest;

/**
 * Mutable Add Deal request, which holds the deal record, the routing fields and the test flag.
 */
public class UpdatableAddDealRequest implements IUpdatableRequest {

	/**
	 * Built on the first call to getImmutableInstance and not refreshed after that.
	 */
	private AddDealRequest immutableInstance;

	/** Copy constructor. The deal is deep-copied. */
	public UpdatableAddDealRequest(UpdatableAddDealRequest instanceToCopy) {
		if (instanceToCopy.deal != null) {
			deal = new CUpdatableDealRecord(instanceToCopy.deal);
		}
		source = instanceToCopy.source;
		target = instanceToCopy.target;
		requestId = instanceToCopy.requestId;
		test = instanceToCopy.test;
	}

	/** Constructor */
	public UpdatableAddDealRequest() {
		super();
	}

	/** Get the updatable immutable instance.
	 * @return the immutable instance. Can be out of date if this record has been modified since the first call.
	 */
	@Override
	public AddDealRequest getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new AddDealRequest(this);
		}
		return immutableInstance;
	}

	/**
	 * Returns the live deal record, so changes made to it change this request.
	 */
	public CUpdatableDealRecord getDeal() {
		return deal;
	}

	public void setDeal(CUpdatableDealRecord deal) {
		this.deal = deal;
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

	public Boolean isTest() {
		return test;
	}

	public void isTest(boolean test) {
		this.test = test;
	}

	// Attributes
	private CUpdatableDealRecord deal;
	private String source;
	private String target;
	/** The client generated id for this request. Used to determine which response is paired to which request. */
	private Integer requestId;
	/** Whether the deal is only a test and is not to be booked; false unless set. */
	private Boolean test = Boolean.FALSE;
}
