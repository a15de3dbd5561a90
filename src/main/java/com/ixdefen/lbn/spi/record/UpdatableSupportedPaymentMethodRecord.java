package com.ixdefen.lbn.spi.record;

/**
 * Mutable supported payment method of a deal, numbered within the deal.
 */
public class UpdatableSupportedPaymentMethodRecord {

	private SupportedPaymentMethodRecord immutableInstance;
	private Integer m_num;
	private PaymentMethod m_supported_payment_method;

	public UpdatableSupportedPaymentMethodRecord() {
		super();
	}

	/**
	 * Copy constructor; the cached immutable instance is not copied.
	 */
	public UpdatableSupportedPaymentMethodRecord(UpdatableSupportedPaymentMethodRecord other) {
		super();
		m_num = other.m_num;
		m_supported_payment_method = other.m_supported_payment_method;
	}

	/**
	 * Built on the first call and then kept, so later changes do not show in it.
	 */
	public SupportedPaymentMethodRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new SupportedPaymentMethodRecord(this);
		return immutableInstance;
	}

	public Integer Num() {
		return m_num;
	}

	public void Num(int num) {
		this.m_num = num;
	}

	public PaymentMethod SupportedPaymentMethod() {
		return m_supported_payment_method;
	}

	public void SupportedPaymentMethod(PaymentMethod supportedPaymentMethod) {
		this.m_supported_payment_method = supportedPaymentMethod;
	}
}
