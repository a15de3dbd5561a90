package com.ixdefen.lbn.spi.record.modification;

import com.ixdefen.lbn.spi.record.CSignedDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableSignedDealRecord;

/**
 * Mutable signed deal modification: the type and the signed deal.
 */
public class CUpdatableSignedDealModificationRecord {

	private CSignedDealModificationRecord immutableInstance;
	private CDealModificationType m_type;
	private CUpdatableSignedDealRecord m_deal;

	public CUpdatableSignedDealModificationRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableSignedDealModificationRecord(CUpdatableSignedDealModificationRecord other) {
		super();
		m_type = other.m_type;
		if (other.m_deal != null)
			m_deal = new CUpdatableSignedDealRecord(other.m_deal);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CSignedDealModificationRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CSignedDealModificationRecord(this);
		return immutableInstance;
	}

	public CDealModificationType Type() {
		return m_type;
	}

	public void Type(CDealModificationType type) {
		this.m_type = type;
	}

	public CSignedDealRecord Deal() {
		return m_deal == null ? null : m_deal.getImmutableInstance();
	}

	public void Deal(CUpdatableSignedDealRecord deal) {
		this.m_deal = deal;
	}
}
