package com.ixdefen.lbn.spi.record.fi;

import java.util.Enumeration;
import java.util.Vector;

/**
 * UpdatableFIRequirementRecord is a modifiable form of FIRequirementRecord.
 */
public class UpdatableFIRequirementRecord {

	/**
	 * Built lazily by getImmutableInstance and never reset, so setters or list changes made after
	 * the first call are not reflected in the cached read-only record.
	 */
	private FIRequirementRecord immutableInstance; 


	private String accountId;

	private String accountLongName;

	private String makerCustom;

	private Integer num;

	private String quantity;

	private String relationshipEntity;

	private String settlementQuantity;

	private String takerAccount;

	private String makerAccount;

	private String takerAccountAtCounterparty;

	/**
	 * Whether the Taker of the Trade is the Buyer.
	 */
	private Boolean takerBuys;

	private String takerCustom;

	private String takerCustomer;

	private String takerCustomerAtCounterparty;

	private String accruedInterest;

	private String text;


	/**
	 * Settlement details of this requirement.
	 */
	private Vector<UpdatableFISettlementDetailsRecord> settlementDetailsList = new Vector<UpdatableFISettlementDetailsRecord>();

	private Vector<UpdatableFIStipulationRecord> stipulationList = new Vector<UpdatableFIStipulationRecord>(); 
	
	/**
	 * Contains any nested parties.
	 */
	private Vector<UpdatableFINestedPartyRecord> nestedPartyList = new Vector<UpdatableFINestedPartyRecord>();

	
	/** Creates an instance of UpdatableFIRequirementRecord */
	public UpdatableFIRequirementRecord() {
	}

	/**
	 * Create a deep copy of the given record.
	 * @param rec the record to copy
	 */
	public UpdatableFIRequirementRecord( UpdatableFIRequirementRecord rec ) {
		// Scalar fields are copied by reference; Strings, Integer and Boolean are immutable, so
		// sharing them between the copies is harmless.
		this.accountId =rec.accountId;
		this.accountLongName =rec.accountLongName;
		this.makerCustom =rec.makerCustom;
		this.num =rec.num;
		this.quantity =rec.quantity;
		this.relationshipEntity =rec.relationshipEntity;
		this.settlementQuantity =rec.settlementQuantity;
		this.takerAccount =rec.takerAccount;
		this.makerAccount =rec.makerAccount;
		this.takerAccountAtCounterparty =rec.takerAccountAtCounterparty;
		this.takerBuys =rec.takerBuys;
		this.takerCustom =rec.takerCustom;
		this.takerCustomer =rec.takerCustomer;
		this.takerCustomerAtCounterparty =rec.takerCustomerAtCounterparty;
		this.accruedInterest =rec.accruedInterest;
		this.text =rec.text;

		// Each child record is copied through its own copy constructor, so editing a child of the
		// copy leaves the source record's children unchanged.
		for (Enumeration<UpdatableFIStipulationRecord> i = rec.stipulationList.elements(); i.hasMoreElements();) {
			UpdatableFIStipulationRecord elem = (i.nextElement());
			stipulationList.addElement(new UpdatableFIStipulationRecord(elem));
		}

		for (Enumeration<UpdatableFISettlementDetailsRecord> i = rec.settlementDetailsList.elements(); i.hasMoreElements();) {
			UpdatableFISettlementDetailsRecord elem = (i.nextElement());
			settlementDetailsList.addElement(new UpdatableFISettlementDetailsRecord(elem));
		}

		for (Enumeration<UpdatableFINestedPartyRecord> i = rec.nestedPartyList.elements(); i.hasMoreElements();) {
			UpdatableFINestedPartyRecord elem = (i.nextElement());
			nestedPartyList.addElement(new UpdatableFINestedPartyRecord(elem));
		}
	}


	/**
	 * Returns the same cached read-only record on every call; it is created from the state at the
	 * first call only, so later edits to this record are not seen through it.
	 */
	public FIRequirementRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new FIRequirementRecord(this);
		}
		return immutableInstance;
	}


	// accessor methods:

	public String AccountId() { return accountId; }
	public void AccountId(String v) { accountId = v; }

	public String AccountLongName() { return accountLongName; }
	public void AccountLongName(String v) { accountLongName = v; }

	public String MakerCustom() { return makerCustom; }
	public void MakerCustom(String v) { makerCustom = v; }

	public Integer Num() { return num; }
	/**
	 * Takes a primitive int, so Num can be set but never cleared back to null through this setter.
	 */
	public void Num(int v) { num = v; }

	public String Quantity() { return quantity; }
	public void Quantity(String v) { quantity = v; }

	public String RelationshipEntity() { return relationshipEntity; }
	public void RelationshipEntity(String v) { relationshipEntity = v; }

	public String SettlementQuantity() { return settlementQuantity; }
	public void SettlementQuantity(String v) { settlementQuantity = v; }

	public String TakerAccount() { return takerAccount; }
	public void TakerAccount(String v) { takerAccount = v; }

	public String MakerAccount() { return makerAccount; }
	public void MakerAccount(String v) { makerAccount = v; }

	public String TakerAccountAtCounterparty() { return takerAccountAtCounterparty; }
	public void TakerAccountAtCounterparty(String v) { takerAccountAtCounterparty = v; }

	public  Boolean TakerBuys() { return takerBuys; }
	public void TakerBuys(Boolean v) { takerBuys = v; }

	public String TakerCustom() { return takerCustom; }
	public void TakerCustom(String v) { takerCustom = v; }

	public String TakerCustomer() { return takerCustomer; }
	public void TakerCustomer(String v) { takerCustomer = v; }

	public String TakerCustomerAtCounterparty() { return takerCustomerAtCounterparty; }
	public void TakerCustomerAtCounterparty(String v) { takerCustomerAtCounterparty = v; }

	public String AccruedInterest() { return accruedInterest; }
	public void AccruedInterest(String v) { accruedInterest = v; }

	public String Text() { return text; }
	public void Text(String v) { text = v; }


	//***************************************************************************
	// Settlement Details Accessors
	//***************************************************************************

	/**
	 * Get the number of settlement details defined in this record.
	 */
	public int NumSettlementDetails() {
		return settlementDetailsList.size();
	}

	/**
	 * @return An enumeration of all the settlement details defined in this record as a set of read-only records.
	 */
	public Enumeration<FISettlementDetailsRecord> SettlementDetails() {
		// Wraps the live Vector enumeration; each element is converted to its cached read-only
		// record only as it is reached.
		return new Enumeration<FISettlementDetailsRecord>() {
			Enumeration<UpdatableFISettlementDetailsRecord> elements = settlementDetailsList.elements();
			@Override
			public boolean hasMoreElements() {
				return elements.hasMoreElements();
			}

			@Override
			public FISettlementDetailsRecord nextElement() {
				return elements.nextElement().getImmutableInstance();
			}
			
		};
	}
	
	/**
	 * Get an enumeration over the collection of updatable settlement details records 
	 * @return an Enumeration over the Collection of settlement details records
	 */
	public Enumeration<UpdatableFISettlementDetailsRecord> UpdatableSettlementDetails()
	{
		// Hands out the live records, so changes made through them alter this record's state
		// directly.
		return settlementDetailsList.elements();
	}


	/**
	 * Get the read-only settlement details at the given SettlementDetails number Num.  The given Num is matched
	 * against the value of settlement details Num defined in each defined settlement details by comparing Num.intValue()
	 * with num.
	 * @param num The Num of the settlement details to return, as an integer.
	 * @return the SettlementDetails record that is defined with Num equal to the given integer, as a read-only
	 * instance of FISettlementDetailsRecord, or null if this collection includes no settlement details with Num equal to num. 
	 */
	public FISettlementDetailsRecord SettlementDetailsWithNum( int num )
	{
		// Returns null when no settlement details carry this Num, not an empty record.
		UpdatableFISettlementDetailsRecord instance = UpdatableSettlementDetailsWithNum(num);
		if (instance != null) {
			return instance.getImmutableInstance();
		}
		return null;
	}
	
	/**
	 * Get the updatable settlement details at the given SettlementDetails number Num.  The given Num is matched
	 * against the value of settlement details Num defined in each defined settlement details by comparing Num.intValue()
	 * with num.
	 * @param num The Num of the settlement details to return, as an integer.
	 * @return the SettlementDetails record that is defined with Num equal to the given integer, or null if this 
	 * collection includes no settlement details with Num equal to num. 
	 */
	public UpdatableFISettlementDetailsRecord UpdatableSettlementDetailsWithNum( int num ) 
	{
		UpdatableFISettlementDetailsRecord result = null;
		boolean found = false;
		int n = settlementDetailsList.size();
		// The scan stops at the first match, so if several records share a Num only the earliest
		// added is ever found or removed.
		for (int i=0; i<n && !found; i++) {
			UpdatableFISettlementDetailsRecord rec = settlementDetailsList.elementAt(i);
			Integer id = rec.Num();
			// Records whose Num is null are skipped and cannot be found by number.
			if (id != null && id.intValue() == num){
				found = true;
				result = rec;
			}
		}
		return result;
	}


	/**
	 * Add the given settlement details record to the set of settlement details known by this record.
	 * If the record has a null Num, it is given the current size of this set.
	 *
	 * @param loc the settlement details record to add; nothing is added if it is null.
	 */
	public void AddSettlementDetails(UpdatableFISettlementDetailsRecord loc)
	{
		if( loc != null ) {
			// An automatic Num equals the list size before the add, e.g. 3 for a list holding 3
			// entries. After a removal this can repeat a Num still in use: with Nums 0,1,2,
			// removing 0 and adding one gives it Num 2, a duplicate.
			if( loc.Num() == null ) {
				int v = settlementDetailsList.size();
				loc.Num(v);
			}
			
			// Adds the record itself, not a copy, so the caller keeps a live handle on the stored
			// entry.
			settlementDetailsList.addElement(loc);
		}

	}


	/**
	 * Remove all the settlement details records that are being managed by this record.
	 */
	public void removeAllSettlementDetails()
	{
		settlementDetailsList.removeAllElements();
	}


	/**
	 * Remove the settlement details record with the given Num.
	 *
	 * @param newNum the Num of the settlement details to remove.
	 * @return the removed record, or null if none was removed
	 */
	public UpdatableFISettlementDetailsRecord removeSettlementDetailsWithNum(int newNum)
	{
		UpdatableFISettlementDetailsRecord toBeRemoved = UpdatableSettlementDetailsWithNum(newNum);
		if( toBeRemoved != null ) {
			// removeElement compares with equals; whether this is identity depends on the record
			// class, which does not override it here.
			boolean success = settlementDetailsList.removeElement(toBeRemoved);
			if (success) {
				return toBeRemoved;
			}
		}
		return null;
	}

	//***************************************************************************
	// START Stipulations Accessors
	//***************************************************************************

	/**
	 * Get the number of stipulations defined in this record.
	 */
	public int NumStipulations() {
		// Counts every stored stipulation, including any whose Num is null.
		return stipulationList.size();
	}

	/**
	 * @return An enumeration of all the stipulations defined in this record as a set of read-only records.
	 */
	public Enumeration<FIStipulationRecord> Stipulations() {
		return new Enumeration<FIStipulationRecord>() {
			Enumeration<UpdatableFIStipulationRecord> elements = stipulationList.elements();
			@Override
			public boolean hasMoreElements() {
				return elements.hasMoreElements();
			}

			@Override
			public FIStipulationRecord nextElement() {
				// Each call returns the element's cached read-only record, so repeated
				// enumerations give the same instances.
				return elements.nextElement().getImmutableInstance();
			}
			
		};
	}
	
	/**
	 * Get an enumeration over the collection of updatable stipulation records 
	 * @return an Enumeration over the Collection of stipulation records
	 */
	public Enumeration<UpdatableFIStipulationRecord> UpdatableStipulations()
	{
		return stipulationList.elements();
	}


	/**
	 * Get the read-only stipulation with the given number Num.  The given Num is matched
	 * against the Num of each defined stipulation by comparing Num.intValue() with num.
	 * @param num The Num of the stipulation to return, as an integer.
	 * @return the stipulation record that is defined with Num equal to the given integer, as a read-only
	 * instance of FIStipulationRecord, or null if this collection includes no stipulation with Num equal to num. 
	 */
	public FIStipulationRecord StipulationWithNum( int num )
	{
		UpdatableFIStipulationRecord instance = UpdatableStipulationWithNum(num);
		if (instance != null) {
			return instance.getImmutableInstance();
		}
		return null;
	}
	
	/**
	 * Get the updatable stipulation with the given number Num.  The given Num is matched
	 * against the Num of each defined stipulation by comparing Num.intValue() with num.
	 * @param num The Num of the stipulation to return, as an integer.
	 * @return the stipulation record that is defined with Num equal to the given integer, or null if this 
	 * collection includes no stipulation with Num equal to num. 
	 */
	public UpdatableFIStipulationRecord UpdatableStipulationWithNum( int num ) {
		UpdatableFIStipulationRecord result = null;
		boolean found = false;
		int n = stipulationList.size();
		// Linear scan in insertion order; the first record with a matching non-null Num wins.
		for (int i = 0; i < n && !found; i++) {
			UpdatableFIStipulationRecord rec = stipulationList.elementAt(i);
			Integer id = rec.Num();
			if (id != null && id.intValue() == num) {
				found = true;
				result = rec;
			}
		}
		return result;
	}


	/**
	 * Add the given stipulation record to the set of stipulations known by this record.
	 * If the record has a null Num, it is given the current size of this set.
	 *
	 * @param loc the stipulation record to add; nothing is added if it is null.
	 */
	public void AddStipulation(UpdatableFIStipulationRecord loc) {
		if (loc != null) {
			// A missing Num is filled with the current list size, e.g. the fourth stipulation
			// added gets Num 3 when earlier ones kept their auto-assigned values.
			if (loc.Num() == null) {
				int v = stipulationList.size();
				loc.Num(v);
			}

			stipulationList.addElement(loc);
		}

	}


	/**
	 * Remove all the stipulation records that are being managed by this record.
	 */
	public void removeAllStipulations() {
		stipulationList.removeAllElements();
	}


	/**
	 * Remove the stipulation record with the given Num.
	 *
	 * @param newNum the Num of the stipulation to remove.
	 * @return the removed record, or null if none was removed
	 */
	public UpdatableFIStipulationRecord removeStipulationWithNum(int newNum) {
		UpdatableFIStipulationRecord toBeRemoved = UpdatableStipulationWithNum(newNum);
		if (toBeRemoved != null) {
			// Only the first matching record is removed; others with the same Num stay in the
			// list.
			boolean success = stipulationList.removeElement(toBeRemoved);
			if (success) {
				return toBeRemoved;
			}
		}
		return null;
	}
	//***************************************************************************
	// End Stipulations Accessors
	//***************************************************************************

	//***************************************************************************
	// NestedParty Accessors
	//***************************************************************************

	public int NumNestedParties() {
		return nestedPartyList.size();
	}

	/**
	 * Read-only view over the nested parties; it reads the live list, so elements added during
	 * enumeration may appear.
	 */
	public Enumeration<FINestedPartyRecord> NestedParties() {
		return new Enumeration<FINestedPartyRecord>() {
			Enumeration<UpdatableFINestedPartyRecord> e = nestedPartyList.elements();

			@Override
			public boolean hasMoreElements() {
				return e.hasMoreElements();
			}

			@Override
			public FINestedPartyRecord nextElement() {
				return e.nextElement().getImmutableInstance();
			}
		};

	}

	/**
	 * Returns the stored records themselves, so edits through them change this record.
	 */
	public Enumeration<UpdatableFINestedPartyRecord> UpdatableNestedParties() {
		return nestedPartyList.elements();
	}

	public FINestedPartyRecord NestedPartyWithNum( int num ) {
		UpdatableFINestedPartyRecord instance = UpdatableNestedPartyWithNum(num);
		if (instance != null) {
			return instance.getImmutableInstance();
		}
		return null;
	}

	/**
	 * Get the updatable Nested Party with the given number Num.
	 * @param num The Num of the Nested Party to return.
	 * @return the Nested Party record held by this record with Num equal to num, or null if there is none.
	 */
	public UpdatableFINestedPartyRecord UpdatableNestedPartyWithNum( int num ) {
		UpdatableFINestedPartyRecord result = null;
		boolean found = false;
		int n = nestedPartyList.size();
		for (int i = 0; i < n && !found; i++) {
			UpdatableFINestedPartyRecord rec = nestedPartyList.elementAt(i);
			Integer id = rec.Num();
			// Null Nums never match, so parties added before a Num was set can only be reached by
			// enumeration.
			if (id != null && id.intValue() == num) {
				found = true;
				result = rec;
			}
		}
		return result;
	}


	/**
	 * Add the given Nested Party to the NestedParty list.  If the given loc has a null Num, then one is assigned
	 * based on the current size of this set.  It is assumed that Num's starts at index 0, so if 4 Nested Parties are
	 * defined, then the next one has a Num of 4.
	 *
	 * @param loc the record to add (can be null), in which case nothing is added
	 */
	public void AddNestedParty(UpdatableFINestedPartyRecord loc) {
		if (loc != null) {
			// With 4 parties already held the new one gets Num 4; this holds only while earlier
			// Nums run 0..n-1 without gaps.
			if (loc.Num() == null) {
				int v = nestedPartyList.size();
				loc.Num(v);
			}

			nestedPartyList.addElement(loc);
		}

	}


	/**
	 * Remove all Nested Party records that are being managed by this record.
	 */
	public void removeAllNestedParties() {
		nestedPartyList.removeAllElements();
	}


	/**
	 * Remove the Nested Party record with the given Num.
	 *
	 * @param newNum the Num of the Nested Party to remove.
	 * @return the removed record, or null if none was removed
	 */
	public UpdatableFINestedPartyRecord removeNestedPartyWithNum(int newNum) {
		UpdatableFINestedPartyRecord toBeRemoved = UpdatableNestedPartyWithNum(newNum);
		if (toBeRemoved != null) {
			// Removal leaves remaining Nums unchanged, so the Num sequence may have gaps
			// afterwards.
			boolean success = nestedPartyList.removeElement(toBeRemoved);
			if (success) {
				return toBeRemoved;
			}
		}
		return null;
	}



}
