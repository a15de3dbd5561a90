package com.ixdefen.lbn.spi.record.application_data;

import java.util.Enumeration;

/**
 * Read-only list of entries of application (personal) data, as found by a query.
 */
public class ApplicationDataRecordList {

	private UpdatableApplicationDataRecordList updatable;

	public ApplicationDataRecordList(UpdatableApplicationDataRecordList updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableApplicationDataRecordList getMutableCopy() {
		return new UpdatableApplicationDataRecordList(updatable);
	}

	public int NumRecords() {
		return updatable.NumRecords();
	}

	/**
	 * The entries, in the order they were added.
	 */
	public Enumeration<ApplicationDataRecord> Records() {
		return updatable.Records();
	}
}
