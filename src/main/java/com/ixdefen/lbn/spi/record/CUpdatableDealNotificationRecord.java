package com.ixdefen.lbn.spi.record;

/**
 * Mutable deal notification: the deal, whether it is new or an update, and whether it is persisted.
 */
public class CUpdatableDealNotificationRecord {

	private CDealNotificationRecord immutableInstance;
	private CUpdatableDealRecord m_deal;
	private CDealNotificationType m_type;
	private boolean m_deal_persisted;

	public CUpdatableDealNotificationRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableDealNotificationRecord(CUpdatableDealNotificationRecord other) {
		super();
		if (other.m_deal != null)
			m_deal = new CUpdatableDealRecord(other.m_deal);
		m_type = other.m_type;
		m_deal_persisted = other.m_deal_persisted;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CDealNotificationRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CDealNotificationRecord(this);
		return immutableInstance;
	}

	public CDealRecord Deal() {
		return m_deal == null ? null : m_deal.getImmutableInstance();
	}

	public void Deal(CUpdatableDealRecord deal) {
		this.m_deal = deal;
	}

	public CDealNotificationType Type() {
		return m_type;
	}

	public void Type(CDealNotificationType type) {
		this.m_type = type;
	}

	public boolean isDealPersisted() {
		return m_deal_persisted;
	}

	public void setDealPersisted(boolean dealPersisted) {
		this.m_deal_persisted = dealPersisted;
	}
}
