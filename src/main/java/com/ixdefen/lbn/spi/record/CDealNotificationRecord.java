package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only deal notification: a new or updated deal pushed by the server.
 */
public class CDealNotificationRecord implements ISPIDataRecord {

	private CUpdatableDealNotificationRecord updatable;

	public CDealNotificationRecord(CUpdatableDealNotificationRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableDealNotificationRecord getMutableCopy() {
		return new CUpdatableDealNotificationRecord(updatable);
	}

	public CDealRecord Deal() {
		return updatable.Deal();
	}

	public CDealNotificationType Type() {
		return updatable.Type();
	}

	public boolean isDealPersisted() {
		return updatable.isDealPersisted();
	}
}
