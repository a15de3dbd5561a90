package com.ixdefen.lbn.spi.record;

/**
 * Mutable clearing details of a deal: clearing id, clearing source id, clearing date and account
 * number.
 */
public class UpdatableClearingRecord {

	private ClearingRecord immutableInstance;
	private String m_clearing_id;
	private String m_clearing_source_id;
	private String m_clearing_date;
	private String m_account_number;

	public UpdatableClearingRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableClearingRecord(UpdatableClearingRecord other) {
		super();
		m_clearing_id = other.m_clearing_id;
		m_clearing_source_id = other.m_clearing_source_id;
		m_clearing_date = other.m_clearing_date;
		m_account_number = other.m_account_number;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public ClearingRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new ClearingRecord(this);
		return immutableInstance;
	}

	public String ClearingID() {
		return m_clearing_id;
	}

	public void ClearingID(String clearingId) {
		this.m_clearing_id = clearingId;
	}

	public String ClearingSourceID() {
		return m_clearing_source_id;
	}

	public void ClearingSourceID(String clearingSourceId) {
		this.m_clearing_source_id = clearingSourceId;
	}

	public String ClearingDate() {
		return m_clearing_date;
	}

	public void ClearingDate(String clearingDate) {
		this.m_clearing_date = clearingDate;
	}

	public String accountNumber() {
		return m_account_number;
	}

	public void accountNumber(String accountNumber) {
		this.m_account_number = accountNumber;
	}
}
