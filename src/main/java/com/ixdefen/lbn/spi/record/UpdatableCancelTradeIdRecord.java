package com.ixdefen.lbn.spi.record;

/**
 * Mutable trade id of a party in a cancel request: its type, a reference and the id itself.
 */
public class UpdatableCancelTradeIdRecord {

	/**
	 * Cached after the first call; later setter changes do not reach the already returned
	 * instance.
	 */
	public CancelDealTradeIdRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new CancelDealTradeIdRecord(this);
		
		return immutableInstance;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	/**
	 * Copies every field except the cached immutable instance.
	 */
	public UpdatableCancelTradeIdRecord(UpdatableCancelTradeIdRecord original) {
		this.num = original.num;
		this.type = original.type;
		this.reference = original.reference;
		this.tradeId = original.tradeId;
	}
	
	public UpdatableCancelTradeIdRecord() {
	}
	
	private CancelDealTradeIdRecord immutableInstance;
	
	private Integer num;
	private String type;
	private String reference;
	private String tradeId;
}
