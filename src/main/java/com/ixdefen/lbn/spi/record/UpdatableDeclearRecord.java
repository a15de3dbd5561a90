package com.ixdefen.lbn.spi.record;

/**
 * Mutable declearing details of a deal.
 */
public class UpdatableDeclearRecord {

	private DeclearRecord immutableInstance;
	private String m_declear_date;
	private String m_declear_fee;
	private String m_declear_fee_date;
	private String m_declear_fee_payer;

	public UpdatableDeclearRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableDeclearRecord(UpdatableDeclearRecord other) {
		super();
		m_declear_date = other.m_declear_date;
		m_declear_fee = other.m_declear_fee;
		m_declear_fee_date = other.m_declear_fee_date;
		m_declear_fee_payer = other.m_declear_fee_payer;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public DeclearRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new DeclearRecord(this);
		return immutableInstance;
	}

	public String DeclearDate() {
		return m_declear_date;
	}

	public void DeclearDate(String declearDate) {
		this.m_declear_date = declearDate;
	}

	public String DeclearFee() {
		return m_declear_fee;
	}

	public void DeclearFee(String declearFee) {
		this.m_declear_fee = declearFee;
	}

	public String DeclearFeeDate() {
		return m_declear_fee_date;
	}

	public void DeclearFeeDate(String declearFeeDate) {
		this.m_declear_fee_date = declearFeeDate;
	}

	public String DeclearFeePayer() {
		return m_declear_fee_payer;
	}

	public void DeclearFeePayer(String declearFeePayer) {
		this.m_declear_fee_payer = declearFeePayer;
	}
}
