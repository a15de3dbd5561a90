package com.ixdefen.lbn.spi.record.application_data;

/**
 * Mutable update of an entry of application (personal) data: the entry's name, type, id,
 * description and data, how the server is to check it, and the submit id of the request.
 */
public class UpdatableApplicationDataUpdateRecord {

	private ApplicationDataUpdateRecord immutableInstance;
	private Integer m_submit_id;
	private String m_name;
	private String m_type;
	private String m_id;
	private String m_description;
	private String m_data;
	private ApplicationDataCheckType m_check_type;

	public UpdatableApplicationDataUpdateRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableApplicationDataUpdateRecord(UpdatableApplicationDataUpdateRecord other) {
		super();
		m_submit_id = other.m_submit_id;
		m_name = other.m_name;
		m_type = other.m_type;
		m_id = other.m_id;
		m_description = other.m_description;
		m_data = other.m_data;
		m_check_type = other.m_check_type;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public ApplicationDataUpdateRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ApplicationDataUpdateRecord(this);
		return immutableInstance;
	}

	public Integer SubmitId() {
		return m_submit_id;
	}

	public void SubmitId(Integer submitId) {
		this.m_submit_id = submitId;
	}

	public String Name() {
		return m_name;
	}

	public void Name(String name) {
		this.m_name = name;
	}

	public String Type() {
		return m_type;
	}

	public void Type(String type) {
		this.m_type = type;
	}

	public String Id() {
		return m_id;
	}

	public void Id(String id) {
		this.m_id = id;
	}

	public String Description() {
		return m_description;
	}

	public void Description(String description) {
		this.m_description = description;
	}

	public String Data() {
		return m_data;
	}

	public void Data(String data) {
		this.m_data = data;
	}

	public ApplicationDataCheckType CheckType() {
		return m_check_type;
	}

	public void CheckType(ApplicationDataCheckType checkType) {
		this.m_check_type = checkType;
	}
}
