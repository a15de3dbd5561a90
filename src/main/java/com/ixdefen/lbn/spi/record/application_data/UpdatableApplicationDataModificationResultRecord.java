package com.ixdefen.lbn.spi.record.application_data;

/**
 * Mutable result of a modification of application (personal) data: whether it passed, the
 * submit id of the request and the reason of a failure.
 */
public class UpdatableApplicationDataModificationResultRecord {

	private ApplicationDataModificationResultRecord immutableInstance;
	private boolean m_pass;
	private Integer m_submit_id;
	private String m_fail_reason;

	public UpdatableApplicationDataModificationResultRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableApplicationDataModificationResultRecord(UpdatableApplicationDataModificationResultRecord other) {
		super();
		m_pass = other.m_pass;
		m_submit_id = other.m_submit_id;
		m_fail_reason = other.m_fail_reason;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public ApplicationDataModificationResultRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ApplicationDataModificationResultRecord(this);
		return immutableInstance;
	}

	public boolean Pass() {
		return m_pass;
	}

	public void Pass(boolean pass) {
		this.m_pass = pass;
	}

	public Integer SubmitId() {
		return m_submit_id;
	}

	public void SubmitId(Integer submitId) {
		this.m_submit_id = submitId;
	}

	public String FailReason() {
		return m_fail_reason;
	}

	public void FailReason(String failReason) {
		this.m_fail_reason = failReason;
	}
}
