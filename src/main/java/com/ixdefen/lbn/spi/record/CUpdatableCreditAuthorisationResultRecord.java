package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;

/**
 * Mutable result of a credit authorisation request: the result code and message, the quote
 * reference and custom text, the requester reference, the flags of the request and the FX deal.
 */
public class CUpdatableCreditAuthorisationResultRecord {

	private CCreditAuthorisationResultRecord immutableInstance;
	private int m_code;
	private String m_message;
	private String m_quote_reference;
	private String m_quote_custom;
	private String m_requester_reference;
	private Boolean m_utilize;
	private Boolean m_activation;
	private Boolean m_override;
	private CUpdatableDealRecord m_deal;

	public CUpdatableCreditAuthorisationResultRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableCreditAuthorisationResultRecord(CUpdatableCreditAuthorisationResultRecord other) {
		super();
		m_code = other.m_code;
		m_message = other.m_message;
		m_quote_reference = other.m_quote_reference;
		m_quote_custom = other.m_quote_custom;
		m_requester_reference = other.m_requester_reference;
		m_utilize = other.m_utilize;
		m_activation = other.m_activation;
		m_override = other.m_override;
		if (other.m_deal != null)
			m_deal = new CUpdatableDealRecord(other.m_deal);
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public CCreditAuthorisationResultRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CCreditAuthorisationResultRecord(this);
		return immutableInstance;
	}

	public int Code() {
		return m_code;
	}

	public void Code(int code) {
		this.m_code = code;
	}

	public String Message() {
		return m_message;
	}

	public void Message(String message) {
		this.m_message = message;
	}

	public String QuoteReference() {
		return m_quote_reference;
	}

	public void QuoteReference(String quoteReference) {
		this.m_quote_reference = quoteReference;
	}

	public String QuoteCustom() {
		return m_quote_custom;
	}

	public void QuoteCustom(String quoteCustom) {
		this.m_quote_custom = quoteCustom;
	}

	public String RequesterReference() {
		return m_requester_reference;
	}

	public void RequesterReference(String requesterReference) {
		this.m_requester_reference = requesterReference;
	}

	public Boolean Utilize() {
		return m_utilize;
	}

	public void Utilize(Boolean utilize) {
		this.m_utilize = utilize;
	}

	public Boolean Activation() {
		return m_activation;
	}

	public void Activation(Boolean activation) {
		this.m_activation = activation;
	}

	public Boolean Override() {
		return m_override;
	}

	public void Override(Boolean override) {
		this.m_override = override;
	}

	public CDealRecord Deal() {
		return m_deal == null ? null : m_deal.getImmutableInstance();
	}

	/**
	 * Stores an FX cross deal as the instrument part of a new deal record, so Deal() returns it in
	 * the same form as other deals.
	 */
	public void Deal(CFXCrossDealRecord deal) {
		CUpdatableDealRecord dealRecord = new CUpdatableDealRecord();
		dealRecord.InstrumentDealRecord(deal.getMutableCopy());
		this.m_deal = dealRecord;
	}
}
