/*
 * Keeps deal records keyed by GidId and links each one to its later versions as a singly linked
 * chain of entries. There is one chain for the to-follow (to-be-allocated) deal and a list of
 * chains for allocation deals. addRecord builds the chains. buildDealRecord merges the latest
 * pre-cancellation version of the to-follow deal with the requirements of every non-cancelled
 * allocation, leg by leg, into one record. copyBefore and getDeals replay that merge at each GidId
 * to produce a history of merged records. Static helpers turn an audit trail into Deal objects
 * linked by highlight references and build a date query.
 */
package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.lbn.exceptions.DealConsumptionException;
import com.elrinor.lbnblotter.lbn.extensions.MutableDealRecord;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.Deal;
import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.ExecutionType;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIDealRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFILegRecord;
import com.ixdefen.lbn.spi.record.fi.UpdatableFIRequirementRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXDealRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXLegRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXRequirementRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVDealRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVLegRecord;
import com.ixdefen.lbn.spi.record.irdv.CUpdatableIRDVRequirementRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMRequirementRecord;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CUpdatableConditionOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableFieldOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableValueOperand;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class AllocationCache {

	private Logger logger = new Logger();
	
	// first record to follow posted to blotter that is to-be-allocated
	private AllocationEntry toFollowRoot;
	
	/**
	 * Head entries of allocation chains, one per allocation record that arrived without a parent
	 * trade, in arrival order; later versions hang off each head through child links.
	 */
	private Vector allocations = new Vector();
	
	/**
	 * Every linked entry, heads and children alike, keyed by GidId string; used to detect repeated
	 * records and to find the parent entry of an incoming record.
	 */
	private Hashtable entriesByGid = new Hashtable();
	
	/**
	 * A known GidId only swaps the record. A new record either starts a chain (the to-follow root
	 * when applyAutomatedLogic is true, an allocation head otherwise) or becomes the child of its
	 * parent's entry. It is dropped when the parent is not indexed.
	 */
	public final synchronized void addRecord(CDealRecord rec, boolean applyAutomatedLogic) {
		if (entriesByGid.containsKey(rec.GidId())) {
			AllocationEntry existingEntry = (AllocationEntry) entriesByGid.get(rec.GidId());
			// Swapping the record inside the existing entry keeps its place in the chain, so child
			// links and the allocations list stay valid.
			existingEntry.record = rec;
			
			logger.info(
				"Allocation cache updated gidID="+rec.GidId()+", mmetsID="+rec.MMETSId()+
				", allocationId="+rec.AllocationId()+", allocationType="+rec.AllocationType());
			return;
		}

		// Set to false when the record cannot be linked; such a record is then neither indexed nor
		// reachable from any chain.
		boolean isNewRecord = true;
		AllocationEntry newEntry = new AllocationEntry();
		newEntry.record = rec;
		
		if (applyAutomatedLogic) {
			// if to-be-allocated deal then special logic is required
			
			if (rec.ParentTrade() == null) {
				logger.info(
					"Adding top parent to_follow to-be-allocated deal with gidID="+rec.GidId()+", "+
					"mmetsID="+rec.MMETSId());
				
				// A second parentless to-follow record replaces the root; entries of the earlier
				// chain remain only in entriesByGid.
				toFollowRoot = newEntry;
			} else {
				AllocationEntry parentEntry = (AllocationEntry) entriesByGid.get(rec.ParentTrade().gidId());
				if (parentEntry != null) {
					logger.info(
						"Adding child deal for to_follow deal with gidID="+rec.GidId()+", mmetsID="+rec.MMETSId());
					
					// Assigning child overwrites any earlier child, so each entry keeps a single
					// successor and the chain stays linear.
					parentEntry.child = newEntry;
				} else {
					logger.warn(
						"Couln't find parent to_follow deal to link for recieved deal with "+
						"gidID="+rec.GidId()+", mmetsID="+rec.MMETSId()+", parentGidId="+rec.ParentTrade().gidId());
					// Because the unlinked record is not indexed, any later record naming it as
					// parent will fail to link as well.
					isNewRecord = false;
				}
			}
		} else {
			if (rec.ParentTrade() == null) {
				logger.info(
					"Adding new allocation deal with gidID="+rec.GidId()+", mmetsID="+rec.MMETSId()+", "+
					"allocationId="+rec.AllocationId());
				
				allocations.addElement(newEntry);
			} else {
				AllocationEntry parentEntry = (AllocationEntry) entriesByGid.get(rec.ParentTrade().gidId());
				if (parentEntry != null) {
					logger.info(
						"Adding child deal for existing allocation deal with gidID="+rec.GidId()+", mmetsID="+rec.MMETSId()+", "+
						"allocationId="+rec.AllocationId()+", parentGidId="+rec.ParentTrade().gidId());

					parentEntry.child = newEntry;
				} else {
					logger.warn(
						"Couln't find parent allocation deal to link for recieved deal with "+
						"gidID="+rec.GidId()+", mmetsID="+rec.MMETSId()+", allocationId="+rec.AllocationId()+", "+
						"parentGidId="+rec.ParentTrade().gidId());
					// Same rule as the to-follow branch: an orphan is dropped rather than kept as
					// a new head.
					isNewRecord = false;
				}
			}
		}
		
		if (isNewRecord) {
			entriesByGid.put(rec.GidId(), newEntry);
		}
	}
	
	/**
	 * Produces one merged record per stored record, in ascending GidId order, each reflecting the
	 * cache as it stood once that record had arrived. toFollowRoot is read for every record, and
	 * hasToFollow reports whether it is set.
	 */
	public final synchronized List getDeals() {
		Vector sortedRecords = getSortedRecords();
		List deals = new ArrayList();
		for (int i = 0; i < sortedRecords.size(); i++) {
			CDealRecord rec = (CDealRecord) sortedRecords.elementAt(i);
			// Reference comparison: only the to-follow chain's cancellation record object is
			// passed through unmerged; with no cancellation the left side is null and every record
			// is merged.
			if (toFollowRoot.getCancellationRecord() != rec ) {
				// The cutoff is exclusive, so adding 1 keeps the current record. For records 10,
				// 11 and 12 the copies use cutoffs 11, 12 and 13. A non-numeric GidId makes
				// parseInt throw NumberFormatException.
				AllocationCache cache = copyBefore(Integer.parseInt(rec.GidId()) + 1);
				deals.add(cache.buildDealRecord());
			} else {
				deals.add(rec);
			}
			
		}
		return deals;
	}
	
	/**
	 * Snapshots the current record of every indexed entry into a new Vector, sorted by
	 * DealTableUtils.sortByGidId, so callers iterate without touching the map.
	 */
	private synchronized Vector getSortedRecords() {
		Vector clone = new Vector();
		Enumeration entries = entriesByGid.elements();
		while (entries.hasMoreElements()) {
			AllocationEntry entry = (AllocationEntry) entries.nextElement();
			clone.addElement(entry.record);
		}
		DealTableUtils.sortByGidId(clone);
		return clone;
	}
	
	/**
	 * Creates a new AllocationCache that contains a subset of entries from the current cache.
	 * 
	 * The new cache does not have any new copies of deals; it will have references to the same
	 * CDealRecord objects as the current cache.
	 * 
	 * The list of deals copied is defined by a gidID cutoff such that any deal with a lower gidID is included.
	 */
	public final synchronized AllocationCache copyBefore(int gidCutoff) {
		AllocationCache retVal = new AllocationCache();
		
		// Each chain copy stops at the first entry whose GidId reaches the cutoff and drops
		// everything after it. If the root itself is at or above the cutoff, the copy has no root
		// and buildDealRecord returns null for it.
		retVal.toFollowRoot = toFollowRoot.copyBefore(gidCutoff, retVal.entriesByGid);

		retVal.allocations = new Vector();
		for (int i = 0; i < allocations.size(); i++) {
			// An allocation head at or above the cutoff yields null, and its whole chain is left
			// out of the copy.
			AllocationEntry entry = ((AllocationEntry)allocations.elementAt(i)).copyBefore(gidCutoff, retVal.entriesByGid);
			if (entry != null) {
				retVal.allocations.addElement(entry);
			}
		}
		
		return retVal;
	}

	/**
	 * Constructs a deal record using the first to follow deal and allocations in the cache.
	 */
	public final synchronized CDealRecord buildDealRecord() {
		if (toFollowRoot == null) {
			return null;
		}
		
		// The base is the to-follow chain's last version before any cancellation, wrapped in
		// MutableDealRecord so that extra properties and per-requirement values can be set on it.
		MutableDealRecord toFollowDeal = new MutableDealRecord(toFollowRoot.getPreCancelRecord().getMutableCopy().getImmutableInstance().getMutableCopy());
		
		// These latest values are searched across every record in this cache, allocations
		// included, not only the to-follow chain.
		toFollowDeal.setLatestDealDateTime(getLatestDealDateTime());
		
		String date = getLatestDealDate();
		if (date != null) {
			toFollowDeal.setProperty("latestDealDate", date);
		}
		
		String time = getLatestDealTime();
		if (time != null) {
			toFollowDeal.setProperty("latestDealTime", time);
		}
		
		// Each non-cancelled allocation contributes the requirements of its pre-cancellation
		// version; a cancelled allocation contributes nothing.
		for (int i = 0; i < allocations.size(); i++) {
			AllocationEntry entry = (AllocationEntry) allocations.elementAt(i);
			
			if (entry.isCancelled()) {
				continue;
			}
			
			CDealRecord allocationRec = entry.getPreCancelRecord();
			CUpdatableDealRecord allocationDeal = allocationRec.getMutableCopy().getImmutableInstance().getMutableCopy();
			
			// The to-follow deal's instrument type picks the branch, and the allocation is cast to
			// the same type. The FX, MM, FI and IRDV branches differ only in record types; any
			// other instrument type adds no requirements.
			if (toFollowDeal.UpdatableInstrumentDealRecord() instanceof CUpdatableFXDealRecord) {
				CUpdatableFXDealRecord allocationFXDealRec = (CUpdatableFXDealRecord) allocationDeal.UpdatableInstrumentDealRecord();
				CUpdatableFXDealRecord toFolloFXDealRec = (CUpdatableFXDealRecord) toFollowDeal.UpdatableInstrumentDealRecord();
				
				Enumeration legs = toFolloFXDealRec.UpdatableLegs();
				while (legs.hasMoreElements()) {
					CUpdatableFXLegRecord toFollowLeg = (CUpdatableFXLegRecord) legs.nextElement();
					// Legs are matched by Num, so a to-follow leg without a Num, or one the
					// allocation lacks, is skipped.
					if (toFollowLeg.Num() != null) {
						
						CUpdatableFXLegRecord allocLeg = allocationFXDealRec.UpdatableLegWithNum(toFollowLeg.Num());
						if (allocLeg == null) {
							continue;
						}
						
						if (allocLeg.NumRequirements() > 0) {
							// do not clone leg if it has no requirements
							
							allocationDeal.AllocationType();
							// Sets the leg's allocation type from the newest allocated record, or
							// TO_FOLLOW if there is none. The value does not depend on this
							// allocation, so it is simply set again for each one.
							applyAllocationTo(toFollowDeal, toFollowLeg.Num());
						
							Enumeration reqs = allocLeg.UpdatableRequirements();
							while (reqs.hasMoreElements()) {
								CUpdatableFXRequirementRecord req = (CUpdatableFXRequirementRecord) reqs.nextElement();
								// Renumbers the requirement with the leg's requirement count taken
								// just before it is added. For example, a leg already holding 2
								// requirements gives the first appended one the number 2.
								req.Num(toFollowLeg.NumRequirements());
								
								// The date-time and allocation type are stored against the leg and
								// requirement numbers, so they must be set after the renumbering
								// above.
								toFollowDeal.setRequirementDealDateTime(toFollowLeg.Num(), req.Num(), allocationDeal.DealDateTime());
								toFollowDeal.setRequirementAllocationType(toFollowLeg.Num(), req.Num(), allocationDeal.AllocationType());
								
								toFollowLeg.AddRequirement(req);
							}
						}
					}
				}
			} else if (toFollowDeal.UpdatableInstrumentDealRecord() instanceof CUpdatableMMDealRecord) {
				// Same merge as the FX branch, using the MM record types.
				CUpdatableMMDealRecord allocationMMDealRec = (CUpdatableMMDealRecord) allocationDeal.UpdatableInstrumentDealRecord();
				CUpdatableMMDealRecord toFollowMMDealRec = (CUpdatableMMDealRecord) toFollowDeal.UpdatableInstrumentDealRecord();
				
				Enumeration legs = toFollowMMDealRec.UpdatableLegs();
				while (legs.hasMoreElements()) {
					CUpdatableMMLegRecord toFollowLeg = (CUpdatableMMLegRecord) legs.nextElement();
					if (toFollowLeg.Num() != null) {
						
						CUpdatableMMLegRecord allocLeg = allocationMMDealRec.UpdatableLegWithNum(toFollowLeg.Num());
						if (allocLeg == null) {
							continue;
						}
						
						if (allocLeg.NumRequirements() > 0) {
							// do not clone leg if it has no requirements
							
							allocationDeal.AllocationType();
							applyAllocationTo(toFollowDeal, toFollowLeg.Num());
						
							Enumeration reqs = allocLeg.UpdatableRequirements();
							while (reqs.hasMoreElements()) {
								CUpdatableMMRequirementRecord req = (CUpdatableMMRequirementRecord) reqs.nextElement();
								req.Num(toFollowLeg.NumRequirements());
								
								toFollowDeal.setRequirementDealDateTime(toFollowLeg.Num(), req.Num(), allocationDeal.DealDateTime());
								toFollowDeal.setRequirementAllocationType(toFollowLeg.Num(), req.Num(), allocationDeal.AllocationType());
								
								toFollowLeg.AddRequirement(req);
							}
						}
					}
				}
			} else if (toFollowDeal.UpdatableInstrumentDealRecord() instanceof UpdatableFIDealRecord) {
				// Same merge as the FX branch, using the FI record types.
				UpdatableFIDealRecord allocationFIDealRec = (UpdatableFIDealRecord) allocationDeal.UpdatableInstrumentDealRecord();
				UpdatableFIDealRecord toFollowFIDealRec = (UpdatableFIDealRecord) toFollowDeal.UpdatableInstrumentDealRecord();
				
				Enumeration legs = toFollowFIDealRec.UpdatableLegs();
				while (legs.hasMoreElements()) {
					UpdatableFILegRecord toFollowLeg = (UpdatableFILegRecord) legs.nextElement();
					if (toFollowLeg.Num() != null) {
						
						UpdatableFILegRecord allocLeg = allocationFIDealRec.UpdatableLegWithNum(toFollowLeg.Num());
						if (allocLeg == null) {
							continue;
						}
						
						if (allocLeg.NumRequirements() > 0) {
							// do not clone leg if it has no requirements
							
							allocationDeal.AllocationType();
							applyAllocationTo(toFollowDeal, toFollowLeg.Num());
						
							Enumeration reqs = allocLeg.UpdatableRequirements();
							while (reqs.hasMoreElements()) {
								UpdatableFIRequirementRecord req = (UpdatableFIRequirementRecord) reqs.nextElement();
								req.Num(toFollowLeg.NumRequirements());
								
								toFollowDeal.setRequirementDealDateTime(toFollowLeg.Num(), req.Num(), allocationDeal.DealDateTime());
								toFollowDeal.setRequirementAllocationType(toFollowLeg.Num(), req.Num(), allocationDeal.AllocationType());
								
								toFollowLeg.AddRequirement(req);
							}
						}
					}
				}
			} else if (toFollowDeal.UpdatableInstrumentDealRecord() instanceof CUpdatableIRDVDealRecord) {
				// Same merge as the FX branch, using the IRDV record types.
				CUpdatableIRDVDealRecord allocationIRDVDealRec = (CUpdatableIRDVDealRecord) allocationDeal.UpdatableInstrumentDealRecord();
				CUpdatableIRDVDealRecord toFollowIRDVDealRec = (CUpdatableIRDVDealRecord) toFollowDeal.UpdatableInstrumentDealRecord();
				
				Enumeration legs = toFollowIRDVDealRec.UpdatableLegs();
				while (legs.hasMoreElements()) {
					CUpdatableIRDVLegRecord toFollowLeg = (CUpdatableIRDVLegRecord) legs.nextElement();
					if (toFollowLeg.Num() != null) {
						
						CUpdatableIRDVLegRecord allocLeg = allocationIRDVDealRec.UpdatableLegWithNum(toFollowLeg.Num());
						if (allocLeg == null) {
							continue;
						}
						
						if (allocLeg.NumRequirements() > 0) {
							// do not clone leg if it has no requirements
							
							allocationDeal.AllocationType();
							applyAllocationTo(toFollowDeal, toFollowLeg.Num());
						
							Enumeration reqs = allocLeg.UpdatableRequirements();
							while (reqs.hasMoreElements()) {
								CUpdatableIRDVRequirementRecord req = (CUpdatableIRDVRequirementRecord) reqs.nextElement();
								req.Num(toFollowLeg.NumRequirements());
								
								toFollowDeal.setRequirementDealDateTime(toFollowLeg.Num(), req.Num(), allocationDeal.DealDateTime());
								toFollowDeal.setRequirementAllocationType(toFollowLeg.Num(), req.Num(), allocationDeal.AllocationType());
								
								toFollowLeg.AddRequirement(req);
							}
						}
					}
				}
			}
		}
		
		return toFollowDeal.getImmutableInstance();
	}
	
	/**
	 * Returns the other deals from the AllocationCache that are accepted by
	 * DealRecordHelper.isRelatedDeal.
	 */
	public final synchronized Vector findRelatedDeals(CDealRecord rec) {
		Vector retVal = new Vector();
		
		Enumeration entries = entriesByGid.elements();
		
		while (entries.hasMoreElements()) {
			AllocationEntry entry = (AllocationEntry) entries.nextElement();
			
			// The argument only excludes itself by GidId; the filter looks at each cached record
			// on its own. Results come in Hashtable order, not sorted.
			if (!rec.GidId().equals(entry.record.GidId()) && DealRecordHelper.isRelatedDeal(entry.record)) {
				retVal.addElement(entry.record);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Returns the other deals from the AllocationCache that are accepted by
	 * DealRecordHelper.isSecondaryDeal.
	 */
	public final synchronized Vector findSecondaryDeals(CDealRecord rec) {
		Vector retVal = new Vector();
		
		Enumeration entries = entriesByGid.elements();
		
		while (entries.hasMoreElements()) {
			AllocationEntry entry = (AllocationEntry) entries.nextElement();
			
			// Same pattern as findRelatedDeals, using the secondary-deal test instead.
			if (!rec.GidId().equals(entry.record.GidId()) && DealRecordHelper.isSecondaryDeal(entry.record)) {
				retVal.addElement(entry.record);
			}
		}
		
		return retVal;
	}
	
	private void applyAllocationTo(MutableDealRecord rec, Integer leg) {
		rec.setLegAllocationType(leg, getAllocationType());
	}
	
	/**
	 * Falls back to TO_FOLLOW when no non-cancelled allocation carries an allocation type.
	 */
	private AllocationType getAllocationType() {
		if (getLatestAllocatedRecord() != null) {
			return getLatestAllocatedRecord().AllocationType();
		} else {
			return AllocationType.TO_FOLLOW;
		}
	}
		
	/**
	 * Returns the pre-cancellation record with an allocation type and the highest GidID
	 * among the allocations in the cache that are not cancelled.
	 */
	private CDealRecord getLatestAllocatedRecord() {
		CDealRecord lastest = null;
		
		for (int i = 0; i < allocations.size(); i++) {
			AllocationEntry entry = (AllocationEntry) allocations.elementAt(i);
			
			if (entry.isCancelled()) {
				continue;
			}
			
			CDealRecord rec =  entry.getPreCancelRecord();

			// Records without an allocation type are ignored even if their GidId is the highest.
			if (rec.AllocationType() != null) {
				// GidIds are compared as numbers, so "12" beats "9" even though it sorts lower as
				// a string.
				if (lastest == null || Integer.parseInt(rec.GidId()) > Integer.parseInt(lastest.GidId())) {
					lastest = rec;
				}
			}
		}
		
		return lastest;
	}
	
	/**
	 * Walks from the newest GidId back. The first record that has a non-empty order confirmation
	 * (the maker's when its role is MAKER, the taker's otherwise) returns its LastModified.
	 * Failing that, the first non-empty DealDateTime wins, and null comes back when neither is
	 * found.
	 */
	private synchronized String getLatestDealDateTime() {
		Vector sortedRecords = getSortedRecords();
		for (int i = (sortedRecords.size() - 1); i >= 0; i--) {
			CDealRecord rec = (CDealRecord) sortedRecords.elementAt(i);
			
			String orderConfirmation;
			if (CDealRole.MAKER.equals(rec.Role())) {
				orderConfirmation = rec.MakerOrderConfirmation();
			} else {
				orderConfirmation = rec.TakerOrderConfirmation();
			}
			
			if (orderConfirmation != null && orderConfirmation.length() != 0) {
				return rec.LastModified();
			}
			
			if (rec.DealDateTime() != null && rec.DealDateTime().length() > 0) {
				return rec.DealDateTime();
			}
		}
		
		return null;
	}
	
	/**
	 * Newest non-empty DealDate; this may come from a different record than the one that supplies
	 * the time.
	 */
	private synchronized String getLatestDealDate() {
		Vector sortedRecords = getSortedRecords();
		for (int i = (sortedRecords.size() - 1); i >= 0; i--) {
			CDealRecord rec = (CDealRecord) sortedRecords.elementAt(i);
			
			if (rec.DealDate() != null && rec.DealDate().length() > 0) {
				return rec.DealDate();
			}
		}
		
		return null;
	}
	
	/**
	 * Newest non-empty DealTime, searched independently of the date.
	 */
	private synchronized String getLatestDealTime() {
		Vector sortedRecords = getSortedRecords();
		for (int i = (sortedRecords.size() - 1); i >= 0; i--) {
			CDealRecord rec = (CDealRecord) sortedRecords.elementAt(i);
			
			if (rec.DealTime() != null && rec.DealTime().length() > 0) {
				return rec.DealTime();
			}
		}
		
		return null;
	}
	
	public final boolean hasToFollow() {
		return toFollowRoot != null ? true : false;
	}
	
	/**
	 * One node in a version chain: record may be replaced in place by addRecord, and child points
	 * to the next version.
	 */
	final class AllocationEntry {		
		private CDealRecord record;
		private AllocationEntry child;
		
		/**
		 * Returns the record just before the first child marked CANCELLATION, or the last record
		 * when no child is cancelled. For A→B→C(cancel) it returns B. The head's own execution
		 * type is never checked here.
		 */
		public final CDealRecord getPreCancelRecord() {			
			AllocationEntry current = this;
			
			while (current.child != null) {
				if (current.child.record.ExecutionType() != null && ExecutionType.CANCELLATION.equals(current.child.record.ExecutionType())) {
					return current.record;
				}
				current = current.child;
			}
			
			return current.record;
		}
		
		/**
		 * Returns the first record in the chain, head included, whose execution type is
		 * CANCELLATION, or null when the chain has none.
		 */
		public final CDealRecord getCancellationRecord() {
			AllocationEntry current = this;
			
			while (current.record.ExecutionType() == null ||
					(current.record.ExecutionType() != null && !ExecutionType.CANCELLATION.equals(current.record.ExecutionType()))) {
				if (current.child == null) {
					return null;
				} else {
					current = current.child;
				}
			}
			
			return current.record;
		}
		
		public final boolean isCancelled() {
			if (getCancellationRecord() != null) {
				return true;
			} else {
				return false;
			}
		}
		
		/**
		 * Shares the record objects and registers each copied entry in the map passed in, which is
		 * the target cache's index.
		 */
		public final AllocationEntry copyBefore(int gidCutoff, Hashtable entriesByGid) {
			if (Integer.parseInt(record.GidId()) < gidCutoff) {
				AllocationEntry copy = new AllocationEntry();
				copy.record = record;
				entriesByGid.put(copy.record.GidId(), copy);
				
				if (child != null) {
					copy.child = child.copyBefore(gidCutoff, entriesByGid);
				}
			
				return copy;
			} else {
				return null;
			}
		}
	}
	
	/**
	 * Turns a deal's audit trail into Deal objects, newest first. A to-follow deal uses its
	 * to-follow history as returned. Any other deal uses the history of its cancellation record,
	 * or of the deal itself when there is none, reversed before the walk.
	 */
	public static List buildDeals(DealRecordHelper recordHelper, Deal lastDeal) throws DealConsumptionException {
		List retVal = new ArrayList();
		
		List dealAudit;
		if (AllocationType.TO_FOLLOW.equals(lastDeal.getLbnDeal().AllocationType())) { 
			dealAudit = recordHelper.getToFollowHistory(lastDeal.getLbnDeal());
		} else {
			if (lastDeal.getCancellationRecord() == null) {
				dealAudit = recordHelper.getDealHistory(lastDeal.getLbnDeal());
			} else {
				dealAudit = recordHelper.getDealHistory(lastDeal.getCancellationRecord());				
			}
			
			List rev = new ArrayList();
			for (int i = (dealAudit.size() - 1); i >= 0; i--) {
				rev.add(dealAudit.get(i));
			}
			dealAudit = rev;
		}
		
		Deal prevDeal = null;
		for (int i = 0; i < dealAudit.size(); i++) {
			CDealRecord rec = (CDealRecord) dealAudit.get(i);
			
			// A cancellation becomes a copy of the previous deal, marked cancelled and highlighted
			// against it, so a non-cancellation record must come before it. prevDeal is left
			// unchanged, so the next record is compared with the deal before the cancellation.
			if (rec.ExecutionType() != null && ExecutionType.CANCELLATION.equals(rec.ExecutionType())) {
				Deal cancelledDeal = toDeal(recordHelper, prevDeal.getLbnDeal().getMutableCopy().getImmutableInstance());
				cancelledDeal.setWasConfirmed(recordHelper.isConfirmed(cancelledDeal.getLbnDeal()));
				cancelledDeal.setWasManualConfirmed(recordHelper.isManualConfirmed(rec));
				
				cancelledDeal.setCancelled(rec);
				cancelledDeal.setHighlightRefDeal(prevDeal);
				retVal.add(cancelledDeal);
				
				continue;
			}
			
			Deal currentDeal = toDeal(recordHelper, rec);
			// A modified deal is preceded by an "ante" version built from the same record with its
			// confirmations, modification data and STP flags cleared. The modified deal is
			// highlighted against ante, and ante against the previous deal.
			if (currentDeal.isModified()) {
				// clear confirmation, modification and STP attributes
				CUpdatableDealRecord clearDealRec = rec.getMutableCopy();
				clearDealRec.TakerOrderConfirmation(null);
				clearDealRec.MakerOrderConfirmation(null);
				clearDealRec.LastModifiedBy(null);
				// When the latest deal date-time is the same String object as LastModified, it is
				// reset to DealDateTime because LastModified is cleared next.
				if (clearDealRec.LastModified() != null && clearDealRec instanceof MutableDealRecord && 
						clearDealRec.LastModified() == ((MutableDealRecord) clearDealRec).getLatestDealDateTime()) {
					((MutableDealRecord) clearDealRec).setLatestDealDateTime(clearDealRec.DealDateTime());
				}
				clearDealRec.LastModified(null);
				clearDealRec.MakerSTPFlag(null);
				clearDealRec.TakerSTPFlag(null);
				
				Deal ante = toDeal(recordHelper, clearDealRec.getImmutableInstance());
				if (prevDeal != null) {
					ante.setHighlightRefDeal(prevDeal);
				}
				
				currentDeal.setHighlightRefDeal(ante);
				retVal.add(ante);
			} else {
				if (prevDeal != null) {
					currentDeal.setHighlightRefDeal(prevDeal);
				}
			}
			
			retVal.add(currentDeal);
			prevDeal = currentDeal;
		}
		
		// Reversal puts the newest entry first. For audit [r1, r2 modified], retVal is [D1, ante2,
		// D2] and the method returns [D2, ante2, D1].
		List rev = new ArrayList();
		for (int i = (retVal.size() - 1); i >= 0; i--) {
			rev.add(retVal.get(i));
		}
		
		return rev;
	}
	
	/**
	 * Returns null for a cancellation record; otherwise it maps the record through LbnDealMapper
	 * and copies both confirmation flags from recordHelper.
	 */
	private static Deal toDeal(DealRecordHelper recordHelper, CDealRecord lbnDeal) throws DealConsumptionException {
		if (lbnDeal.ExecutionType() != null && ExecutionType.CANCELLATION.equals(lbnDeal.ExecutionType())) {
			return null;
		} else {
			Deal d = LbnDealMapper.toDeal(lbnDeal, false);
			d.setWasConfirmed(recordHelper.isConfirmed(lbnDeal));
			d.setWasManualConfirmed(recordHelper.isManualConfirmed(lbnDeal));
			
			return d;
		}
	}
	
	/**
	 * Creates an OR'ed query condition:
	 * 
	 * LBN confirmation empty OR deal date == date
	 */
	public static CUpdatableQueryCondition buildDateQuery(String date) {
		// The top-level OR holds two nested conditions, each wrapped in a condition operand with
		// the field operand first and the value operand second.
		CUpdatableQueryCondition query = new CUpdatableQueryCondition();
		query.Operator(CQueryOperator.OR);
		
		{
			CUpdatableConditionOperand conditionOp = new CUpdatableConditionOperand();
			
			CUpdatableQueryCondition queryCondition = new CUpdatableQueryCondition();
			queryCondition.Operator(CQueryOperator.EMPTY);
			CUpdatableFieldOperand op1 = new CUpdatableFieldOperand();
			op1.Value(CQueryConditionField.DEAL_LBN_CONFIRMATION);
			CUpdatableValueOperand op2 = new CUpdatableValueOperand();
			// The EMPTY test still carries a value operand, keeping the same field-then-value
			// shape as the date test.
			op2.Value("");
			
			queryCondition.AddOperand(op1);
			queryCondition.AddOperand(op2);
			
			conditionOp.Value(queryCondition);
			
			query.AddOperand(conditionOp);
		}
		
		{
			CUpdatableConditionOperand conditionOp = new CUpdatableConditionOperand();
			
			CUpdatableQueryCondition queryCondition = new CUpdatableQueryCondition();
			queryCondition.Operator(CQueryOperator.EQ);
			CUpdatableFieldOperand op1 = new CUpdatableFieldOperand();
			op1.Value(CQueryConditionField.DEAL_DEAL_DATE);
			CUpdatableValueOperand op2 = new CUpdatableValueOperand();
			// The date string is passed through as given; its format is not checked here.
			op2.Value(date);
			
			queryCondition.AddOperand(op1);
			queryCondition.AddOperand(op2);
			
			conditionOp.Value(queryCondition);
			
			query.AddOperand(conditionOp);
		}
		
		return query;
	}
}
