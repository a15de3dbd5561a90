package com.ixdefen.lbn.spi.record.application_data;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only result of a query of application (personal) data.
 */
public class ApplicationDataQueryResultRecord implements ISPIDataRecord {

	private UpdatableApplicationDataQueryResultRecord updatable;

	public ApplicationDataQueryResultRecord(UpdatableApplicationDataQueryResultRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableApplicationDataQueryResultRecord getMutableCopy() {
		return new UpdatableApplicationDataQueryResultRecord(updatable);
	}

	public boolean Pass() {
		return updatable.Pass();
	}

	public Integer SubmitId() {
		return updatable.SubmitId();
	}

	public String FailReason() {
		return updatable.FailReason();
	}

	public ApplicationDataRecordList QueryResults() {
		return updatable.QueryResults();
	}
}
