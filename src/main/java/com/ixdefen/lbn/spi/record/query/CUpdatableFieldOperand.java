package com.ixdefen.lbn.spi.record.query;

/**
 * Mutable field operand of a query condition: the key of the field compared, such as
 * deal::gid_id.
 */
public class CUpdatableFieldOperand {

	private CFieldOperand immutableInstance;
	private String m_value;
	private CQueryConditionField m_field;

	public CUpdatableFieldOperand() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public CUpdatableFieldOperand(CUpdatableFieldOperand other) {
		super();
		m_value = other.m_value;
		m_field = other.m_field;
	}

	/**
	 * Built on the first call and then kept.
	 */
	public CFieldOperand getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CFieldOperand(this);
		return immutableInstance;
	}

	/** The field key as text. */
	public String Value() {
		return m_value;
	}

	/**
	 * The field as a CQueryConditionField: the one given to Value, or else the one
	 * CQueryConditionField.Parse finds for the key (null for a key it does not know).
	 */
	public CQueryConditionField ValueAsConditionField() {
		return m_field != null ? m_field : CQueryConditionField.Parse(m_value);
	}

	public void Value(String value) {
		m_value = value;
		m_field = null;
	}

	public void Value(CQueryConditionField field) {
		m_value = CQueryConditionField.toString(field);
		m_field = field;
	}
}
