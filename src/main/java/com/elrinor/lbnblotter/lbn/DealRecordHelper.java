package com.elrinor.lbnblotter.lbn;

import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.ExecutionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The deal cache: every CDealRecord received, by gidID, and the chain helpers built on it. Two kinds
 * of chain are known:
 * <ul>
 * <li>a deal's whole chain: its revisions, each linked to the one before through ParentTrade and all
 * naming the first one as OriginalTrade (top_parent);</li>
 * <li>an allocation chain: a to-follow deal, its revisions and the post-trade allocations made for
 * it, all sharing MMETSId, SourceOfData and ProxyGroupName (see chainKey).</li>
 * </ul>
 * The cache is filled from the callback and retrieval threads at once, so every method that reads
 * it is synchronized.
 */
public final class DealRecordHelper {

	/**
	 * Orders records by gidID, numerically when both are numbers.
	 */
	private static final Comparator GID_ORDER = new Comparator() {
		@Override
		public int compare(Object a, Object b) {
			return compareGid(((CDealRecord) a).GidId(), ((CDealRecord) b).GidId());
		}
	};

	private Hashtable records = new Hashtable();

	// ////////////////////////////////////////////
	// RECORD RULES
	// ////////////////////////////////////////////

	/**
	 * A record is unprocessed while its LBNConfirmation is null or empty.
	 */
	public static boolean isUnProcessed(CDealRecord record) {
		return (record.LBNConfirmation() == null) || (record.LBNConfirmation().length() == 0);
	}

	/**
	 * True when the order confirmation of the record's own side is "manual_confirm".
	 */
	public static boolean isManuallyConfirmed(CDealRecord record) {
		return "manual_confirm".equals(orderConfirmation(record));
	}

	/**
	 * True for a record an allocation message relates to a block: one that carries an
	 * AllocationId.
	 */
	public static boolean isRelatedDeal(CDealRecord record) {
		return (record.AllocationId() != null) && (record.AllocationId().length() > 0);
	}

	/**
	 * True for a later revision of a deal: one that links to a parent trade.
	 */
	public static boolean isSecondaryDeal(CDealRecord record) {
		return record.ParentTrade() != null;
	}

	/**
	 * The key of the allocation chain a record belongs to, made of its MMETSId, SourceOfData and
	 * ProxyGroupName.
	 */
	public static Object chainKey(CDealRecord record) {
		return record.MMETSId() + "|" + record.SourceOfData() + "|" + record.ProxyGroupName();
	}

	/**
	 * The order confirmation of the record's own side: the maker's for maker deals, the taker's
	 * otherwise.
	 */
	private static String orderConfirmation(CDealRecord record) {
		if (CDealRole.MAKER.equals(record.Role())) {
			return record.MakerOrderConfirmation();
		}
		return record.TakerOrderConfirmation();
	}

	/**
	 * A record is confirmed when its own side confirmed it ("manual_confirm" or "self_confirm"), or
	 * when both sides accepted it.
	 */
	private static boolean isConfirmedRecord(CDealRecord record) {
		String confirmation = orderConfirmation(record);
		if ("manual_confirm".equals(confirmation) || "self_confirm".equals(confirmation)) {
			return true;
		}
		return "accept".equals(record.MakerOrderConfirmation()) && "accept".equals(record.TakerOrderConfirmation());
	}

	private static boolean isMadeSafe(CDealRecord record) {
		Integer flag = CDealRole.MAKER.equals(record.Role()) ? record.MakerSTPFlag() : record.TakerSTPFlag();
		return (flag != null) && (flag.intValue() == -1);
	}

	/**
	 * The gidID of the first record of the whole chain: the OriginalTrade's, or the record's own when
	 * it has none.
	 */
	private static String topGidId(CDealRecord record) {
		if ((record.OriginalTrade() != null) && (record.OriginalTrade().gidId() != null)) {
			return record.OriginalTrade().gidId();
		}
		return record.GidId();
	}

	private static int compareGid(String a, String b) {
		try {
			return Long.compare(Long.parseLong(a), Long.parseLong(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	public boolean isAllocation(CDealRecord record) {
		return AllocationType.SPLIT.equals(record.AllocationType()) || AllocationType.TO_FOLLOW.equals(record.AllocationType());
	}

	public boolean isToFollow(CDealRecord record) {
		return AllocationType.TO_FOLLOW.equals(record.AllocationType());
	}

	/**
	 * A post-trade allocation is a related deal whose allocation type says it is allocated: not
	 * null, not "unallocated" and not "to_follow".
	 */
	public boolean isPostTradeAllocation(CDealRecord record) {
		AllocationType type = record.AllocationType();
		return isRelatedDeal(record) && (type != null) && !AllocationType.TO_FOLLOW.equals(type)
				&& !AllocationType.UNALLOCATED.equals(type);
	}

	// ////////////////////////////////////////////
	// CACHE
	// ////////////////////////////////////////////

	/**
	 * Caches the record under its gidID, replacing an earlier copy. Records without a gidID are not
	 * kept.
	 */
	public synchronized void put(CDealRecord record) {
		if ((record != null) && (record.GidId() != null)) {
			this.records.put(record.GidId(), record);
		}
	}

	public synchronized void clear() {
		this.records.clear();
	}

	public synchronized CDealRecord findByGidId(String gidId) {
		if (gidId == null) {
			return null;
		}
		return (CDealRecord) this.records.get(gidId);
	}

	/**
	 * The cached cancellation of the deal with the gidID, or null.
	 */
	public synchronized CDealRecord findCancellation(String gidId) {
		Enumeration e = this.records.elements();
		while (e.hasMoreElements()) {
			CDealRecord next = (CDealRecord) e.nextElement();
			if (ExecutionType.CANCELLATION.equals(next.ExecutionType()) && (next.ParentTrade() != null)
					&& gidId.equals(next.ParentTrade().gidId())) {
				return next;
			}
		}
		return null;
	}

	/**
	 * The cached records of the record's whole chain with a gidID below its own, oldest first.
	 */
	private Vector earlierInChain(CDealRecord record) {
		String top = topGidId(record);
		Vector chain = new Vector();
		Enumeration e = this.records.elements();
		while (e.hasMoreElements()) {
			CDealRecord next = (CDealRecord) e.nextElement();
			if (top.equals(topGidId(next)) && (compareGid(next.GidId(), record.GidId()) < 0)) {
				chain.addElement(next);
			}
		}
		Collections.sort(chain, GID_ORDER);
		return chain;
	}

	/**
	 * The cached records of the record's allocation chain, oldest first.
	 */
	private Vector allocationChain(CDealRecord record) {
		Object key = chainKey(record);
		Vector chain = new Vector();
		Enumeration e = this.records.elements();
		while (e.hasMoreElements()) {
			CDealRecord next = (CDealRecord) e.nextElement();
			if (key.equals(chainKey(next))) {
				chain.addElement(next);
			}
		}
		Collections.sort(chain, GID_ORDER);
		return chain;
	}

	/**
	 * Builds the allocation cache of the record's allocation chain: to-follow records with the
	 * automated logic, allocations without it.
	 */
	private AllocationCache buildAllocationCache(CDealRecord record) {
		AllocationCache cache = new AllocationCache();
		Vector chain = allocationChain(record);
		for (int i = 0; i < chain.size(); i++) {
			CDealRecord next = (CDealRecord) chain.elementAt(i);
			cache.addRecord(next, isToFollow(next));
		}
		return cache;
	}

	// ////////////////////////////////////////////
	// WHOLE CHAINS
	// ////////////////////////////////////////////

	/**
	 * True when every record from this one back to the first of its chain, following ParentTrade,
	 * is cached. A record without OriginalTrade is the first of its chain and always has it.
	 */
	public synchronized boolean hasFullChain(CDealRecord record) {
		if (record.OriginalTrade() == null) {
			return true;
		}
		if (findByGidId(record.OriginalTrade().gidId()) == null) {
			return false;
		}
		CDealRecord current = record;
		while ((current.ParentTrade() != null) && (current.ParentTrade().gidId() != null)) {
			current = findByGidId(current.ParentTrade().gidId());
			if (current == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The latest earlier record of the chain that was confirmed, or null.
	 */
	public synchronized CDealRecord findConfirmedRecord(CDealRecord record) {
		Vector earlier = earlierInChain(record);
		for (int i = earlier.size() - 1; i >= 0; i--) {
			CDealRecord next = (CDealRecord) earlier.elementAt(i);
			if (isConfirmedRecord(next)) {
				return next;
			}
		}
		return null;
	}

	/**
	 * The revision before this one, or null for the first of a chain.
	 */
	public synchronized CDealRecord findPendingRecord(CDealRecord record) {
		Vector earlier = earlierInChain(record);
		if (earlier.size() == 0) {
			return null;
		}
		return (CDealRecord) earlier.lastElement();
	}

	/**
	 * True when an earlier record of the chain was confirmed.
	 */
	public synchronized boolean isConfirmed(CDealRecord record) {
		return findConfirmedRecord(record) != null;
	}

	/**
	 * True when this record or an earlier one of its chain was manually confirmed.
	 */
	public synchronized boolean isManualConfirmed(CDealRecord record) {
		if (isManuallyConfirmed(record)) {
			return true;
		}
		Vector earlier = earlierInChain(record);
		for (int i = 0; i < earlier.size(); i++) {
			if (isManuallyConfirmed((CDealRecord) earlier.elementAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The record and the earlier records of its chain, newest first.
	 */
	public synchronized List getDealHistory(CDealRecord record) {
		Vector earlier = earlierInChain(record);
		List history = new ArrayList();
		history.add(record);
		for (int i = earlier.size() - 1; i >= 0; i--) {
			history.add(earlier.elementAt(i));
		}
		return history;
	}

	// ////////////////////////////////////////////
	// ALLOCATION CHAINS
	// ////////////////////////////////////////////

	/**
	 * True when every cached record of the allocation chain has its parent cached and, for a
	 * to-follow deal or a post-trade allocation, the chain's first to-follow deal is cached.
	 */
	public synchronized boolean hasPostTradeChain(CDealRecord record) {
		Vector chain = allocationChain(record);
		boolean hasRoot = false;
		for (int i = 0; i < chain.size(); i++) {
			CDealRecord next = (CDealRecord) chain.elementAt(i);
			if (next.ParentTrade() == null) {
				hasRoot |= isToFollow(next);
			} else if (findByGidId(next.ParentTrade().gidId()) == null) {
				return false;
			}
		}
		return hasRoot || !(isToFollow(record) || isPostTradeAllocation(record));
	}

	/**
	 * The to-follow deal of the record's allocation chain as it stands with every cached allocation
	 * applied, or null when the chain's to-follow deal is not cached.
	 */
	public synchronized CDealRecord findOriginalToFollow(CDealRecord record) {
		return buildAllocationCache(record).buildDealRecord();
	}

	/**
	 * The to-follow deal as it stood before this record arrived, or null.
	 */
	public synchronized CDealRecord findHighlightRecord(CDealRecord record) {
		AllocationCache cache = buildAllocationCache(record);
		if (!cache.hasToFollow()) {
			return null;
		}
		return cache.copyBefore(Integer.parseInt(record.GidId())).buildDealRecord();
	}

	/**
	 * The deal a search shows for an allocation record: its to-follow deal, or the record itself
	 * when it has none.
	 */
	public synchronized CDealRecord getParentAllocation(CDealRecord record) {
		CDealRecord toFollow = findOriginalToFollow(record);
		return toFollow == null ? record : toFollow;
	}

	/**
	 * True for a post-trade allocation of which a later record of the same allocation is cached.
	 */
	public synchronized boolean isDuplicatePostTradeAllocation(CDealRecord record) {
		if (!isPostTradeAllocation(record)) {
			return false;
		}
		Vector chain = allocationChain(record);
		for (int i = 0; i < chain.size(); i++) {
			CDealRecord next = (CDealRecord) chain.elementAt(i);
			if (record.AllocationId().equals(next.AllocationId()) && (compareGid(next.GidId(), record.GidId()) > 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The to-follow deal's history, oldest first: one deal per record of the allocation chain, each
	 * showing the chain as it stood at that record.
	 */
	public synchronized List getToFollowHistory(CDealRecord record) {
		AllocationCache cache = buildAllocationCache(record);
		if (!cache.hasToFollow()) {
			return new ArrayList(allocationChain(record));
		}
		return cache.getDeals();
	}

	/**
	 * The records making a deal safe takes along besides the deal itself, oldest first: the
	 * unprocessed other records of its allocation chain for allocations, of its whole chain
	 * otherwise.
	 */
	public synchronized Vector getToFollowChain(CDealRecord record) {
		Vector chain = relatedRecords(record);
		Vector result = new Vector();
		for (int i = 0; i < chain.size(); i++) {
			CDealRecord next = (CDealRecord) chain.elementAt(i);
			if (isUnProcessed(next)) {
				result.addElement(next);
			}
		}
		return result;
	}

	/**
	 * The records undoing make safe takes along besides the deal itself, oldest first: those of the
	 * same records that are made safe.
	 */
	public synchronized Vector getUndoChain(CDealRecord record) {
		Vector chain = relatedRecords(record);
		Vector result = new Vector();
		for (int i = 0; i < chain.size(); i++) {
			CDealRecord next = (CDealRecord) chain.elementAt(i);
			if (isMadeSafe(next)) {
				result.addElement(next);
			}
		}
		return result;
	}

	private Vector relatedRecords(CDealRecord record) {
		Vector chain;
		if (isToFollow(record) || isPostTradeAllocation(record)) {
			chain = allocationChain(record);
		} else {
			chain = earlierInChain(record);
		}
		Vector result = new Vector();
		for (int i = 0; i < chain.size(); i++) {
			CDealRecord next = (CDealRecord) chain.elementAt(i);
			if (!next.GidId().equals(record.GidId())) {
				result.addElement(next);
			}
		}
		return result;
	}

	/**
	 * Applies a successful make safe to the cached copy: processed, manually confirmed, STP flag -1.
	 */
	public synchronized void markMakeSafe(CDealRecord record) {
		applyMakeSafe(record, "Processed", "manual_confirm", -1);
	}

	/**
	 * Applies a successful undo of make safe to the cached copy: unprocessed, unconfirmed, STP flag
	 * 0.
	 */
	public synchronized void unmarkMakeSafe(CDealRecord record) {
		applyMakeSafe(record, "", "", 0);
	}

	private void applyMakeSafe(CDealRecord record, String lbnConfirmation, String orderConfirmation, int stpFlag) {
		CDealRecord cached = findByGidId(record.GidId());
		if (cached == null) {
			return;
		}
		CUpdatableDealRecord update = cached.getMutableCopy();
		update.LBNConfirmation(lbnConfirmation);
		if (CDealRole.MAKER.equals(cached.Role())) {
			update.MakerOrderConfirmation(orderConfirmation);
			update.MakerSTPFlag(Integer.valueOf(stpFlag));
		} else {
			update.TakerOrderConfirmation(orderConfirmation);
			update.TakerSTPFlag(Integer.valueOf(stpFlag));
		}
		put(update.getImmutableInstance());
	}

}
