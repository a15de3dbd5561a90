package com.ixdefen.lbn.spi.record;

/**
 * Mutable copy of the original message a deal was booked from: its text, type and primary asset
 * class.
 */
public class UpdatableOriginalMessage {

	private OriginalMessage immutableInstance;
	private String m_msg;
	private String m_type;
	private String m_primary_asset_class;

	public UpdatableOriginalMessage() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableOriginalMessage(UpdatableOriginalMessage other) {
		super();
		m_msg = other.m_msg;
		m_type = other.m_type;
		m_primary_asset_class = other.m_primary_asset_class;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public OriginalMessage getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new OriginalMessage(this);
		return immutableInstance;
	}

	public String msg() {
		return m_msg;
	}

	public void msg(String msg) {
		this.m_msg = msg;
	}

	public String type() {
		return m_type;
	}

	public void type(String type) {
		this.m_type = type;
	}

	public String primaryAssetClass() {
		return m_primary_asset_class;
	}

	public void primaryAssetClass(String primaryAssetClass) {
		this.m_primary_asset_class = primaryAssetClass;
	}
}
