package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Response to an UpdateParty request.
 */
public class UpdatePartyResponse implements ISPIDataRecord {
	
	/** the request ID associated with this message, to allow correlation of request with response */
	private Integer requestId;
	
	/** the GID ID whose details are to be provided */
	private String gidId;
	
	/** bank BIC codes of the sender and recipient banks */
	private String source;
	/**
	 * Every field starts out null, since there is no constructor that sets it.
	 */
	private String target;
	
	/**
	 * @return the request ID associated with this message, to allow correlation of request with response
	 */
	public Integer getRequestId() {
		return requestId;
	}

	/**
	 * @param requestId the request ID associated with this message, to allow correlation of request with response
	 */
	public void setRequestId(Integer requestId) {
		// Used by the copy constructors of the Ack and Nack subclasses, which carry only some of
		// these fields.
		this.requestId = requestId;
	}

	/**
	 * @return the GID ID whose details are to be provided
	 */
	public String getGidId() {
		return gidId;
	}

	/**
	 * @param gidId the gidId to set
	 */
	public void setGidId(String gidId) {
		this.gidId = gidId;
	}

	/**
	 * @return the source bank BIC code
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source the source bank BIC code to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return the target bank BIC code
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * @param target the target bank BIC code to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}
}
