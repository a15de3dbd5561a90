package com.ixdefen.lbn.spi.record.query;

import java.util.Enumeration;

/**
 * Read-only condition of a query: an operator applied to its operands.
 */
public class CQueryCondition {

	private CUpdatableQueryCondition updatable;

	public CQueryCondition(CUpdatableQueryCondition updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableQueryCondition getMutableCopy() {
		return new CUpdatableQueryCondition(updatable);
	}

	public CQueryOperator Operator() {
		return updatable.Operator();
	}

	public CQueryCastType CastType() {
		return updatable.CastType();
	}

	public int NumOperands() {
		return updatable.NumOperands();
	}

	public Enumeration<CQueryOperand> Operands() {
		return updatable.Operands();
	}
}
