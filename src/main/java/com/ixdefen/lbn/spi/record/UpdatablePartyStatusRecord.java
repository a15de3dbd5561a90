/*
 * Mutable status of a party, held as three strings (datetime, description, status);
 * getImmutableInstance builds a PartyStatusRecord once and returns the cached object afterwards.
 */
package com.ixdefen.lbn.spi.record;

public class UpdatablePartyStatusRecord {
	
	public PartyStatusRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new PartyStatusRecord(this);
		
		return immutableInstance;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Used by UpdatablePartyRecord's copy constructor; copies the three strings and leaves the
	 * cache null, so the copy builds its own immutable view.
	 */
	public UpdatablePartyStatusRecord(UpdatablePartyStatusRecord original) {
		this.datetime = original.datetime;
		this.description = original.description;
		this.status = original.status;
	}
	
	public UpdatablePartyStatusRecord() {}

	private PartyStatusRecord immutableInstance;

	private String datetime;
	private String description;
	private String status;
}
