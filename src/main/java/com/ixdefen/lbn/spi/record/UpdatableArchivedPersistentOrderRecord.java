package com.ixdefen.lbn.spi.record;

/**
 * Mutable archived persistent order with a lazily built immutable view.
 */
public class UpdatableArchivedPersistentOrderRecord extends UpdatablePersistentOrderRecord {

	private ArchivedPersistentOrderRecord immutableInstance;
	private String submitId;
	private String version;
	private String lockOwner;
	private String temperature;
	private Boolean accepted;
	private UpdatableFillDataRecord fillDataRecord;
	private UpdatableOwnerDataRecord ownerDataRecord;
	private UpdatablePrivateDataRecord privateDataRecord;

	public UpdatableArchivedPersistentOrderRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public UpdatableArchivedPersistentOrderRecord(UpdatableArchivedPersistentOrderRecord other) {
		super(other);
		submitId = other.submitId;
		version = other.version;
		lockOwner = other.lockOwner;
		temperature = other.temperature;
		accepted = other.accepted;
		if (other.fillDataRecord != null)
			fillDataRecord = new UpdatableFillDataRecord(other.fillDataRecord);
		if (other.ownerDataRecord != null)
			ownerDataRecord = new UpdatableOwnerDataRecord(other.ownerDataRecord);
		if (other.privateDataRecord != null)
			privateDataRecord = new UpdatablePrivateDataRecord(other.privateDataRecord);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public ArchivedPersistentOrderRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ArchivedPersistentOrderRecord(this);
		return immutableInstance;
	}

	public String getSubmitId() {
		return submitId;
	}

	public void setSubmitId(String submitId) {
		this.submitId = submitId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLockOwner() {
		return lockOwner;
	}

	public void setLockOwner(String lockOwner) {
		this.lockOwner = lockOwner;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public Boolean getAccepted() {
		return accepted;
	}

	public void setAccepted(Boolean accepted) {
		this.accepted = accepted;
	}

	public FillDataRecord getFillDataRecord() {
		return fillDataRecord == null ? null : fillDataRecord.getImmutableInstance();
	}

	public void setFillDataRecord(UpdatableFillDataRecord fillDataRecord) {
		this.fillDataRecord = fillDataRecord;
	}

	public OwnerDataRecord getOwnerDataRecord() {
		return ownerDataRecord == null ? null : ownerDataRecord.getImmutableInstance();
	}

	public void setOwnerDataRecord(UpdatableOwnerDataRecord ownerDataRecord) {
		this.ownerDataRecord = ownerDataRecord;
	}

	public PrivateDataRecord getPrivateDataRecord() {
		return privateDataRecord == null ? null : privateDataRecord.getImmutableInstance();
	}

	public void setPrivateDataRecord(UpdatablePrivateDataRecord privateDataRecord) {
		this.privateDataRecord = privateDataRecord;
	}
}
