package com.ixdefen.lbn.spi.record.application_data;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable list of entries of application (personal) data. The entries are read-only records, so
 * copies share them.
 */
public class UpdatableApplicationDataRecordList {

	private ApplicationDataRecordList immutableInstance;
	private Vector<ApplicationDataRecord> m_records = new Vector<ApplicationDataRecord>();

	public UpdatableApplicationDataRecordList() {
		super();
	}

	/**
	 * Copy constructor; the list is copied, the cached immutable instance is not.
	 */
	public UpdatableApplicationDataRecordList(UpdatableApplicationDataRecordList other) {
		super();
		m_records.addAll(other.m_records);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public ApplicationDataRecordList getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ApplicationDataRecordList(this);
		return immutableInstance;
	}

	public void AddRecord(ApplicationDataRecord record) {
		m_records.addElement(record);
	}

	public int NumRecords() {
		return m_records.size();
	}

	public Enumeration<ApplicationDataRecord> Records() {
		return m_records.elements();
	}
}
