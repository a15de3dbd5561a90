package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only request for one deal, by GID id or GTMS id, with the instrument.
 */
public class CDealRequestRecord implements ISPIDataRecord {

	private CUpdatableDealRequestRecord updatable;

	public CDealRequestRecord(CUpdatableDealRequestRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}


	public String GidId() {
		return updatable.GidId();
	}

	public String GTMSId() {
		return updatable.GTMSId();
	}

	public String Instrument() {
		return updatable.Instrument();
	}
}
