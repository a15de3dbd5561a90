package com.ixdefen.lbn.spi.record.query;

/**
 * Read-only operand of a query condition that is itself a condition.
 */
public class CConditionOperand extends CQueryOperand {

	private CUpdatableConditionOperand updatable;

	public CConditionOperand(CUpdatableConditionOperand updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableConditionOperand getMutableCopy() {
		return new CUpdatableConditionOperand(updatable);
	}

	public CQueryCondition Value() {
		return updatable.Value();
	}
}
