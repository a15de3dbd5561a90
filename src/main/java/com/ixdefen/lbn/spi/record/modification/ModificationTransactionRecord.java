package com.ixdefen.lbn.spi.record.modification;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only transaction: several modifications sent as one request.
 */
public class ModificationTransactionRecord implements ISPIDataRecord, IModificationRecord {

	private UpdatableModificationTransactionRecord updatable;

	public ModificationTransactionRecord(UpdatableModificationTransactionRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableModificationTransactionRecord getMutableCopy() {
		return new UpdatableModificationTransactionRecord(updatable);
	}

	/**
	 * The modifications, in the order they were added.
	 */
	public Enumeration<IModificationRecord> modifications() {
		return updatable.modifications();
	}
}
