/*
 * Mutable aggregate for one party: scalar attributes plus seven ordered lists of child records
 * (masks, party ids, sub-parties, confirmations, trade ids, reportings, deal references). Each
 * list has the same set of operations: a count, a lookup by number, an add that numbers unnumbered
 * records, a remove by number, a clear, an iterator over the mutable children and one that yields
 * each child's cached immutable view. Numbers are unique only as far as callers keep them so, and
 * each lookup returns the first match in insertion order. getImmutableInstance wraps the whole
 * record as a PartyRecord, built once and cached.
 */
package com.ixdefen.lbn.spi.record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdatablePartyRecord {
	
	

	/**
	 * Creates the PartyRecord from this object on the first call and returns that same object
	 * afterwards; adding or removing children later does not replace the cached object.
	 */
	public PartyRecord getImmutableInstance() {
		if (immutableInstance == null)
			immutableInstance = new PartyRecord(this);
		
		return immutableInstance;
	}

	public Integer getNum() {
		return num;
	}

	/**
	 * Unlike the child record setters, this takes an Integer, so num can be reset to null.
	 */
	public void setNum(Integer num) {
		this.num = num;
	}

	/**
	 * Returns the stored UpdatableClearingStatusRecord itself, so changes made through it change
	 * this record; the copy constructor shares it rather than copying it.
	 */
	public UpdatableClearingStatusRecord getClearingStatus() {
		return clearingStatus;
	}

	public void setClearingStatus(UpdatableClearingStatusRecord clearingStatus) {
		this.clearingStatus = clearingStatus;
	}

	/**
	 * Counts are list sizes, which the add methods also use as the next number for an unnumbered
	 * child.
	 */
	public int numMaskRecords() {
		return updatableMasks.size();
	}
	
	public int numPartyIdRecords() {
		return updatablePartyIds.size();
	}
	
	public int numSubPartyRecords() {
		return updatableSubParties.size();
	}
	
	public int numPartyConfirmationRecords() {
		return updatableConfirmations.size();
	}
	
	public int numTradeIdRecords() {
		return updatableTradeIds.size();
	}
	
	public int numReportingRecords() {
		return updatableReportings.size();
	}
	
	public int numDealReferenceRecords() {
		return updatableDealReferences.size();
	}
	
	/**
	 * Finds the mutable child through updatableMaskRecordWithNum and returns its cached immutable
	 * view, or null when no child has that number; the six methods below follow the same pattern
	 * for the other lists.
	 */
	public MaskRecord maskRecordWithNum(int num) {
		UpdatableMaskRecord matchingRecord = updatableMaskRecordWithNum(num);
		
		if (matchingRecord != null)
			return matchingRecord.getImmutableInstance();
		else
			return null;
	}
	
	public PartyIdRecord partyIdRecordWithNum(int num) {
		UpdatablePartyIdRecord matchingRecord = updatablePartyIdRecordWithNum(num);
		
		if (matchingRecord != null)
			return matchingRecord.getImmutableInstance();
		else
			return null;
	}
	
	public SubPartyRecord subPartyRecordWithNum(int num) {
		UpdatableSubPartyRecord matchingRecord = updatableSubPartyRecordWithNum(num);
		
		if (matchingRecord != null)
			return matchingRecord.getImmutableInstance();
		else
			return null;
	}
	
	public PartyConfirmationRecord partyConfirmationRecordWithNum(int num) {
		UpdatablePartyConfirmationRecord matchingRecord = updatablePartyConfirmationRecordWithNum(num);
		
		if (matchingRecord != null)
			return matchingRecord.getImmutableInstance();
		else
			return null;
	}
	
	public TradeIdRecord tradeIdRecordWithNum(int num) {
		UpdatableTradeIdRecord matchingRecord = updatableTradeIdRecordWithNum(num);
		
		if (matchingRecord != null)
			return matchingRecord.getImmutableInstance();
		else
			return null;
	}
	
	public DealReferenceRecord dealReferenceRecordWithNum(int num) {
		UpdatableDealReferenceRecord matchingRecord = updatableDealReferenceRecordWithNum(num);
		
		if (matchingRecord != null)
			return matchingRecord.getImmutableInstance();
		else
			return null;
	}
	
	public ReportingRecord reportingRecordWithNum(int num) {
		UpdatableReportingRecord matchingRecord = updatableReportingRecordWithNum(num);
		
		if (matchingRecord != null)
			return matchingRecord.getImmutableInstance();
		else
			return null;
	}
	
	/**
	 * Linear scan in insertion order that returns the first child whose num equals the argument;
	 * children with a null num are skipped. The six lookups below work the same way over their
	 * lists.
	 */
	public UpdatableMaskRecord updatableMaskRecordWithNum(int num) {
		for (UpdatableMaskRecord record : updatableMasks) {
			Integer recordNum = record.getNum();
			
			// The null check is needed because recordNum == num unboxes the Integer, which would
			// throw NullPointerException for a child that was never numbered.
			if (recordNum != null) {
				// Integer compared with int is a value comparison after unboxing, not a reference
				// comparison.
				if (recordNum == num)
					return record;
			}
		}
		
		return null;
	}
	
	public UpdatablePartyIdRecord updatablePartyIdRecordWithNum(int num) {
		for (UpdatablePartyIdRecord record : updatablePartyIds) {
			Integer recordNum = record.getNum();
			
			if (recordNum != null) {
				if (recordNum == num)
					return record;
			}
		}
		
		return null;
	}
	
	public UpdatableSubPartyRecord updatableSubPartyRecordWithNum(int num) {
		for (UpdatableSubPartyRecord record : updatableSubParties) {
			Integer recordNum = record.getNum();
			
			if (recordNum != null) {
				if (recordNum == num)
					return record;
			}
		}
		
		return null;
	}
	
	public UpdatablePartyConfirmationRecord updatablePartyConfirmationRecordWithNum(int num) {
		for (UpdatablePartyConfirmationRecord record : updatableConfirmations) {
			Integer recordNum = record.getNum();
			
			if (recordNum != null) {
				if (recordNum == num)
					return record;
			}
		}
		
		return null;
	}
	
	public UpdatableTradeIdRecord updatableTradeIdRecordWithNum(int num) {
		for (UpdatableTradeIdRecord record : updatableTradeIds) {
			Integer recordNum = record.getNum();
			
			if (recordNum != null) {
				if (recordNum == num)
					return record;
			}
		}
		
		return null;
	}
	
	public UpdatableReportingRecord updatableReportingRecordWithNum(int num) {
		for (UpdatableReportingRecord record : updatableReportings) {
			Integer recordNum = record.getNum();
			
			if (recordNum != null) {
				if (recordNum == num)
					return record;
			}
		}
		
		return null;
	}
	
	public UpdatableDealReferenceRecord updatableDealReferenceRecordWithNum(int num) {
		for (UpdatableDealReferenceRecord record : updatableDealReferences) {
			Integer recordNum = record.getNum();
			
			if (recordNum != null) {
				if (recordNum == num)
					return record;
			}
		}
		
		return null;
	}
	
	/**
	 * Wraps the list iterator so each step returns the child's immutable view; remove is refused,
	 * so the list cannot be changed through this iterator. The six sibling methods do the same for
	 * the other lists.
	 */
	public java.util.Iterator<MaskRecord> maskRecords() {
		return new java.util.Iterator<MaskRecord>() {

			public boolean hasNext() {
				return iterator.hasNext();
			}

			public MaskRecord next() {
				return iterator.next().getImmutableInstance();
			}

			public void remove() {
				// Throwing here keeps the immutable views from being a way to delete children;
				// callers use the updatable iterators or the remove-by-number methods instead.
				throw new UnsupportedOperationException();
			}

			// Initialised when the anonymous iterator is created, so it starts at the head of the
			// list; adding or removing children on this record while iterating makes the ArrayList
			// iterator throw ConcurrentModificationException.
			java.util.Iterator<UpdatableMaskRecord> iterator =
				updatableMasks.iterator();
		};
	}
	
	public java.util.Iterator<PartyIdRecord> partyIdRecords() {
		return new java.util.Iterator<PartyIdRecord>() {

			public boolean hasNext() {
				return iterator.hasNext();
			}

			public PartyIdRecord next() {
				return iterator.next().getImmutableInstance();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}

			java.util.Iterator<UpdatablePartyIdRecord> iterator =
				updatablePartyIds.iterator();
		};
	}
	
	public java.util.Iterator<SubPartyRecord> subPartyRecords() {
		return new java.util.Iterator<SubPartyRecord>() {

			public boolean hasNext() {
				return iterator.hasNext();
			}

			public SubPartyRecord next() {
				return iterator.next().getImmutableInstance();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}

			java.util.Iterator<UpdatableSubPartyRecord> iterator =
				updatableSubParties.iterator();
		};
	}
	
	public java.util.Iterator<PartyConfirmationRecord> partyConfirmationRecords() {
		return new java.util.Iterator<PartyConfirmationRecord>() {

			public boolean hasNext() {
				return iterator.hasNext();
			}

			public PartyConfirmationRecord next() {
				return iterator.next().getImmutableInstance();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}

			java.util.Iterator<UpdatablePartyConfirmationRecord> iterator =
				updatableConfirmations.iterator();
		};
	}
	
	public java.util.Iterator<TradeIdRecord> tradeIdRecords() {
		return new java.util.Iterator<TradeIdRecord>() {

			public boolean hasNext() {
				return iterator.hasNext();
			}

			public TradeIdRecord next() {
				return iterator.next().getImmutableInstance();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}

			java.util.Iterator<UpdatableTradeIdRecord> iterator =
				updatableTradeIds.iterator();
		};
	}
	
	public java.util.Iterator<ReportingRecord> reportingRecords() {
		return new java.util.Iterator<ReportingRecord>() {

			public boolean hasNext() {
				return iterator.hasNext();
			}

			public ReportingRecord next() {
				return iterator.next().getImmutableInstance();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}

			java.util.Iterator<UpdatableReportingRecord> iterator =
				updatableReportings.iterator();
		};
	}
	
	public java.util.Iterator<DealReferenceRecord> dealReferenceRecords() {
		return new java.util.Iterator<DealReferenceRecord>() {

			public boolean hasNext() {
				return iterator.hasNext();
			}

			public DealReferenceRecord next() {
				return iterator.next().getImmutableInstance();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}

			java.util.Iterator<UpdatableDealReferenceRecord> iterator =
				updatableDealReferences.iterator();
		};
	}
	
	/**
	 * Returns the ArrayList's own iterator, so, unlike maskRecords, its remove does delete
	 * children from this record; the six siblings below behave the same.
	 */
	public java.util.Iterator<UpdatableMaskRecord> updatableMaskRecords() {
		return updatableMasks.iterator();
	 }

	public java.util.Iterator<UpdatablePartyIdRecord> updatablePartyIdRecords() {
		return updatablePartyIds.iterator();
	 }
	
	public java.util.Iterator<UpdatableSubPartyRecord> updatableSubPartyRecords() {
		return updatableSubParties.iterator();
	 }
	
	public java.util.Iterator<UpdatablePartyConfirmationRecord> updatablePartyConfirmationRecords() {
		return updatableConfirmations.iterator();
	 }
	
	public java.util.Iterator<UpdatableTradeIdRecord> updatableTradeIdRecords() {
		return updatableTradeIds.iterator();
	 }
	
	public java.util.Iterator<UpdatableReportingRecord> updatableReportingRecords() {
		return updatableReportings.iterator();
	 }
	
	public java.util.Iterator<UpdatableDealReferenceRecord> updatableDealReferenceRecords() {
		return updatableDealReferences.iterator();
	 }
	
	/**
	 * Ignores null. A child without a number gets the current list size before being added: into
	 * an empty list it gets 0, into a list of three it gets 3. A child that already has a number
	 * keeps it, and no check for duplicates is made. The six add methods below use the same rule.
	 */
	public void addMaskRecord(UpdatableMaskRecord record) {
		if (record != null) {
			// Numbering by size does not account for removals: after children 0, 1 and 2 have
			// child 1 removed, the size is 2, so the next unnumbered child also gets 2 and a
			// lookup by 2 returns the older one.
			if (record.getNum() == null)
				record.setNum(updatableMasks.size());
			updatableMasks.add(record);
		}
	}
	
	public void addPartyIdRecord(UpdatablePartyIdRecord record) {
		if (record != null) {
			if (record.getNum() == null)
				record.setNum(updatablePartyIds.size());
			updatablePartyIds.add(record);
		}
	}
	
	public void addSubPartyRecord(UpdatableSubPartyRecord record) {
		if (record != null) {
			if (record.getNum() == null)
				record.setNum(updatableSubParties.size());
			updatableSubParties.add(record);
		}
	}
	
	public void addPartyConfirmationRecord(UpdatablePartyConfirmationRecord record) {
		if (record != null) {
			if (record.getNum() == null)
				record.setNum(updatableConfirmations.size());
			updatableConfirmations.add(record);
		}
	}
	
	public void addTradeIdRecord(UpdatableTradeIdRecord record) {
		if (record != null) {
			if (record.getNum() == null)
				record.setNum(updatableTradeIds.size());
			updatableTradeIds.add(record);
		}
	}
	
	public void addReportingRecord(UpdatableReportingRecord record) {
		if (record != null) {
			if (record.getNum() == null)
				record.setNum(updatableReportings.size());
			updatableReportings.add(record);
		}
	}
	
	public void addDealReferenceRecord(UpdatableDealReferenceRecord record) {
		if (record != null) {
			if (record.getNum() == null)
				record.setNum(updatableDealReferences.size());
			updatableDealReferences.add(record);
		}
	}
	
	/**
	 * Because numbers come from list size, the next unnumbered child added after a clear gets 0
	 * again.
	 */
	public void removeAllMaskRecords() {
		updatableMasks.clear();
	}
	
	public void removeAllPartyIdRecords() {
		updatablePartyIds.clear();
	}
	
	public void removeAllSubPartyRecords() {
		updatableSubParties.clear();
	}
	
	public void removeAllPartyConfirmationRecords() {
		updatableConfirmations.clear();
	}
	
	public void removeAllTradeIdRecords() {
		updatableTradeIds.clear();
	}
	
	public void removeAllReportingRecords() {
		updatableReportings.clear();
	}
	
	public void removeAllDealReferenceRecords() {
		updatableDealReferences.clear();
	}
	
	/**
	 * Looks the child up by number and removes it with List.remove(Object), returning it only if
	 * the removal succeeded; null means no child carries that number. Only the first child with
	 * the number is removed, and the six methods below work the same way.
	 */
	public UpdatableMaskRecord removeMaskRecordWithNum(int num) {
		UpdatableMaskRecord record = updatableMaskRecordWithNum(num);
		if (record != null && updatableMasks.remove(record))
			return record;
		else
			return null;
	 }
	
	public UpdatablePartyIdRecord removePartyIdRecordWithNum(int num) {
		UpdatablePartyIdRecord record = updatablePartyIdRecordWithNum(num);
		if (record != null && updatablePartyIds.remove(record))
			return record;
		else
			return null;
	 }
	
	public UpdatableSubPartyRecord removeSubPartyRecordWithNum(int num) {
		UpdatableSubPartyRecord record = updatableSubPartyRecordWithNum(num);
		if (record != null && updatableSubParties.remove(record))
			return record;
		else
			return null;
	 }
	
	public UpdatablePartyConfirmationRecord removePartyConfirmationRecordWithNum(int num) {
		UpdatablePartyConfirmationRecord record = updatablePartyConfirmationRecordWithNum(num);
		if (record != null && updatableConfirmations.remove(record))
			return record;
		else
			return null;
	 }
	
	public UpdatableTradeIdRecord removeTradeIdRecordWithNum(int num) {
		UpdatableTradeIdRecord record = updatableTradeIdRecordWithNum(num);
		if (record != null && updatableTradeIds.remove(record))
			return record;
		else
			return null;
	 }
	
	public UpdatableReportingRecord removeReportingRecordWithNum(int num) { 
		UpdatableReportingRecord record = updatableReportingRecordWithNum(num);
		if (record != null && updatableReportings.remove(record))
			return record;
		else
			return null;
	 }
	
	public UpdatableDealReferenceRecord removeDealReferenceRecordWithNum(int num) {
		UpdatableDealReferenceRecord record = updatableDealReferenceRecordWithNum(num);
		if (record != null && updatableDealReferences.remove(record))
			return record;
		else
			return null;
	}
	
	/**
	 * Boolean rather than boolean, so active is null when never set; the same holds for suspended.
	 */
	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public RelatedTo getRelatedTo() {
		return relatedTo;
	}

	public void setRelatedTo(RelatedTo relatedTo) {
		this.relatedTo = relatedTo;
	}

	public PartyNotify getNotify() {
		return notify;
	}

	public void setNotify(PartyNotify notify) {
		this.notify = notify;
	}

	public PartyWorkflowInitiate getWorkflowInitiate() {
		return workflowInitiate;
	}

	public void setWorkflowInitiate(PartyWorkflowInitiate workflowInitiate) {
		this.workflowInitiate = workflowInitiate;
	}

	public PartyRole getRole() {
		return role;
	}

	public void setRole(PartyRole role) {
		this.role = role;
	}

	public PartyDelivery getDelivery() {
		return delivery;
	}

	public void setDelivery(PartyDelivery delivery) {
		this.delivery = delivery;
	}

	public Boolean getSuspended() {
		return suspended;
	}

	public void setSuspended(Boolean suspended) {
		this.suspended = suspended;
	}

	/**
	 * Returns the stored status object itself; the copy constructor gives a copy its own status
	 * through UpdatablePartyStatusRecord's copy constructor.
	 */
	public UpdatablePartyStatusRecord getStatus() {
		return status;
	}

	public void setStatus(UpdatablePartyStatusRecord status) {
		this.status = status;
	}
	
	/**
	 * Returns the first mutable party id child whose name and type both equal the arguments, or
	 * null. Both arguments must be non-null because equals is called on them; a child with a null
	 * name or type simply fails the match.
	 */
	public UpdatablePartyIdRecord partyIdRecordWithNameAndType(String name, PartyIdType type) {
		for (UpdatablePartyIdRecord partyId : updatablePartyIds) {
			if (name.equals(partyId.getName()) && type.equals(partyId.getType()))
				return partyId;
		}
		
		return null;
	}

	/**
	 * Builds a copy whose status, response and every child in all seven lists are new objects made
	 * by their copy constructors, keeping each child's num and the list order. The clearingStatus,
	 * notify, workflowInitiate, relatedTo, role and delivery objects are shared with the original,
	 * and the cached PartyRecord is not copied.
	 */
	public UpdatablePartyRecord(UpdatablePartyRecord original) {
		this.num = original.num;
		this.clearingStatus = original.clearingStatus;
		this.active = original.active;
		this.notify = original.notify;
		this.workflowInitiate = original.workflowInitiate;
		this.relatedTo = original.relatedTo;
		this.role = original.role;
		this.delivery = original.delivery;
		this.suspended = original.suspended;
		if (original.status != null)
			this.status = new UpdatablePartyStatusRecord(original.status);
		for (UpdatablePartyConfirmationRecord record : original.updatableConfirmations)
			this.updatableConfirmations.add(new UpdatablePartyConfirmationRecord(record));
		for (UpdatableMaskRecord record : original.updatableMasks)
			this.updatableMasks.add(new UpdatableMaskRecord(record));
		for (UpdatablePartyIdRecord record : original.updatablePartyIds)
			this.updatablePartyIds.add(new UpdatablePartyIdRecord( record));
		for (UpdatableSubPartyRecord record : original.updatableSubParties)
			this.updatableSubParties.add(new UpdatableSubPartyRecord(record));
		for (UpdatableTradeIdRecord record : original.updatableTradeIds)
			this.updatableTradeIds.add(new UpdatableTradeIdRecord(record));
		for (UpdatableReportingRecord record : original.updatableReportings)
			this.updatableReportings.add(new UpdatableReportingRecord(record));
		for (UpdatableDealReferenceRecord record : original.updatableDealReferences)
			this.updatableDealReferences.add(new UpdatableDealReferenceRecord(record));
		if (original.response != null)
			this.response = new UpdatablePartyResponseRecord(original.response);
	}
	
	/**
	 * Starts with all fields null and all seven lists empty.
	 */
	public UpdatablePartyRecord() {}
	
	public UpdatablePartyResponseRecord getResponse() {
		return response;
	}

	/**
	 * Stores the given object itself; only the copy constructor duplicates it.
	 */
	public void setResponse(UpdatablePartyResponseRecord response) {
		this.response = response;
	}

	/**
	 * Cache for getImmutableInstance; null until first requested.
	 */
	private PartyRecord immutableInstance;
	
	/**
	 * Boxed so that null means not yet numbered.
	 */
	private Integer num; 
	private UpdatableClearingStatusRecord clearingStatus; 
	/**
	 * The child lists are created at declaration, so both constructors start with empty lists and
	 * the list methods never see null.
	 */
	private List<UpdatableMaskRecord> updatableMasks = new ArrayList<UpdatableMaskRecord>();
	private List<UpdatablePartyIdRecord> updatablePartyIds = new ArrayList<UpdatablePartyIdRecord>();
	private List<UpdatableSubPartyRecord> updatableSubParties = new ArrayList<UpdatableSubPartyRecord>();
	private List<UpdatablePartyConfirmationRecord> updatableConfirmations = new ArrayList<UpdatablePartyConfirmationRecord>();
	private List<UpdatableTradeIdRecord> updatableTradeIds = new ArrayList<UpdatableTradeIdRecord>();
	private List<UpdatableReportingRecord> updatableReportings = new ArrayList<UpdatableReportingRecord>();
	private List<UpdatableDealReferenceRecord> updatableDealReferences = new ArrayList<UpdatableDealReferenceRecord>();
	private Boolean active; 
	private PartyNotify notify; 
	private PartyWorkflowInitiate workflowInitiate; 
	private RelatedTo relatedTo; 
	private PartyRole role; 
	private PartyDelivery delivery; 
	private Boolean suspended;
	private UpdatablePartyStatusRecord status;
	private UpdatablePartyResponseRecord response;
}
