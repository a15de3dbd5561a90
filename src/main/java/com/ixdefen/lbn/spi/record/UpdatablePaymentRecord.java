/*
 * Mutable payment with a number, an amount and currency held as strings, and payer and receiver
 * roles, turned into a cached PaymentRecord. Each accessor carries the field name with no get or
 * set prefix and is overloaded: the no-argument form reads and the one-argument form writes. The
 * class is final, so these accessors cannot be overridden.
 */
package com.ixdefen.lbn.spi.record;

public final class UpdatablePaymentRecord {
	
	public PaymentRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new PaymentRecord(this);
		
		return immutableInstance;
	}

	public final Integer Num() {
		return num;
	}
	/**
	 * Takes an int that is boxed into the Integer field, so num cannot be set back to null through
	 * this method.
	 */
	public final void Num(int num) {
		this.num = num;
	}
	public final String Amount() {
		return amount;
	}
	public final void Amount(String amount) {
		this.amount = amount;
	}
	public final String Currency() {
		return currency;
	}
	public final void Currency(String currency) {
		this.currency = currency;
	}
	public final PaymentRole PayerRole() {
		return payerRole;
	}
	public final void PayerRole(PaymentRole payerRole) {
		this.payerRole = payerRole;
	}
	public final PaymentRole ReceiverRole() {
		return receiverRole;
	}
	public final void ReceiverRole(PaymentRole receiverRole) {
		this.receiverRole = receiverRole;
	}
	
	/**
	 * Copies all five data fields but not the cached PaymentRecord.
	 */
	public UpdatablePaymentRecord(UpdatablePaymentRecord original) {
		this.num = original.num;
		this.num = original.num;
		this.payerRole = original.payerRole;
		this.receiverRole = original.receiverRole;
		this.amount = original.amount;
		this.currency = original.currency;
	}
	
	public UpdatablePaymentRecord() {}
	
	private PaymentRecord immutableInstance;

	private Integer num; 
	private String amount; 
	private String currency; 
	private PaymentRole payerRole; 
	private PaymentRole receiverRole; 
}
