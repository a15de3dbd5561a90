/*
 * Mutable type and value pair for a party response, turned into a PartyResponseRecord that is
 * built on the first getImmutableInstance call and cached after that.
 */
package com.ixdefen.lbn.spi.record;

public class UpdatablePartyResponseRecord {
	
	public PartyResponseRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new PartyResponseRecord(this);
		
		return immutableInstance;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Copies both strings but not the cached immutable instance.
	 */
	public UpdatablePartyResponseRecord(UpdatablePartyResponseRecord original) {
		this.type = original.type;
		this.value = original.value;
	}
	
	public UpdatablePartyResponseRecord() {}

	private PartyResponseRecord immutableInstance;

	private String type;
	private String value;
}
