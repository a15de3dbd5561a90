package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only persistent order: its id, state and deal.
 */
public class PersistentOrderRecord implements ISPIDataRecord {

	private UpdatablePersistentOrderRecord updatable;

	public PersistentOrderRecord(UpdatablePersistentOrderRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatablePersistentOrderRecord getMutableCopy() {
		return new UpdatablePersistentOrderRecord(updatable);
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
}
