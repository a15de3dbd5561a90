package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only archived persistent order: the order data with its fill, owner and private data.
 */
public class ArchivedPersistentOrderRecord implements ISPIDataRecord {

	private UpdatableArchivedPersistentOrderRecord updatable;

	public ArchivedPersistentOrderRecord(UpdatableArchivedPersistentOrderRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableArchivedPersistentOrderRecord getMutableCopy() {
		return new UpdatableArchivedPersistentOrderRecord(updatable);
	}

	public String Id() {
		return updatable.Id();
	}

	public String State() {
		return updatable.State();
	}

	public CDealRecord DealData() {
		return updatable.DealData();
	}

	public String getSubmitId() {
		return updatable.getSubmitId();
	}

	public String getVersion() {
		return updatable.getVersion();
	}

	public String getLockOwner() {
		return updatable.getLockOwner();
	}

	public String getTemperature() {
		return updatable.getTemperature();
	}

	public Boolean getAccepted() {
		return updatable.getAccepted();
	}

	public FillDataRecord getFillDataRecord() {
		return updatable.getFillDataRecord();
	}

	public OwnerDataRecord getOwnerDataRecord() {
		return updatable.getOwnerDataRecord();
	}

	public PrivateDataRecord getPrivateDataRecord() {
		return updatable.getPrivateDataRecord();
	}
}
