package com.ixdefen.lbn.spi.record.modification;

import com.ixdefen.lbn.spi.record.CAckNakRecord;
import com.ixdefen.lbn.spi.record.CUpdatableAckNakRecord;

/**
 * Mutable result of a deal modification: its ack or nak.
 */
public class CUpdatableDealModificationResultRecord {

	private CDealModificationResultRecord immutableInstance;
	private CUpdatableAckNakRecord m_ack_nak;

	public CUpdatableDealModificationResultRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableDealModificationResultRecord(CUpdatableDealModificationResultRecord other) {
		super();
		if (other.m_ack_nak != null)
			m_ack_nak = new CUpdatableAckNakRecord(other.m_ack_nak);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CDealModificationResultRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CDealModificationResultRecord(this);
		return immutableInstance;
	}

	public CAckNakRecord AckNak() {
		return m_ack_nak == null ? null : m_ack_nak.getImmutableInstance();
	}

	public void AckNak(CUpdatableAckNakRecord ackNak) {
		this.m_ack_nak = ackNak;
	}
}
