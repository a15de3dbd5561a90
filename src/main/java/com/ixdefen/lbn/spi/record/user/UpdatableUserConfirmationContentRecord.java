package com.ixdefen.lbn.spi.record.user;

/**
 * Mutable confirmation content of a user message.
 */
public class UpdatableUserConfirmationContentRecord {

	private UserConfirmationContentRecord immutableInstance;
	private String m_gid_id;
	private String m_gtms_id;
	private String m_message_text;

	public UpdatableUserConfirmationContentRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableUserConfirmationContentRecord(UpdatableUserConfirmationContentRecord other) {
		super();
		m_gid_id = other.m_gid_id;
		m_gtms_id = other.m_gtms_id;
		m_message_text = other.m_message_text;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public UserConfirmationContentRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new UserConfirmationContentRecord(this);
		return immutableInstance;
	}

	public String GidId() {
		return m_gid_id;
	}

	public void GidId(String gidId) {
		this.m_gid_id = gidId;
	}

	public String GTMSId() {
		return m_gtms_id;
	}

	public void GTMSId(String gtmsId) {
		this.m_gtms_id = gtmsId;
	}

	public String MessageText() {
		return m_message_text;
	}

	public void MessageText(String messageText) {
		this.m_message_text = messageText;
	}
}
