package com.ixdefen.lbn.spi.record.application_data;

/**
 * Mutable result of a query of application (personal) data: whether it passed, the submit id of the
 * request, the reason of a failure and the entries found.
 */
public class UpdatableApplicationDataQueryResultRecord {

	private ApplicationDataQueryResultRecord immutableInstance;
	private boolean m_pass;
	private Integer m_submit_id;
	private String m_fail_reason;
	private ApplicationDataRecordList m_query_results;

	public UpdatableApplicationDataQueryResultRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableApplicationDataQueryResultRecord(UpdatableApplicationDataQueryResultRecord other) {
		super();
		m_pass = other.m_pass;
		m_submit_id = other.m_submit_id;
		m_fail_reason = other.m_fail_reason;
		m_query_results = other.m_query_results;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public ApplicationDataQueryResultRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ApplicationDataQueryResultRecord(this);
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

	/** The entries found; a read-only list, shared by copies. */
	public ApplicationDataRecordList QueryResults() {
		return m_query_results;
	}

	public void QueryResults(ApplicationDataRecordList queryResults) {
		this.m_query_results = queryResults;
	}
}
