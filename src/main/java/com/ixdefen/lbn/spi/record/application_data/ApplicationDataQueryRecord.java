package com.ixdefen.lbn.spi.record.application_data;

/**
 * Query of application (personal) data: the name, type and id of the entries wanted.
 */
public class ApplicationDataQueryRecord {

	private String m_name;
	private String m_type;
	private String m_id;

	public ApplicationDataQueryRecord(String name, String type, String id) {
		m_name = name;
		m_type = type;
		m_id = id;
	}

	public String Name() {
		return m_name;
	}

	public String Type() {
		return m_type;
	}

	public String Id() {
		return m_id;
	}
}
