/*
 * Mutable holder for one party identifier: its number, PartyIdType, name, source party number,
 * identifier value and NoRuidMapping, turned into a cached PartyIdRecord through
 * getImmutableInstance.
 */
package com.ixdefen.lbn.spi.record;

public class UpdatablePartyIdRecord {

	/**
	 * Builds the PartyIdRecord on the first call only; later calls return the cached object even
	 * if fields have changed since.
	 */
	public PartyIdRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new PartyIdRecord(this);
		
		return immutableInstance;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
	
	public PartyIdType getType() {
		return type;
	}

	public void setType(PartyIdType type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSourcePartyNum() {
		return sourcePartyNum;
	}

	public void setSourcePartyNum(Integer sourcePartyNum) {
		this.sourcePartyNum = sourcePartyNum;
	}

	public String getPartyId() {
		return partyId;
	}

	public void setPartyId(String value) {
		this.partyId = value;
	}

	public NoRuidMapping getNoRuidMapping() {
		return noRuidMapping;
	}

	public void setNoRuidMapping(NoRuidMapping noRuidMapping) {
		this.noRuidMapping = noRuidMapping;
	}

	/**
	 * Copies field references one to one, so the type and noRuidMapping objects are shared with
	 * the original; the cached immutable instance is left null.
	 */
	public UpdatablePartyIdRecord(UpdatablePartyIdRecord original) {
		this.num = original.num;
		this.type = original.type;
		this.name = original.name;
		this.sourcePartyNum = original.sourcePartyNum;
		this.partyId = original.partyId;
		this.noRuidMapping = original.noRuidMapping;
	}
	
	public UpdatablePartyIdRecord() {
	}
	
	private PartyIdRecord immutableInstance;
	
	private Integer num; 
	private PartyIdType type;

	private String name; 
	private Integer sourcePartyNum; 
	private String partyId; 
	private NoRuidMapping noRuidMapping; 
}
