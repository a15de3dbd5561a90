package com.ixdefen.lbn.spi.record.application_data;

/**
 * Delete of an entry of application (personal) data, named by its name, type and id.
 */
public class ApplicationDataDeleteRecord implements IApplicationDataModification {

	private String m_name;
	private String m_type;
	private String m_id;

	public ApplicationDataDeleteRecord(String name, String type, String id) {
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
