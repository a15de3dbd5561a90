/*
 * Holds the mutable fields of one party confirmation: number, type, datetime, lbn, reference,
 * downstream id, confirmation text and description. getImmutableInstance turns them into a
 * PartyConfirmationRecord once, then returns that same cached object; no setter clears the cache.
 */
package com.ixdefen.lbn.spi.record;

public class UpdatablePartyConfirmationRecord {
	/**
	 * Creates the PartyConfirmationRecord from this object on the first call and returns that same
	 * object on every later call.
	 */
	public PartyConfirmationRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new PartyConfirmationRecord(this);
		
		return immutableInstance;
	}

	public Integer getNum() {
		return num;
	}

	/**
	 * Takes an int that is boxed into the Integer field, so num stays null until set;
	 * UpdatablePartyRecord assigns a number when a record with a null num is added to it.
	 */
	public void setNum(int num) {
		this.num = num;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getLbn() {
		return lbn;
	}

	public void setLbn(String lbn) {
		this.lbn = lbn;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getDownStreamId() {
		return downStreamId;
	}

	public void setDownStreamId(String downStreamId) {
		this.downStreamId = downStreamId;
	}

	public String getConfirmation() {
		return confirmation;
	}

	public void setConfirmation(String confirmation) {
		this.confirmation = confirmation;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Copies every data field but not the cached immutable instance, so the copy builds its own on
	 * first request.
	 */
	public UpdatablePartyConfirmationRecord(UpdatablePartyConfirmationRecord original) {
		this.num = original.num;
		this.lbn = original.lbn;
		this.type = original.type;
		this.reference = original.reference;
		this.datetime = original.datetime;
		this.downStreamId = original.downStreamId;
		this.confirmation = original.confirmation;
		this.description = original.description;
	}
	
	public UpdatablePartyConfirmationRecord() {}
	
	private PartyConfirmationRecord immutableInstance;
	
	private Integer num;
	private String lbn;
	private String type;
	private String reference;
	private String datetime;
	private String downStreamId;
	private String confirmation;
	private String description;
}
