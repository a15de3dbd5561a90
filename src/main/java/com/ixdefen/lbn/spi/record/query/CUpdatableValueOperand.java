package com.ixdefen.lbn.spi.record.query;

/**
 * Mutable value operand of a query condition: a literal value.
 */
public class CUpdatableValueOperand {

	private CValueOperand immutableInstance;
	private String m_value;

	public CUpdatableValueOperand() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public CUpdatableValueOperand(CUpdatableValueOperand other) {
		super();
		m_value = other.m_value;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CValueOperand getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CValueOperand(this);
		return immutableInstance;
	}

	public String Value() {
		return m_value;
	}

	public void Value(String value) {
		this.m_value = value;
	}
}
