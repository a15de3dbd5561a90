package com.ixdefen.lbn.spi.record.query;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only query: what to select from which records, in what range, under which condition.
 */
public class CQueryRecord implements ISPIDataRecord {

	private CUpdatableQueryRecord updatable;

	public CQueryRecord(CUpdatableQueryRecord updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public CUpdatableQueryRecord getMutableCopy() {
		return new CUpdatableQueryRecord(updatable);
	}

	public String Instrument() {
		return updatable.Instrument();
	}

	public String RangeFrom() {
		return updatable.RangeFrom();
	}

	public String RangeTo() {
		return updatable.RangeTo();
	}

	public CQueryCondition Condition() {
		return updatable.Condition();
	}

	/** The query type as its wire code. */
	public String QueryType() {
		return CQueryType.toString(updatable.QueryType());
	}

	/** The selected field as its wire text, the XML of the select element's content. */
	public String SelectField() {
		return CQuerySelectField.toString(updatable.SelectField());
	}

	/** The range type as its wire code. */
	public String RangeType() {
		return CQueryRangeType.toString(updatable.RangeType());
	}
}
