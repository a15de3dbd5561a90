package com.ixdefen.lbn.spi.record.query;

/**
 * Read-only value operand of a query condition.
 */
public class CValueOperand extends CQueryOperand {

	private CUpdatableValueOperand updatable;

	public CValueOperand(CUpdatableValueOperand updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableValueOperand getMutableCopy() {
		return new CUpdatableValueOperand(updatable);
	}

	public String Value() {
		return updatable.Value();
	}
}
