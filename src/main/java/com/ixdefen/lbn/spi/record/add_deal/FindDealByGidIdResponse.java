package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Base of the answers to a find deal by GID id request.
 */
public class FindDealByGidIdResponse implements ISPIDataRecord {

	/** the request ID associated with this message, to allow correlation of request with response */
	private Integer requestId;

	/** the GID id of the deal */
	private String gidId;

	/** the source bank BIC code */
	private String source;

	/** the target bank BIC code */
	private String target;

	public FindDealByGidIdResponse() {
		super();
	}

	/**
	 * Copies the fields shared by the ack and the nack.
	 */
	public FindDealByGidIdResponse(FindDealByGidIdResponse other) {
		super();
		requestId = other.requestId;
		gidId = other.gidId;
		source = other.source;
		target = other.target;
	}

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public String getGidId() {
		return gidId;
	}

	public void setGidId(String gidId) {
		this.gidId = gidId;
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
