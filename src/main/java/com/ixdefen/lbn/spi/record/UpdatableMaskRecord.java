package com.ixdefen.lbn.spi.record;

/**
 * Mutable mask of a party: the number of the party it is hidden from.
 */
public class UpdatableMaskRecord {

	/**
	 * Cached after the first call; later setter changes do not reach the already returned
	 * instance.
	 */
	public MaskRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new MaskRecord(this);
		
		return immutableInstance;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public Integer getPartyNum() {
		return partyNum;
	}

	public void setPartyNum(Integer partyNum) {
		this.partyNum = partyNum;
	}

	/**
	 * Copies every field except the cached immutable instance.
	 */
	public UpdatableMaskRecord(UpdatableMaskRecord original) {
		this.num = original.num;
		this.partyNum = original.partyNum;
	}
	
	public UpdatableMaskRecord() {
	}
	
	private MaskRecord immutableInstance;
	
	private Integer num;
	private Integer partyNum;
}
