package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the clearing broker of a requirement: its code, LEI and name.
 */
public class ClearingBrokerRecord implements ISPIDataRecord {
	private UpdatableClearingBrokerRecord updatable;

	public ClearingBrokerRecord(UpdatableClearingBrokerRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableClearingBrokerRecord getMutableCopy() {
		return new UpdatableClearingBrokerRecord(updatable);
	}

	public String Code() {
		return updatable.Code();
	}

	public String Lei() {
		return updatable.Lei();
	}

	public String Name() {
		return updatable.Name();
	}
}
