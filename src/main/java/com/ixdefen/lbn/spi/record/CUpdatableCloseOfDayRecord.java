package com.ixdefen.lbn.spi.record;

/**
 * Mutable close-of-day notice holding the new date information.
 */
public class CUpdatableCloseOfDayRecord {

	private CCloseOfDayRecord immutableInstance;
	private CUpdatableDateInfoRecord m_date_info;

	public CUpdatableCloseOfDayRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableCloseOfDayRecord(CUpdatableCloseOfDayRecord other) {
		super();
		if (other.m_date_info != null)
			m_date_info = new CUpdatableDateInfoRecord(other.m_date_info);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CCloseOfDayRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CCloseOfDayRecord(this);
		return immutableInstance;
	}

	public CDateInfoRecord DateInfo() {
		return m_date_info == null ? null : m_date_info.getImmutableInstance();
	}

	public void DateInfo(CUpdatableDateInfoRecord dateInfo) {
		this.m_date_info = dateInfo;
	}
}
