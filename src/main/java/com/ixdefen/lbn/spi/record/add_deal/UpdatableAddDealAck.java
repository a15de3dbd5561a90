package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.UpdatableWarning;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable Add Deal ack. It holds the id of the added deal and the warning records, and turns into
 * an immutable ack on request.
 */
public class UpdatableAddDealAck {

	/**
	 * Built on the first call to getImmutableInstance and then kept.
	 */
	private AddDealAck immutableInstance;

	/** Copy constructor. The warnings are copied one by one. */
	public UpdatableAddDealAck(UpdatableAddDealAck instanceToCopy) {
		requestId = instanceToCopy.requestId;
		submitId = instanceToCopy.submitId;
		source = instanceToCopy.source;
		target = instanceToCopy.target;
		gidId = instanceToCopy.gidId;
		for (UpdatableWarning w : instanceToCopy.warnings) {
			addWarning(new UpdatableWarning(w));
		}
	}

	/** Constructor */
	public UpdatableAddDealAck() {
		super();
	}

	/** Get the updatable immutable instance.
	 * @return the immutable instance. Can be out of date if this record has been modified since the first call.
	 */
	public AddDealAck getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new AddDealAck(this);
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

	public String getGidId() {
		return gidId;
	}

	public void setGidId(String gidId) {
		this.gidId = gidId;
	}

	/**
	 * Returns the live list, so changes made through it change this record.
	 */
	public List<UpdatableWarning> getWarnings() {
		return warnings;
	}

	public void addWarning(UpdatableWarning warning) {
		warnings.add(warning);
	}

	// Attributes
	/** The client generated id of the request this answers. */
	private Integer requestId;
	/** The submit id of the deal that was added. */
	private String submitId;
	private String source;
	private String target;
	/** The id that can be used to identify the deal that was inserted as a result of the request. */
	private String gidId;
	/** A list of warning records; by default there are none. */
	private List<UpdatableWarning> warnings = new ArrayList<UpdatableWarning>();
}
