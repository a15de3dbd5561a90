package com.ixdefen.lbn.spi.record.application_data;

import com.ixdefen.lbn.spi.record.modification.IModificationRecord;

/**
 * Insert of a new entry of application (personal) data: its name, type, id, description and
 * data.
 */
public class ApplicationDataInsertRecord implements IApplicationDataModification, IModificationRecord {

	private String m_name;
	private String m_type;
	private String m_id;
	private String m_description;
	private String m_data;

	public ApplicationDataInsertRecord(String name, String type, String id, String description, String data) {
		m_name = name;
		m_type = type;
		m_id = id;
		m_description = description;
		m_data = data;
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

	public String Description() {
		return m_description;
	}

	public String Data() {
		return m_data;
	}
}
