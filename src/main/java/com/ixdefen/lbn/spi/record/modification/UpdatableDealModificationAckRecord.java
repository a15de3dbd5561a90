package com.ixdefen.lbn.spi.record.modification;

/**
 * Mutable ack of one modification: its number, the ack (0 on success), the error code and
 * description of a failure, and the GID id and submit id of the deal.
 */
public class UpdatableDealModificationAckRecord {

	private DealModificationAckRecord immutableInstance;
	private Integer m_num;
	private int m_ack;
	private String m_error_code;
	private String m_description;
	private String m_gid_id;
	private String m_submit_id;

	public UpdatableDealModificationAckRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableDealModificationAckRecord(UpdatableDealModificationAckRecord other) {
		super();
		m_num = other.m_num;
		m_ack = other.m_ack;
		m_error_code = other.m_error_code;
		m_description = other.m_description;
		m_gid_id = other.m_gid_id;
		m_submit_id = other.m_submit_id;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public DealModificationAckRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new DealModificationAckRecord(this);
		return immutableInstance;
	}

	public Integer Num() {
		return m_num;
	}

	public void Num(int num) {
		this.m_num = num;
	}

	public int Ack() {
		return m_ack;
	}

	public void Ack(int ack) {
		this.m_ack = ack;
	}

	public String ErrorCode() {
		return m_error_code;
	}

	public void ErrorCode(String errorCode) {
		this.m_error_code = errorCode;
	}

	public String Description() {
		return m_description;
	}

	public void Description(String description) {
		this.m_description = description;
	}

	public String GidId() {
		return m_gid_id;
	}

	public void GidId(String gidId) {
		this.m_gid_id = gidId;
	}

	public String SubmitId() {
		return m_submit_id;
	}

	public void SubmitId(String submitId) {
		this.m_submit_id = submitId;
	}
}
