package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only answer to a deal request: an error code (0 when the deal was found) and the deal.
 */
public class CRequestedDealRecord implements ISPIDataRecord {

	private CUpdatableRequestedDealRecord updatable;

	public CRequestedDealRecord(CUpdatableRequestedDealRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}


	public int Error() {
		return updatable.Error();
	}

	public CDealRecord Deal() {
		return updatable.Deal();
	}
}
