/*
 * Holds one editable nested party entry, made up of a number, party, id source and role, and
 * produces a read-only CFXDerivativeNestedPartyRecord on request. That record is built on the
 * first call and cached. The copy constructor copies all four values but not the cache.
 */
package com.ixdefen.lbn.spi.record.fxd;

/**
 * Mutable analogue of <b>FXDerivativeNestedPartyRecord</b>.
 */
public class CUpdatableFXDerivativeNestedPartyRecord
{
  private CFXDerivativeNestedPartyRecord immutableInstance;

  private Integer	num;
  private String	party;
  private String	partyIdSource;
  private String	role;

  public CUpdatableFXDerivativeNestedPartyRecord()
  {
  }

  public CUpdatableFXDerivativeNestedPartyRecord(CUpdatableFXDerivativeNestedPartyRecord copy)
  {
    this.num = copy.num;
    this.party = copy.party;
    this.partyIdSource = copy.partyIdSource;
    this.role = copy.role;
  }

  public CFXDerivativeNestedPartyRecord getImmutableInstance() {
    if (immutableInstance == null) {
      immutableInstance = new CFXDerivativeNestedPartyRecord(this);
    }
    return immutableInstance;
  }

  /**
   * Null until Num(int) is called, since the field is an Integer with no default value.
   */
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
