package com.ixdefen.lbn.spi.record;

/**
 * Read-only archived persistent order: the order data with its fill, owner and private data.
 */
public class ArchivedPersistentOrderRecord extends PersistentOrderRecord {

	private UpdatableArchivedPersistentOrderRecord updatable;

	public ArchivedPersistentOrderRecord(UpdatableArchivedPersistentOrderRecord updatable) {
		super(updatable);
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableArchivedPersistentOrderRecord getMutableCopy() {
		return new UpdatableArchivedPersistentOrderRecord(updatable);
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
