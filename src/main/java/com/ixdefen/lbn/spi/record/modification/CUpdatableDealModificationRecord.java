package com.ixdefen.lbn.spi.record.modification;

import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.query.CQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;

/**
 * Mutable deal modification: the type, the deal with the new values and the condition selecting
 * the deals to change.
 */
public class CUpdatableDealModificationRecord {

	private CDealModificationRecord immutableInstance;
	private CDealModificationType m_type;
	private CUpdatableDealRecord m_deal;
	private CUpdatableQueryCondition m_condition;

	public CUpdatableDealModificationRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableDealModificationRecord(CUpdatableDealModificationRecord other) {
		super();
		m_type = other.m_type;
		if (other.m_deal != null)
			m_deal = new CUpdatableDealRecord(other.m_deal);
		if (other.m_condition != null)
			m_condition = new CUpdatableQueryCondition(other.m_condition);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CDealModificationRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CDealModificationRecord(this);
		return immutableInstance;
	}

	public CDealModificationType Type() {
		return m_type;
	}

	public void Type(CDealModificationType type) {
		this.m_type = type;
	}

	public CDealRecord Deal() {
		return m_deal == null ? null : m_deal.getImmutableInstance();
	}

	public void Deal(CUpdatableDealRecord deal) {
		this.m_deal = deal;
	}

	public CQueryCondition Condition() {
		return m_condition == null ? null : m_condition.getImmutableInstance();
	}

	public void Condition(CUpdatableQueryCondition condition) {
		this.m_condition = condition;
	}
}
