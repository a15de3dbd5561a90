package com.ixdefen.lbn.spi.record.modification;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable transaction of modifications. The modifications are read-only records, so copies share
 * them.
 */
public class UpdatableModificationTransactionRecord {

	private ModificationTransactionRecord immutableInstance;
	private Vector<IModificationRecord> m_modifications = new Vector<IModificationRecord>();

	public UpdatableModificationTransactionRecord() {
		super();
	}

	/**
	 * Copy constructor; the list is copied, the cached immutable instance is not.
	 */
	public UpdatableModificationTransactionRecord(UpdatableModificationTransactionRecord other) {
		super();
		m_modifications.addAll(other.m_modifications);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public ModificationTransactionRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ModificationTransactionRecord(this);
		return immutableInstance;
	}

	public void addModification(IModificationRecord modification) {
		m_modifications.addElement(modification);
	}

	public Enumeration<IModificationRecord> modifications() {
		return m_modifications.elements();
	}
}
