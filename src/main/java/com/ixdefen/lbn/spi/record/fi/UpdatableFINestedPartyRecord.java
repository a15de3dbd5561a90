/*
 * Mutable holder for one nested party entry (num, party, party id source and role) that can be
 * copied and turned into a cached FINestedPartyRecord.
 */
package com.ixdefen.lbn.spi.record.fi;

public class UpdatableFINestedPartyRecord {
	private FINestedPartyRecord immutableInstance;
    private Integer num;
    private String party;
    private String partyIdSource;
    private String role;
    
    public UpdatableFINestedPartyRecord() {
    }
    
    /**
     * Copies all four fields; the cached immutable instance is left null, so the copy builds its
     * own.
     */
    public UpdatableFINestedPartyRecord(UpdatableFINestedPartyRecord that) {
        num = that.num;
    	role = that.role;
    	partyIdSource = that.partyIdSource;
    	party = that.party;
    }
    
    /**
     * Built once on the first call and returned unchanged afterwards, even if setters run later.
     */
    public FINestedPartyRecord getImmutableInstance() {
    	if (immutableInstance==null) {
    		immutableInstance = new FINestedPartyRecord(this);
    	}
    	return immutableInstance;
    }
    
    public Integer Num() {
    	return num;
    }
    public void Num(int num) {
    	this.num = num;
    }
    
    public String Party() {
    	return party;
    }
    public void Party(String party) {
    	this.party = party;
    }
    
    public String PartyIdSource() {
    	return partyIdSource;
    }
    public void PartyIdSource(String partyIdSource) {
    	this.partyIdSource = partyIdSource;
    }
    
    public String Role() {
    	return role;
    }
    public void Role(String role) {
    	this.role = role;
    }
}
