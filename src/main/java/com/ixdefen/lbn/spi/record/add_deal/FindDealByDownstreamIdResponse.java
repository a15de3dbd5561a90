package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Base of the answers to a find deal by downstream id request.
 */
public class FindDealByDownstreamIdResponse implements ISPIDataRecord {

	/** the request ID associated with this message, to allow correlation of request with response */
	private Integer requestId;

	/** the downstream id the deal was searched by */
	private String downstreamId;

	/** the source bank BIC code */
	private String source;

	/** the target bank BIC code */
	private String target;

	public FindDealByDownstreamIdResponse() {
		super();
	}

	/**
	 * Copies the fields shared by the ack and the nack.
	 */
	public FindDealByDownstreamIdResponse(FindDealByDownstreamIdResponse other) {
		super();
		requestId = other.requestId;
		downstreamId = other.downstreamId;
		source = other.source;
		target = other.target;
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
}
