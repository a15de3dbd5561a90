package com.ixdefen.lbn.spi.record;

/**
 * Mutable flags telling which follow-up actions were requested on a deal.
 */
public class UpdatableRequestRecord {

	private RequestRecord immutableInstance;
	private Boolean m_request_cancel;
	private Boolean m_request_clearing;
	private Boolean m_request_declear;

	public UpdatableRequestRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableRequestRecord(UpdatableRequestRecord other) {
		super();
		m_request_cancel = other.m_request_cancel;
		m_request_clearing = other.m_request_clearing;
		m_request_declear = other.m_request_declear;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public RequestRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new RequestRecord(this);
		return immutableInstance;
	}

	public Boolean RequestCancel() {
		return m_request_cancel;
	}

	public void RequestCancel(Boolean requestCancel) {
		this.m_request_cancel = requestCancel;
	}

	public Boolean RequestClearing() {
		return m_request_clearing;
	}

	public void RequestClearing(Boolean requestClearing) {
		this.m_request_clearing = requestClearing;
	}

	public Boolean RequestDeclear() {
		return m_request_declear;
	}

	public void RequestDeclear(Boolean requestDeclear) {
		this.m_request_declear = requestDeclear;
	}
}
