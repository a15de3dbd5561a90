package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Base of the Amend Deal ack and nack: the request id and the routing fields.
 */
public class AmendDealResponse implements ISPIDataRecord {

	/** the request ID associated with this message, to allow correlation of request with response */
	private Integer requestId;

	/** the source bank BIC code */
	private String source;

	/** the submit id of the deal the request was about */
	private String submitId;

	/** the target bank BIC code */
	private String target;

	public AmendDealResponse() {
		super();
	}

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSubmitId() {
		return submitId;
	}

	public void setSubmitId(String submitId) {
		this.submitId = submitId;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
