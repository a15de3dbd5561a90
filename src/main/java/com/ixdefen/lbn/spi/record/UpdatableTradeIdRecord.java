package com.ixdefen.lbn.spi.record;

/**
 * Mutable trade id of a party: its type, the party it came from, a reference and the event it
 * belongs to.
 */
public class UpdatableTradeIdRecord {

	/**
	 * Cached after the first call; later setter changes do not reach the already returned
	 * instance.
	 */
	public TradeIdRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new TradeIdRecord(this);
		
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

	public Integer getSourcePartyNum() {
		return sourcePartyNum;
	}

	public void setSourcePartyNum(Integer sourcePartyNum) {
		this.sourcePartyNum = sourcePartyNum;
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

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	/**
	 * Copies every field except the cached immutable instance.
	 */
	public UpdatableTradeIdRecord(UpdatableTradeIdRecord original) {
		this.num = original.num;
		this.type = original.type;
		this.sourcePartyNum = original.sourcePartyNum;
		this.reference = original.reference;
		this.tradeId = original.tradeId;
		this.event = original.event;
	}
	
	public UpdatableTradeIdRecord() {
	}
	
	private TradeIdRecord immutableInstance;
	
	private Integer num;
	private String type;
	private Integer sourcePartyNum;
	private String reference;
	private String tradeId;
	private String event;
}
