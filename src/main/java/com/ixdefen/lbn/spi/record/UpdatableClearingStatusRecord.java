package com.ixdefen.lbn.spi.record;

/**
 * Mutable clearing status of a party, with the reason and text of a rejection.
 */
public class UpdatableClearingStatusRecord {

	/**
	 * Cached after the first call; later setter changes do not reach the already returned
	 * instance.
	 */
	public ClearingStatusRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ClearingStatusRecord(this);
		
		return immutableInstance;
	}

	public String getClearingStatus() {
		return clearingStatus;
	}

	public void setClearingStatus(String clearingStatus) {
		this.clearingStatus = clearingStatus;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	public String getRejectText() {
		return rejectText;
	}

	public void setRejectText(String rejectText) {
		this.rejectText = rejectText;
	}

	/**
	 * Copies every field except the cached immutable instance.
	 */
	public UpdatableClearingStatusRecord(UpdatableClearingStatusRecord original) {
		this.clearingStatus = original.clearingStatus;
		this.rejectReason = original.rejectReason;
		this.rejectText = original.rejectText;
	}
	
	public UpdatableClearingStatusRecord() {
	}
	
	private ClearingStatusRecord immutableInstance;
	
	private String clearingStatus;
	private String rejectReason;
	private String rejectText;
}
