package com.ixdefen.lbn.spi.record;

/**
 * Mutable credit authorisation request: the deal, the request type, the requester reference and the
 * utilize, activation and override flags.
 */
public class CUpdatableCreditAuthorisationRequestRecord {

	private CCreditAuthorisationRequestRecord immutableInstance;
	private CCreditAuthorisationRequestType m_type;
	private String m_requester_reference;
	private Boolean m_utilize;
	private Boolean m_activation;
	private Boolean m_override;
	private CUpdatableDealRecord m_deal;

	public CUpdatableCreditAuthorisationRequestRecord() {
		super();
	}

	/**
	 * Copy constructor, nested records copied too; the cached immutable instance is not copied.
	 */
	public CUpdatableCreditAuthorisationRequestRecord(CUpdatableCreditAuthorisationRequestRecord other) {
		super();
		m_type = other.m_type;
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
	public CCreditAuthorisationRequestRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CCreditAuthorisationRequestRecord(this);
		return immutableInstance;
	}

	public CCreditAuthorisationRequestType Type() {
		return m_type;
	}

	public void Type(CCreditAuthorisationRequestType type) {
		this.m_type = type;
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

	public void Deal(CUpdatableDealRecord deal) {
		this.m_deal = deal;
	}
}
