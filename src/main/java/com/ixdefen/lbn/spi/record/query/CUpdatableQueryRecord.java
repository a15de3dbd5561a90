package com.ixdefen.lbn.spi.record.query;

/**
 * Mutable query: the query type, the instrument, the field selected, the range and its bounds, and
 * the condition the records must meet.
 */
public class CUpdatableQueryRecord {

	private CQueryRecord immutableInstance;
	private CQueryType m_query_type;
	private String m_instrument;
	private CQuerySelectField m_select_field;
	private CQueryRangeType m_range_type;
	private String m_range_from;
	private String m_range_to;
	private CUpdatableQueryCondition m_condition;

	public CUpdatableQueryRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableQueryRecord(CUpdatableQueryRecord other) {
		super();
		m_query_type = other.m_query_type;
		m_instrument = other.m_instrument;
		m_select_field = other.m_select_field;
		m_range_type = other.m_range_type;
		m_range_from = other.m_range_from;
		m_range_to = other.m_range_to;
		if (other.m_condition != null)
			m_condition = new CUpdatableQueryCondition(other.m_condition);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CQueryRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CQueryRecord(this);
		return immutableInstance;
	}

	public CQueryType QueryType() {
		return m_query_type;
	}

	public void QueryType(CQueryType queryType) {
		this.m_query_type = queryType;
	}

	public String Instrument() {
		return m_instrument;
	}

	public void Instrument(String instrument) {
		this.m_instrument = instrument;
	}

	public CQuerySelectField SelectField() {
		return m_select_field;
	}

	public void SelectField(CQuerySelectField selectField) {
		this.m_select_field = selectField;
	}

	public CQueryRangeType RangeType() {
		return m_range_type;
	}

	public void RangeType(CQueryRangeType rangeType) {
		this.m_range_type = rangeType;
	}

	public String RangeFrom() {
		return m_range_from;
	}

	public void RangeFrom(String rangeFrom) {
		this.m_range_from = rangeFrom;
	}

	public String RangeTo() {
		return m_range_to;
	}

	public void RangeTo(String rangeTo) {
		this.m_range_to = rangeTo;
	}

	public CQueryCondition Condition() {
		return m_condition == null ? null : m_condition.getImmutableInstance();
	}

	public void Condition(CUpdatableQueryCondition condition) {
		this.m_condition = condition;
	}
}
