package com.ixdefen.lbn.spi.record.application_data;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.ResponseError;
import com.ixdefen.lbn.spi.record.UpdatableResponseError;
import com.ixdefen.lbn.spi.record.add_deal.ITransactionalAck;
import com.ixdefen.lbn.spi.record.add_deal.ITransactionalNack;

/**
 * Read-only result of an insert, update or delete of application (personal) data. As part of a
 * transaction it is the ack or nack of the update request with the same submit id.
 */
public class ApplicationDataModificationResultRecord implements ISPIDataRecord, ITransactionalAck, ITransactionalNack {

	private UpdatableApplicationDataModificationResultRecord updatable;

	public ApplicationDataModificationResultRecord(UpdatableApplicationDataModificationResultRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableApplicationDataModificationResultRecord getMutableCopy() {
		return new UpdatableApplicationDataModificationResultRecord(updatable);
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

	/** The submit id, which identifies the request within its transaction. */
	@Override
	public Integer getRequestId() {
		return updatable.SubmitId();
	}

	/**
	 * A response error carrying the fail reason as its description, or null when the modification
	 * passed.
	 */
	@Override
	public ResponseError getResponseError() {
		if (updatable.Pass())
			return null;
		UpdatableResponseError error = new UpdatableResponseError();
		error.setDescription(updatable.FailReason());
		return error.getImmutableInstance();
	}
}
