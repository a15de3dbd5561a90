/*
 * Holds one editable group of settlement details: ordinal, type, role, instructions type, currency
 * and continuous-linked-settlement flag, plus two ordered child lists of settlement lines and
 * settlement agents. Each child is located by its own number. Enumerations and iterators return
 * immutable children, and the Updatable accessors return the live ones. A child added without a
 * number receives the current size of its list. getImmutableInstance caches one read-only view of
 * the whole group.
 */
package com.ixdefen.lbn.spi.record.irdv;

import com.ixdefen.lbn.spi.record.SettlementAgent;
import com.ixdefen.lbn.spi.record.SettlementDetailsRole;
import com.ixdefen.lbn.spi.record.UpdatableSettlementAgent;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CUpdatableIRDVSettlementDetailsRecord {
	
	/**
	 * Filled by the first getImmutableInstance call and then reused; nothing here resets it.
	 */
	private CIRDVSettlementDetailsRecord immutableInstance;

	private Integer num;
	private CIRDVSettlementType type;
	private SettlementDetailsRole role;
	private CIRDVSettlementInstructionsType instructionsType;
	/**
	 * Lines are held in a Vector and exposed as Enumeration; agents below use an ArrayList and
	 * Iterator.
	 */
	private Vector<CUpdatableIRDVSettlementLineRecord> lines = new Vector<CUpdatableIRDVSettlementLineRecord>();
	private String currency;
	private Boolean continuousLinkedSettlement;
	private List<UpdatableSettlementAgent> settlementAgents = new ArrayList<UpdatableSettlementAgent>();

	public CUpdatableIRDVSettlementDetailsRecord(){}

	/**
	 * Each line and agent is passed to its copy constructor, so the new group holds new child
	 * objects; the cached immutable view is not copied.
	 */
	public CUpdatableIRDVSettlementDetailsRecord(CUpdatableIRDVSettlementDetailsRecord copyFrom){
		num = copyFrom.num;
		type = copyFrom.type;
		instructionsType = copyFrom.instructionsType;
		role = copyFrom.role;
		currency = copyFrom.currency;
		continuousLinkedSettlement = copyFrom.continuousLinkedSettlement;
		for (Enumeration<CUpdatableIRDVSettlementLineRecord> i = copyFrom.lines.elements();i.hasMoreElements();) {
			lines.addElement(new CUpdatableIRDVSettlementLineRecord(i.nextElement()));
		}
		for (UpdatableSettlementAgent settlementAgent : copyFrom.settlementAgents) {
			settlementAgents.add(new UpdatableSettlementAgent(settlementAgent));
		}
	}

	/**
	 * Returns the same view on every call once built, even after fields or children change.
	 */
	public CIRDVSettlementDetailsRecord getImmutableInstance(){
		if(immutableInstance == null){
			immutableInstance = new CIRDVSettlementDetailsRecord(this);
		}
		return immutableInstance;
	}

	/** Ordinal number of settlement details in requirement. */
	public Integer Num(){return num;}
	public void Num(int num){this.num=num;}
	/** Settlement type. */
	public CIRDVSettlementType Type(){return type;}
	public void Type(CIRDVSettlementType type){this.type=type;}
	/** Role of this settlement details group. */
	public SettlementDetailsRole Role(){return role;}
	public void Role(SettlementDetailsRole role){this.role=role;}
	/** Settlement currency. */
	public String Currency(){return currency;}
	public void Currency(String currency){this.currency=currency;}
	/** Continuous linked settlement flag. */
	public Boolean ContinuousLinkedSettlement(){return continuousLinkedSettlement;}
	public void ContinuousLinkedSettlement(Boolean continuousLinkedSettlement){this.continuousLinkedSettlement=continuousLinkedSettlement;}
	/** Instructions type. */
	public CIRDVSettlementInstructionsType InstructionsType(){return instructionsType;}
	public void InstructionsType(CIRDVSettlementInstructionsType instructionsType){this.instructionsType=instructionsType;}

	public int NumLines(){
		return lines.size();
	}

	/**
	 * Yields each line's cached immutable instance as the enumeration reaches it.
	 */
	public Enumeration<CIRDVSettlementLineRecord> Lines(){
		return new Enumeration<CIRDVSettlementLineRecord>() {

			Enumeration<CUpdatableIRDVSettlementLineRecord> lineElements = lines.elements();

			@Override
			public boolean hasMoreElements() {
				return lineElements.hasMoreElements();
			}

			@Override
			public CIRDVSettlementLineRecord nextElement() {
				return lineElements.nextElement().getImmutableInstance();
			}
		};
	}

	public Enumeration<CUpdatableIRDVSettlementLineRecord> UpdatableLines(){
		return lines.elements();
	}

	public CIRDVSettlementLineRecord LineWithNum(int num){
		CUpdatableIRDVSettlementLineRecord updatableLine = UpdatableLineWithNum(num);
		if(updatableLine != null){
			return updatableLine.getImmutableInstance();
		}
		return null;
	}

	/**
	 * Scans in order and returns the first line whose Num equals the argument, or null. Lines with
	 * a null Num are never matched.
	 */
	public CUpdatableIRDVSettlementLineRecord UpdatableLineWithNum(int num){
		CUpdatableIRDVSettlementLineRecord settlementLine = null;
		boolean found = false;
		int numElements = lines.size();
		for(int i = 0; i < numElements && !found;i++){
			CUpdatableIRDVSettlementLineRecord candidate = lines.elementAt(i);
			Integer candidateNum;
			if(((candidateNum = candidate.Num()) != null) && (candidateNum.intValue() == num)){
				found = true;
				settlementLine = candidate;
			}
		}
		return settlementLine;
	}

	/**
	 * Ignores null. A line without a Num gets the list size: with three lines held, it is numbered
	 * 3. An explicit Num is kept even if another line already has it.
	 */
	public void AddLine(CUpdatableIRDVSettlementLineRecord settlementLine){
		if (settlementLine != null) {
			if (settlementLine.Num() == null) {
				settlementLine.Num(lines.size());
			}
			lines.addElement(settlementLine);
		}
	}

	public void removeAllLines(){
		lines.removeAllElements();
	}

	/**
	 * Removes the first line with that Num and returns it; returns null when none matches.
	 */
	public CUpdatableIRDVSettlementLineRecord removeLineWithNum(int num){
		CUpdatableIRDVSettlementLineRecord updatableLine = UpdatableLineWithNum(num);
		if(updatableLine != null){
			if(lines.removeElement(updatableLine)) {
				return updatableLine;
			}
		}
		return null;
	}

	/**
	 * Package-private, so only code in this package can read the agent count.
	 */
	int settlementAgentCount() {
		return settlementAgents.size();
	}

	/**
	 * remove is not supported, and next returns the agent's immutable instance rather than the
	 * live record.
	 */
	public Iterator<SettlementAgent> settlementAgents() {
		return new Iterator<SettlementAgent>() {
			Iterator<UpdatableSettlementAgent> agentIterator = settlementAgents.iterator();
			@Override
			public boolean hasNext() {
				return agentIterator.hasNext();
			}

			@Override
			public SettlementAgent next() {
				return agentIterator.next().getImmutableInstance();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	/**
	 * Returns the list's own iterator over the live, editable agents.
	 */
	public Iterator<UpdatableSettlementAgent> updatableSettlementAgents() {
		return settlementAgents.iterator();
	}

	public SettlementAgent settlementAgentWithNum(int num) {
		UpdatableSettlementAgent updatableSettlementAgent = updatableSettlementAgentWithNum(num);
		if( updatableSettlementAgent != null){
			return updatableSettlementAgent.getImmutableInstance();
		}
		return null;
	}

	/**
	 * Agents expose their number through lowercase num(), unlike the Num() of the other children.
	 * The loop stops at the first match.
	 */
	public UpdatableSettlementAgent updatableSettlementAgentWithNum(int num) {
		UpdatableSettlementAgent settlementAgent = null;
		boolean found = false;
		int numElements = settlementAgents.size();
		for (int i = 0; i < numElements && !found; i++) {
			UpdatableSettlementAgent candidate = settlementAgents.get(i);
			Integer candidateNum;
			// The Integer is unboxed for the comparison only after the null check, so a null
			// number can't throw.
			if ((candidateNum = candidate.num()) != null && candidateNum == num) {
				found = true;
				settlementAgent = candidate;
			}
		}
		return settlementAgent;
	}

	/**
	 * Null is ignored; an agent without a number is numbered with the current list size before
	 * being added.
	 */
	public void addSettlementAgent(UpdatableSettlementAgent settlementAgent) {
		if (settlementAgent != null) {
			if (settlementAgent.num() == null) {
				settlementAgent.num(settlementAgents.size());
			}
			settlementAgents.add(settlementAgent);
		}
	}

	public void removeAllSettlementAgents() {
		settlementAgents.clear();
	}

	/**
	 * Only the first agent matching the number is removed and returned; null means no match.
	 */
	public UpdatableSettlementAgent removeSettlementAgentWithNum(int num){
		UpdatableSettlementAgent updatableSettlementAgent = updatableSettlementAgentWithNum(num);
		if(updatableSettlementAgent != null){
			if(settlementAgents.remove(updatableSettlementAgent)) {
				return updatableSettlementAgent;
			}
		}
		return null;
	}

}
