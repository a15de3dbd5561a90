/*
 * Holds the editable form of a requirement: scalar amount and account fields plus three ordered
 * child lists (nested parties, settlement details and remarks), each child being its own updatable
 * record. Readers get a read-only view through getImmutableInstance, or through enumerations and
 * iterators that turn each child into its immutable form as it is reached. The Updatable accessors
 * hand out the live children for editing. Children are looked up by their Num value, and the add
 * methods give a child that has no Num the list's current size before appending it.
 */
package com.ixdefen.lbn.spi.record.irdv;

import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequirementRemarksRecord;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CUpdatableIRDVRequirementRecord {
	
	/**
	 * Built on the first call to getImmutableInstance and reused after that; no setter or list
	 * change here clears it.
	 */
	private CIRDVRequirementRecord immutableInstance;

	private Integer num;
	private Boolean takerBuys;
	private String riskAmount;
	private String dealtAmount;
	private String contraAmount;
	private String takerAccount;
	private String takerAccountFullName;
	private String makerAccount;
	private String makerAccountFullName;
	private String interestAmount;
	private String maturityAmount;
	/**
	 * Kept in insertion order; the Num of each element, not its index, is what lookups and
	 * removals match on.
	 */
	private Vector<CUpdatableIRDVNestedPartyRecord> nestedParties = new Vector<CUpdatableIRDVNestedPartyRecord>();
	private Vector<CUpdatableIRDVSettlementDetailsRecord> settlementDetails = new Vector<CUpdatableIRDVSettlementDetailsRecord>();
	private String notional;
	/**
	 * Remarks live in an ArrayList rather than a Vector, so they are reached through Iterator, not
	 * Enumeration.
	 */
	private List<UpdatableRequirementRemarksRecord> remarksRecords = new ArrayList<UpdatableRequirementRemarksRecord>();

	public CUpdatableIRDVRequirementRecord(){}

	/**
	 * Passes each child to its type's copy constructor, so the new record holds new child objects
	 * rather than sharing the source's. The cached immutable instance is not carried over, so the
	 * copy builds its own when first asked.
	 */
	public CUpdatableIRDVRequirementRecord(CUpdatableIRDVRequirementRecord copyFrom){
		num = copyFrom.num;
		takerBuys = copyFrom.takerBuys;
		riskAmount = copyFrom.riskAmount;
		dealtAmount = copyFrom.dealtAmount;
		contraAmount = copyFrom.contraAmount;
		takerAccount = copyFrom.takerAccount;
		takerAccountFullName = copyFrom.takerAccountFullName;
		makerAccount = copyFrom.makerAccount;
		makerAccountFullName = copyFrom.makerAccountFullName;
		interestAmount = copyFrom.interestAmount;
		maturityAmount = copyFrom.maturityAmount;
		notional = copyFrom.notional;
		for (Enumeration<CUpdatableIRDVNestedPartyRecord> i = copyFrom.nestedParties.elements();i.hasMoreElements();) {
			nestedParties.addElement(new CUpdatableIRDVNestedPartyRecord(i.nextElement()));
		}
		for (Enumeration<CUpdatableIRDVSettlementDetailsRecord> i = copyFrom.settlementDetails.elements();i.hasMoreElements();) {
			settlementDetails.addElement(new CUpdatableIRDVSettlementDetailsRecord(i.nextElement()));
		}
		for (UpdatableRequirementRemarksRecord remarksRecord : copyFrom.remarksRecords ) {
			remarksRecords.add(new UpdatableRequirementRemarksRecord(remarksRecord));
		}
	}

	/**
	 * Creates the immutable view once and returns that same object on every later call, even after
	 * setters or add and remove calls have changed this record.
	 */
	public CIRDVRequirementRecord getImmutableInstance(){
		if(immutableInstance == null){
			immutableInstance = new CIRDVRequirementRecord(this);
		}
		return immutableInstance;
	}

	/** Requirement number. */
	public Integer Num(){return num;}
	/**
	 * Takes a primitive int, so once set through here the number can't be put back to null.
	 */
	public void Num(int num){this.num=num;}
	/** Taker buys. */
	public Boolean TakerBuys(){return takerBuys;}
	public void TakerBuys(Boolean takerBuys){this.takerBuys=takerBuys;}
	/** Risk amount. */
	public String RiskAmount(){return riskAmount;}
	final public void RiskAmount(String riskAmount){this.riskAmount=riskAmount;}
	/** Dealt amount. */
	public String DealtAmount(){return dealtAmount;}
	final public void DealtAmount(String dealtAmount){this.dealtAmount=dealtAmount;}
	/** Contra amount. */
	public String ContraAmount(){return contraAmount;}
	final public void ContraAmount(String contraAmount){this.contraAmount=contraAmount;}
	/** Taker account. */
	public String TakerAccount(){return takerAccount;}
	final public void TakerAccount(String takerAccount){this.takerAccount=takerAccount;}
	/** Full name of the taker account. */
	public String TakerAccountFullName(){return takerAccountFullName;}
	final public void TakerAccountFullName(String takerAccountFullName){this.takerAccountFullName=takerAccountFullName;}
	/** Maker account. */
	public String MakerAccount(){return makerAccount;}
	final public void MakerAccount(String makerAccount){this.makerAccount=makerAccount;}
	/** Full name of the maker account. */
	public String MakerAccountFullName(){return makerAccountFullName;}
	final public void MakerAccountFullName(String makerAccountFullName){this.makerAccountFullName=makerAccountFullName;}
	/** Optional notional amount. */
	final public String Notional(){return notional;}
	final public void Notional(String notional){this.notional=notional;}

	public int NumNestedParties(){
		return nestedParties.size();
	}

	/**
	 * Wraps the live Vector enumeration and turns each element into its cached immutable instance
	 * only when nextElement is called.
	 */
	public Enumeration<CIRDVNestedPartyRecord> NestedParties(){
		return new Enumeration<CIRDVNestedPartyRecord>() {

			Enumeration<CUpdatableIRDVNestedPartyRecord> nestedPartyElements = nestedParties.elements();

			@Override
			public boolean hasMoreElements() {
				return nestedPartyElements.hasMoreElements();
			}

			@Override
			public CIRDVNestedPartyRecord nextElement() {
				return nestedPartyElements.nextElement().getImmutableInstance();
			}
		};
	}

	/**
	 * Returns null when no nested party carries the given Num.
	 */
	public CIRDVNestedPartyRecord NestedPartyWithNum(int num){
		CUpdatableIRDVNestedPartyRecord updatableRecord = UpdatableNestedPartyWithNum(num);
		if(updatableRecord != null){
			return updatableRecord.getImmutableInstance();
		}
		return null;
	}

	public void removeAllNestedParties(){
		nestedParties.removeAllElements();
	}

	/**
	 * Returns the removed record, or null when no nested party has that Num. Only the first match
	 * is removed, so a second party with the same Num stays in the list.
	 */
	public CUpdatableIRDVNestedPartyRecord removeNestedPartyWithNum(int num){
		CUpdatableIRDVNestedPartyRecord updatableRecord = UpdatableNestedPartyWithNum(num);
		if(updatableRecord != null){
			if(nestedParties.removeElement(updatableRecord)) {
				return updatableRecord;
			}
		}
		return null;
	}

	/**
	 * Hands out the Vector's own enumeration, so the elements it yields are the live records and
	 * edits to them show up in this requirement.
	 */
	public Enumeration<CUpdatableIRDVNestedPartyRecord> UpdatableNestedParties(){
		return nestedParties.elements();
	}

	/**
	 * Scans linearly and stops at the first element whose Num equals the argument. Elements with a
	 * null Num are skipped, so they can never be found or removed by number.
	 */
	public CUpdatableIRDVNestedPartyRecord UpdatableNestedPartyWithNum(int num){
		CUpdatableIRDVNestedPartyRecord nestedParty = null;
		boolean found = false;
		int numElements = nestedParties.size();
		for(int i = 0; i < numElements && !found;i++){
			CUpdatableIRDVNestedPartyRecord candidate = nestedParties.elementAt(i);
			Integer candidateNum;
			if(((candidateNum = candidate.Num()) != null) && (candidateNum.intValue() == num)){
				found = true;
				nestedParty = candidate;
			}
		}
		return nestedParty;
	}

	/**
	 * A null argument is ignored. When the party has no Num it gets the current size: with two
	 * parties already held, the new one is numbered 2. A caller-set Num is kept as is, even if
	 * another party already uses it.
	 */
	public void AddNestedParty(CUpdatableIRDVNestedPartyRecord nestedParty){
		if (nestedParty != null) {
			if (nestedParty.Num() == null) {
				nestedParty.Num(nestedParties.size());
			}
			nestedParties.addElement(nestedParty);
		}
	}

	/**
	 * Numbers a detail that has no Num with the list size before appending, as AddNestedParty
	 * does; a null argument is ignored.
	 */
	public void AddSettlementDetails(CUpdatableIRDVSettlementDetailsRecord settlementDetail){
		if (settlementDetail != null) {
			if (settlementDetail.Num() == null) {
				settlementDetail.Num(settlementDetails.size());
			}
			settlementDetails.addElement(settlementDetail);
		}
	}

	public int NumSettlementDetails(){
		return settlementDetails.size();
	}

	public void removeAllSettlementDetails(){
		settlementDetails.removeAllElements();
	}

	/**
	 * Removes only the first detail carrying the Num and returns it, or returns null when none
	 * matches.
	 */
	public CUpdatableIRDVSettlementDetailsRecord removeSettlementDetailsWithNum(int num){
		CUpdatableIRDVSettlementDetailsRecord settlementDetailsRec = UpdatableSettlementDetailsWithNum(num);
		if(settlementDetailsRec != null){
			if(settlementDetails.removeElement(settlementDetailsRec)) {
				return settlementDetailsRec;
			}
		}
		return null;
	}

	/**
	 * Converts each detail to its immutable instance only as it is reached, so the caller never
	 * gets the updatable record.
	 */
	public Enumeration<CIRDVSettlementDetailsRecord> SettlementDetails(){
		return new Enumeration<CIRDVSettlementDetailsRecord>() {

			Enumeration<CUpdatableIRDVSettlementDetailsRecord> settlementDetailsElements = settlementDetails.elements();

			@Override
			public boolean hasMoreElements() {
				return settlementDetailsElements.hasMoreElements();
			}

			@Override
			public CIRDVSettlementDetailsRecord nextElement() {
				return settlementDetailsElements.nextElement().getImmutableInstance();
			}
		};
	}

	public CIRDVSettlementDetailsRecord SettlementDetailsWithNum(int num){
		CUpdatableIRDVSettlementDetailsRecord updatableRecord = UpdatableSettlementDetailsWithNum(num);
		if(updatableRecord != null){
			return updatableRecord.getImmutableInstance();
		}
		return null;
	}

	public Enumeration<CUpdatableIRDVSettlementDetailsRecord> UpdatableSettlementDetails(){
		return settlementDetails.elements();
	}

	/**
	 * Same first-match scan as the nested-party lookup; details with a null Num are never matched.
	 */
	public CUpdatableIRDVSettlementDetailsRecord UpdatableSettlementDetailsWithNum(int num){
		CUpdatableIRDVSettlementDetailsRecord settlementDetailsRec = null;
		boolean found = false;
		int numElements = settlementDetails.size();
		for(int i = 0; i < numElements && !found;i++){
			CUpdatableIRDVSettlementDetailsRecord candidate = settlementDetails.elementAt(i);
			Integer candidateNum;
			if(((candidateNum = candidate.Num()) != null) && (candidateNum.intValue() == num)){
				found = true;
				settlementDetailsRec = candidate;
			}
		}
		return settlementDetailsRec;
	}

	/** Interest amount. */
	public String InterestAmount(){return interestAmount;}
	final public void InterestAmount(String interestAmount){this.interestAmount=interestAmount;}
	/** Maturity amount. */
	public String MaturityAmount(){return maturityAmount;}
	final public void MaturityAmount(String maturityAmount){this.maturityAmount=maturityAmount;}

	/**
	 * Read-only view: next yields each remark's immutable instance, and remove throws
	 * UnsupportedOperationException.
	 */
	public Iterator<RequirementRemarksRecord> remarksRecords(){
		return new Iterator<RequirementRemarksRecord>() {
			Iterator<UpdatableRequirementRemarksRecord> remarksIterator = remarksRecords.iterator();
			@Override
			public boolean hasNext() {
				return remarksIterator.hasNext();
			}

			@Override
			public RequirementRemarksRecord next() {
				return remarksIterator.next().getImmutableInstance();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	/**
	 * Returns the list's own iterator, so unlike remarksRecords() it yields the live updatable
	 * remarks.
	 */
	public Iterator<UpdatableRequirementRemarksRecord> updatableRemarksRecords(){
		return remarksRecords.iterator();
	}

	public RequirementRemarksRecord remarksRecordWithNum(int num) {
		UpdatableRequirementRemarksRecord updatableRemarksRecord = updatableRemarksRecordWithNum(num);
		if( updatableRemarksRecord != null){
			return updatableRemarksRecord.getImmutableInstance();
		}
		return null;
	}

	public UpdatableRequirementRemarksRecord updatableRemarksRecordWithNum(int num) {
		UpdatableRequirementRemarksRecord remarksRecord = null;
		boolean found = false;
		int numElements = remarksRecords.size();
		for (int i = 0; i < numElements && !found; i++) {
			UpdatableRequirementRemarksRecord candidate = remarksRecords.get(i);
			Integer candidateNum;
			// Comparing the Integer with the int unboxes it, so this tests values, and the null
			// check before it keeps the unboxing from throwing.
			if ((candidateNum = candidate.Num()) != null && candidateNum == num) {
				found = true;
				remarksRecord = candidate;
			}
		}
		return remarksRecord;
	}

	/**
	 * Ignores null. A remark without a Num is numbered with the current list size, so the first
	 * remark added to an empty list gets 0.
	 */
	public void addRemarksRecord(UpdatableRequirementRemarksRecord remarksRecord) {
		if (remarksRecord != null) {
			if (remarksRecord.Num() == null) {
				remarksRecord.Num(remarksRecords.size());
			}
			remarksRecords.add(remarksRecord);
		}
	}

	public void removeAllRemarksRecords() {
		remarksRecords.clear();
	}

	public UpdatableRequirementRemarksRecord removeRemarksRecordWithNum(int num){
		UpdatableRequirementRemarksRecord updatableRemarksRecord = updatableRemarksRecordWithNum(num);
		// The lookup finds the first remark with that Num, and removing it from the list drops
		// that element.
		if(updatableRemarksRecord != null && remarksRecords.remove(updatableRemarksRecord)){
			return updatableRemarksRecord;
		}
		return null;
	}

}
