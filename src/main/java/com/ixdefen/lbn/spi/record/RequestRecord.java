package com.ixdefen.lbn.spi.record;

/**
 * Read-only flags telling which follow-up actions (cancel, clearing, declear) were requested on a deal.
 */
public class RequestRecord {

	private UpdatableRequestRecord updatable;

	public RequestRecord(UpdatableRequestRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableRequestRecord getMutableCopy() {
		return new UpdatableRequestRecord(updatable);
	}

	public Boolean RequestCancel() {
		return updatable.RequestCancel();
	}

	public Boolean RequestClearing() {
		return updatable.RequestClearing();
	}

	public Boolean RequestDeclear() {
		return updatable.RequestDeclear();
	}
}
