package com.ixdefen.lbn.spi.record.user;

/**
 * Mutable archive update content of a user message.
 */
public class UpdatableUserArchiveUpdateContentRecord {

	private UserArchiveUpdateContentRecord immutableInstance;
	private String m_gid_id;
	private String m_gtms_id;
	private String m_instrument;

	public UpdatableUserArchiveUpdateContentRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableUserArchiveUpdateContentRecord(UpdatableUserArchiveUpdateContentRecord other) {
		super();
		m_gid_id = other.m_gid_id;
		m_gtms_id = other.m_gtms_id;
		m_instrument = other.m_instrument;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public UserArchiveUpdateContentRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new UserArchiveUpdateContentRecord(this);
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

	public String Instrument() {
		return m_instrument;
	}

	public void Instrument(String instrument) {
		this.m_instrument = instrument;
	}
}
