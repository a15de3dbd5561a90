package com.ixdefen.lbn.spi.record;

/**
 * Mutable date information from the server: the server date and the trade date, both yyyyMMdd.
 */
public class CUpdatableDateInfoRecord {

	private CDateInfoRecord immutableInstance;
	private String m_server_date;
	private String m_trade_date;

	public CUpdatableDateInfoRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public CUpdatableDateInfoRecord(CUpdatableDateInfoRecord other) {
		super();
		m_server_date = other.m_server_date;
		m_trade_date = other.m_trade_date;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CDateInfoRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CDateInfoRecord(this);
		return immutableInstance;
	}

	public String ServerDate() {
		return m_server_date;
	}

	public void ServerDate(String serverDate) {
		this.m_server_date = serverDate;
	}

	public String TradeDate() {
		return m_trade_date;
	}

	public void TradeDate(String tradeDate) {
		this.m_trade_date = tradeDate;
	}
}
