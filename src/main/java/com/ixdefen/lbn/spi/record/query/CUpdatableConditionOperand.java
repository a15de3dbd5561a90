package com.ixdefen.lbn.spi.record.query;

/**
 * Mutable operand of a query condition that is itself a condition.
 */
public class CUpdatableConditionOperand {

	private CConditionOperand immutableInstance;
	private CUpdatableQueryCondition m_value;

	public CUpdatableConditionOperand() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableConditionOperand(CUpdatableConditionOperand other) {
		super();
		if (other.m_value != null)
			m_value = new CUpdatableQueryCondition(other.m_value);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CConditionOperand getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CConditionOperand(this);
		return immutableInstance;
	}

	public CQueryCondition Value() {
		return m_value == null ? null : m_value.getImmutableInstance();
	}

	public void Value(CUpdatableQueryCondition value) {
		this.m_value = value;
	}
}
