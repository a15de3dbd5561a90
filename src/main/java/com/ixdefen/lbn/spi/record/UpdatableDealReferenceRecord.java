package com.ixdefen.lbn.spi.record;

/**
 * Mutable deal reference of a party, with its type.
 */
public class UpdatableDealReferenceRecord {

	/**
	 * Cached after the first call; later setter changes do not reach the already returned
	 * instance.
	 */
	public DealReferenceRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new DealReferenceRecord(this);
		
		return immutableInstance;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public DealReferenceType getType() {
		return type;
	}

	public void setType(DealReferenceType type) {
		this.type = type;
	}

	public String getDealReference() {
		return dealReference;
	}

	public void setDealReference(String dealReference) {
		this.dealReference = dealReference;
	}

	/**
	 * Copies every field except the cached immutable instance.
	 */
	public UpdatableDealReferenceRecord(UpdatableDealReferenceRecord original) {
		this.num = original.num;
		this.type = original.type;
		this.dealReference = original.dealReference;
	}
	
	public UpdatableDealReferenceRecord() {
	}
	
	private DealReferenceRecord immutableInstance;
	
	private Integer num;
	private DealReferenceType type;
	private String dealReference;
}
