package com.ixdefen.lbn.spi.record.modification;

/**
 * Read-only ack of one modification within a modification result.
 */
public class DealModificationAckRecord {

	private UpdatableDealModificationAckRecord updatable;

	public DealModificationAckRecord(UpdatableDealModificationAckRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableDealModificationAckRecord getMutableCopy() {
		return new UpdatableDealModificationAckRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public int Ack() {
		return updatable.Ack();
	}

	public String ErrorCode() {
		return updatable.ErrorCode();
	}

	public String Description() {
		return updatable.Description();
	}

	public String GidId() {
		return updatable.GidId();
	}

	public String SubmitId() {
		return updatable.SubmitId();
	}
}
