/*
 * Mutable nested party record: a Num key plus party, id source and role strings, readable as a
 * cached read-only counterpart. Num lets a containing list find the party by number rather than by
 * position.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVNestedPartyRecord {
	private CIRDVNestedPartyRecord							immutableInstance = null;

	private Integer											num;
	private String											party;
	private String											partyIdSource;
	private String											role;

	public CUpdatableIRDVNestedPartyRecord() {
		super();
	}
	
	/**
	 * Copies all four fields including Num, but not the cached read-only instance.
	 */
	public CUpdatableIRDVNestedPartyRecord(CUpdatableIRDVNestedPartyRecord updatableInstance) {
		super();
		num = updatableInstance.num;
		party = updatableInstance.party;
		partyIdSource = updatableInstance.partyIdSource;
		role = updatableInstance.role;
	}
	
	/**
	 * Created on the first call and reused afterwards, since no setter resets it.
	 */
	public CIRDVNestedPartyRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new CIRDVNestedPartyRecord(this);
		}
		return immutableInstance;
	}
	
	public Integer Num() {
		return num;
	}

	/**
	 * Primitive parameter: Num can be assigned but never returned to null.
	 */
	public void Num(int numVal) {
		num = numVal;
	}

	public String Party() {
		return party;
	}

	public void Party(String partyVal) {
		party = partyVal;
	}

	public String PartyIdSource() {
		return partyIdSource;
	}

	public void PartyIdSource(String partyIdSourceVal) {
		partyIdSource = partyIdSourceVal;
	}

	public String Role() {
		return role;
	}

	public void Role(String roleVal) {
		role = roleVal;
	}
}
