package com.ixdefen.lbn.spi.record.fi;

import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.UpdatableSettlementAgent;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Modifiable form of FISettlementDetailsRecord.
 */
public class UpdatableFISettlementDetailsRecord {

	/**
	 * Cached on first getImmutableInstance call and not cleared by any setter or list change.
	 */
	private FISettlementDetailsRecord immutableInstance;

    /** Number identifying this set of settlement details */
    private Integer    num;
  
	private FISettlementType type;

	private FISettlementInstructionsType instructionsType;


	/**
	 * Settlement lines of these details.
	 */
	private Vector<UpdatableFISettlementLineRecord> lineList = new Vector<UpdatableFISettlementLineRecord>();
	
	/**
	 * Settlement agents of these details.
	 */
	private List<UpdatableSettlementAgent> settlementAgentList = new ArrayList<UpdatableSettlementAgent>();

	/** Creates an instance of UpdatableFISettlementDetailsRecord */
	public UpdatableFISettlementDetailsRecord() {
	}


	/**
	 * Create a deep copy of the given record.
	 * @param rec the record to copy
	 */
	public UpdatableFISettlementDetailsRecord( UpdatableFISettlementDetailsRecord rec ) {
		// Type and instructions type are copied by reference; only the line and agent lists are
		// copied record by record.
		this.num = rec.num;
		this.type = rec.type;
		this.instructionsType = rec.instructionsType;
		for (Enumeration<UpdatableFISettlementLineRecord> i = rec.lineList.elements(); i.hasMoreElements();) {
			UpdatableFISettlementLineRecord elem = (i.nextElement());
			lineList.addElement(new UpdatableFISettlementLineRecord(elem));
		}
		// Agents are copied through UpdatableSettlementAgent's copy constructor, so the new list
		// holds distinct agent objects.
		for (UpdatableSettlementAgent o : rec.settlementAgentList) {
			this.settlementAgentList.add(new UpdatableSettlementAgent(o));
		}
	}


	public FISettlementDetailsRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new FISettlementDetailsRecord(this);
		}
		return immutableInstance;
	}


	// accessor methods:

	public Integer Num() { return num; }
	/**
	 * Primitive parameter: once set, Num cannot be cleared back to null.
	 */
	public void Num(int newValue) {
		num = newValue;
	}

	public FISettlementType Type() { return type; }
	public void Type(FISettlementType newValue) {
		type = newValue;
	}

	public FISettlementInstructionsType InstructionsType() { return instructionsType; }
	public void InstructionsType(FISettlementInstructionsType newValue) {
		instructionsType = newValue;
	}



	//***************************************************************************
	// Settlement Line Accessors
	//***************************************************************************

	/**
	 * Get the number of settlement lines defined in this record.
	 */
	public int NumLines() {
		return lineList.size();
	}

	/**
	 * @return An enumeration of all the settlement lines defined in this record as a set of read-only records.
	 */
	public Enumeration<FISettlementLineRecord> Lines()
	{
		// Read-only enumeration yielding each line's cached immutable record.
		return new Enumeration<FISettlementLineRecord>() {
			Enumeration<UpdatableFISettlementLineRecord> elements = lineList.elements();
			@Override
			public boolean hasMoreElements() {
				return elements.hasMoreElements();
			}

			@Override
			public FISettlementLineRecord nextElement() {
				return elements.nextElement().getImmutableInstance();
			}

		};
	}

	/**
	 * Get an enumeration over the collection of updatable settlement line records 
	 * @return an Enumeration over the Collection of settlement line records
	 */
	public Enumeration<UpdatableFISettlementLineRecord> UpdatableLines()
	{
		return lineList.elements();
	}



	/**
	 * Get the read-only settlement line at the given settlement line number Num.  The given Num is matched
	 * against the value of settlement line Num defined in each defined settlement line by comparing Num.intValue()
	 * with num.
	 * @param num The Num of the settlement line to return, as an integer.
	 * @return the settlement line record that is defined with Num equal to the given integer, as a read-only
	 * instance of FISettlementLineRecord, or null if this collection includes no settlement line with Num equal to num. 
	 */
	public FISettlementLineRecord LineWithNum( int num )
	{
		UpdatableFISettlementLineRecord instance = UpdatableLineWithNum(num);
		if (instance != null) {
			return instance.getImmutableInstance();
		}
		return null;
	}
	
	/**
	 * Get the updatable settlement line at the given settlement line number Num.  The given Num is matched
	 * against the value of settlement line Num defined in each defined settlement line by comparing Num.intValue()
	 * with num.
	 * @param num The Num of the settlement line to return, as an integer.
	 * @return the settlement line record that is defined with Num equal to the given integer, or null if this 
	 * collection includes no settlement line with Num equal to num. 
	 */
	public UpdatableFISettlementLineRecord UpdatableLineWithNum( int num ) 
	{
		UpdatableFISettlementLineRecord result = null;
		boolean found = false;
		int n = lineList.size();
		// The first line with a matching non-null Num is returned; duplicates later in the list
		// are unreachable by number.
		for (int i=0; i<n && !found; i++) {
			UpdatableFISettlementLineRecord rec = lineList.elementAt(i);
			Integer id = rec.Num();
			if (id != null && id.intValue() == num){
				found = true;
				result = rec;
			}
		}
		return result;
	}

	/**
	 * Add the given settlement line record to the set of settlement lines known by this record.
	 * If the record has a null Num, it is given the current size of this set.
	 *
	 * @param loc the settlement line record to add; nothing is added if it is null.
	 */
	public void AddLine(UpdatableFISettlementLineRecord loc)
	{
		if( loc != null ) {
			// A null Num becomes the current line count, e.g. 2 for a list of 2; after removals
			// this may duplicate an existing Num.
			if( loc.Num() == null ) {
				int v = lineList.size();
				loc.Num(v);
			}
			
			lineList.addElement(loc);
		}
	}


	/**
	 * Remove all the settlement line records that are being managed by this record.
	 */
	public void removeAllLines()
	{
		lineList.removeAllElements();
	}


	/**
	 * Remove the settlement line record with the given Num.
	 *
	 * @param newNum the Num of the settlement line to remove.
	 * @return the removed record, or null if none was removed
	 */
	public UpdatableFISettlementLineRecord removeLineWithNum(int newNum) {
		UpdatableFISettlementLineRecord toBeRemoved = UpdatableLineWithNum(newNum);
		if (toBeRemoved != null) {
			boolean success = lineList.removeElement(toBeRemoved);
			if (success) {
				return toBeRemoved;
			}
		}
		return null;
	}


	/**
	 * @return The number of settlement agents in this record.
	 */
	int numSettlementAgents() {
		// Package-private, unlike the other counts here, so only classes in this package can call
		// it.
		return settlementAgentList.size();
	}

	/**
	 * @return an iterator over all of the read-only settlement agent records from this record.
	 */
	public Iterator<SettlementAgent> settlementAgents() {
		// This wrapper throws on remove, so the read-only view cannot change the agent list.
		return new Iterator<SettlementAgent>() {
			Iterator<UpdatableSettlementAgent> iterator = settlementAgentList.iterator();
			
			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}

			@Override
			public SettlementAgent next() {
				return iterator.next().getImmutableInstance();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}
	
	/**
	 * @return an iterator over all of the updatable settlement agent records from this record.
	 */
	public Iterator<UpdatableSettlementAgent> updatableSettlementAgents() {
		// The raw list iterator supports remove, so callers can delete agents through it.
		return settlementAgentList.iterator();
	}


	/**
	 * @return the read-only settlement agent with the given number
	 */
	public SettlementAgent settlementAgentWithNum( int num ) {
		UpdatableSettlementAgent instance = updatableSettlementAgentWithNum(num);
		if (instance != null) {
			return instance.getImmutableInstance();
		}
		return null;
	}
	
	/**
	 * @return the settlement agent with the given number
	 */
	public UpdatableSettlementAgent updatableSettlementAgentWithNum( int num ) {
		UpdatableSettlementAgent result = null;
		boolean found = false;
		int n = settlementAgentList.size();
		for (int i=0; i<n && !found; i++) {
			UpdatableSettlementAgent rec = settlementAgentList.get(i);
			// Agents use lower-case accessors num(), unlike the records in this package.
			Integer id = rec.num();
			if (id != null && id.intValue() == num){
				found = true;
				result = rec;
			}
		}
		return result;

	}

	/**
	 * Add the given settlement agent record to the set of settlement agents known by this record.
	 * @param loc the record to add
	 */
	public void addSettlementAgent(UpdatableSettlementAgent loc) {
		if (loc != null) {
			if (loc.num() == null) {
				// Same numbering as the other lists: the size before the add, so the first agent
				// gets 0.
				loc.num(settlementAgentList.size());
			}
			settlementAgentList.add(loc);
		}
	}

	/**
	 * Remove all settlement agent records being managed by this record.
	 */
	public void removeAllSettlementAgents() {
		settlementAgentList.clear();
	}

	/**
	 * Remove the settlement agent record with the given number.
	 *
	 * @param newNum the number of the settlement agent to remove.
	 * @return the removed record, or null if none was removed
	 */
	public UpdatableSettlementAgent removeSettlementAgentWithNum(int newNum) {
		UpdatableSettlementAgent toBeRemoved = updatableSettlementAgentWithNum(newNum);
		if (toBeRemoved != null) {
			// List.remove(Object) uses equals and removes only the first equal element.
			boolean success = settlementAgentList.remove(toBeRemoved);
			if (success) {
				return toBeRemoved;
			}
		}
		return null;
	}


}
