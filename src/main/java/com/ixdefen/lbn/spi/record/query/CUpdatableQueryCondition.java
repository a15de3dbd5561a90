package com.ixdefen.lbn.spi.record.query;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable condition of a query: the operator (predicate), an optional cast type and the operands in
 * order. An operand is kept in its read-only form, which reads through to the operand given, so
 * copies share the operands.
 */
public class CUpdatableQueryCondition {

	private CQueryCondition immutableInstance;
	private CQueryOperator m_operator;
	private CQueryCastType m_cast_type;
	private Vector<CQueryOperand> m_operands = new Vector<CQueryOperand>();

	public CUpdatableQueryCondition() {
		super();
	}

	/**
	 * Copy constructor; the operand list is copied, the cached immutable instance is not.
	 */
	public CUpdatableQueryCondition(CUpdatableQueryCondition other) {
		super();
		m_operator = other.m_operator;
		m_cast_type = other.m_cast_type;
		m_operands.addAll(other.m_operands);
	}

	/**
	 * Built on the first call and then kept.
	 */
	public CQueryCondition getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CQueryCondition(this);
		return immutableInstance;
	}

	public CQueryOperator Operator() {
		return m_operator;
	}

	public void Operator(CQueryOperator operator) {
		m_operator = operator;
	}

	public CQueryCastType CastType() {
		return m_cast_type;
	}

	public void CastType(CQueryCastType castType) {
		m_cast_type = castType;
	}

	public void AddOperand(CUpdatableFieldOperand operand) {
		m_operands.addElement(operand.getImmutableInstance());
	}

	public void AddOperand(CUpdatableValueOperand operand) {
		m_operands.addElement(operand.getImmutableInstance());
	}

	public void AddOperand(CUpdatableConditionOperand operand) {
		m_operands.addElement(operand.getImmutableInstance());
	}

	public int NumOperands() {
		return m_operands.size();
	}

	public Enumeration<CQueryOperand> Operands() {
		return m_operands.elements();
	}
}
