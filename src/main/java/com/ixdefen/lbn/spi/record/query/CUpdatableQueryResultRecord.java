package com.ixdefen.lbn.spi.record.query;

import com.ixdefen.lbn.spi.PagingInfo;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable result of a query: the error code, the paging information of the message and the rows.
 * A row is kept as it is added: the marshaller adds the XML node of each row, and a reader may add
 * rows it has converted, such as deal records or Vectors of field values.
 */
public class CUpdatableQueryResultRecord {

	private CQueryResultRecord immutableInstance;
	private int m_error;
	private PagingInfo m_paging_info;
	private Vector<Object> m_records = new Vector<Object>();

	public CUpdatableQueryResultRecord() {
		super();
	}

	/**
	 * Copy constructor; the row list is copied, the rows themselves are shared.
	 */
	public CUpdatableQueryResultRecord(CUpdatableQueryResultRecord other) {
		super();
		m_error = other.m_error;
		m_paging_info = other.m_paging_info;
		m_records.addAll(other.m_records);
	}

	/**
	 * Built on the first call and then kept.
	 */
	public CQueryResultRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CQueryResultRecord(this);
		return immutableInstance;
	}

	/** 0 when the query succeeded, else the error code. */
	public int Error() {
		return m_error;
	}

	public void Error(int error) {
		m_error = error;
	}

	public PagingInfo getPagingInfo() {
		return m_paging_info;
	}

	public void setPagingInfo(PagingInfo pagingInfo) {
		m_paging_info = pagingInfo;
	}

	public void AddRecord(Object record) {
		m_records.addElement(record);
	}

	public int NumRecords() {
		return m_records.size();
	}

	public Object RecordAt(int index) {
		return m_records.elementAt(index);
	}

	public Enumeration<Object> Records() {
		return m_records.elements();
	}
}
