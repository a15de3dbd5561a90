package com.ixdefen.lbn.spi.record.query;

/**
 * Read-only field operand of a query condition.
 */
public class CFieldOperand extends CQueryOperand {

	private CUpdatableFieldOperand updatable;

	public CFieldOperand(CUpdatableFieldOperand updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableFieldOperand getMutableCopy() {
		return new CUpdatableFieldOperand(updatable);
	}

	public String Value() {
		return updatable.Value();
	}

	public CQueryConditionField ValueAsConditionField() {
		return updatable.ValueAsConditionField();
	}
}
