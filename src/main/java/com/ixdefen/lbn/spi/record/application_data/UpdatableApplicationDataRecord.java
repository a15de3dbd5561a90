package com.ixdefen.lbn.spi.record.application_data;

/**
 * Mutable entry of application (personal) data.
 */
public class UpdatableApplicationDataRecord {

	private ApplicationDataRecord immutableInstance;
	private String m_name;
	private String m_type;
	private String m_id;
	private String m_description;
	private String m_data;

	public UpdatableApplicationDataRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableApplicationDataRecord(UpdatableApplicationDataRecord other) {
		super();
		m_name = other.m_name;
		m_type = other.m_type;
		m_id = other.m_id;
		m_description = other.m_description;
		m_data = other.m_data;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public ApplicationDataRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ApplicationDataRecord(this);
		return immutableInstance;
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
}
