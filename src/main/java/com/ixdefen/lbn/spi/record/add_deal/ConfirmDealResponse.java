package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Base of the Confirm Deal ack and nack: the request id, the GID id of the deal and the routing
 * fields.
 */
public class ConfirmDealResponse implements ISPIDataRecord {

	/** the request ID associated with this message, to allow correlation of request with response */
	private Integer requestId;

	/** the GID id of the deal */
	private String gidId;

	/** the source bank BIC code */
	private String source;

	/** the target bank BIC code */
	private String target;

	public ConfirmDealResponse() {
		super();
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
