package com.ixdefen.lbn.spi.record.query;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.PagingInfo;

import java.util.Enumeration;

/**
 * Read-only result of a query: an error code (0 on success) and the rows found.
 */
public class CQueryResultRecord implements ISPIDataRecord {

	private CUpdatableQueryResultRecord updatable;

	public CQueryResultRecord(CUpdatableQueryResultRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableQueryResultRecord getMutableCopy() {
		return new CUpdatableQueryResultRecord(updatable);
	}

	public int Error() {
		return updatable.Error();
	}

	public PagingInfo getPagingInfo() {
		return updatable.getPagingInfo();
	}

	public int NumRecords() {
		return updatable.NumRecords();
	}

	public Object RecordAt(int index) {
		return updatable.RecordAt(index);
	}

	public Enumeration<Object> Records() {
		return updatable.Records();
	}
}
