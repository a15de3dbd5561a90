package com.elrinor.lbnblotter.lbn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.elrinor.lbnblotter.lbn.extensions.AllocationOverrides;
import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableTradeLinkRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXDealRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXLegRecord;
import com.ixdefen.lbn.spi.record.fx.CUpdatableFXRequirementRecord;

public class DealRecordHelperTest {

	private static UpdatableTradeLinkRecord link(String gid) {
		UpdatableTradeLinkRecord link = new UpdatableTradeLinkRecord();
		link.gidId(gid);
		return link;
	}

	/** A maker's revision of the chain starting at top, after parent. */
	private static CUpdatableDealRecord revision(String gid, String top, String parent, String confirmation) {
		CUpdatableDealRecord r = new CUpdatableDealRecord();
		r.GidId(gid);
		r.Instrument("fx_cross");
		r.Role(CDealRole.MAKER);
		r.MakerOrderConfirmation(confirmation);
		if (top != null) {
			r.OriginalTrade(link(top));
			r.ParentTrade(link(parent));
		}
		return r;
	}

	/** A record of allocation chain M/S/P with one FX leg holding the given number of requirements. */
	private static CDealRecord allocation(String gid, String parent, AllocationType type, String allocationId,
			String dealDateTime, int requirements) {
		CUpdatableDealRecord r = revision(gid, null, null, null);
		if (parent != null) {
			r.ParentTrade(link(parent));
		}
		r.MMETSId("M");
		r.SourceOfData("S");
		r.ProxyGroupName("P");
		r.AllocationType(type);
		r.AllocationId(allocationId);
		r.DealDateTime(dealDateTime);
		CUpdatableFXDealRecord fx = new CUpdatableFXDealRecord();
		CUpdatableFXLegRecord leg = new CUpdatableFXLegRecord();
		leg.Num(0);
		for (int i = 0; i < requirements; i++) {
			CUpdatableFXRequirementRecord req = new CUpdatableFXRequirementRecord();
			req.Num(i);
			req.DealtAmount(String.valueOf(1000 * (i + 1)));
			leg.AddRequirement(req);
		}
		fx.AddLeg(leg);
		r.InstrumentDealRecord(fx);
		return r.getImmutableInstance();
	}

	@Test
	public void wholeChainGivesHistoryAndHighlightReferences() {
		DealRecordHelper cache = new DealRecordHelper();
		CDealRecord first = revision("1", null, null, "manual_confirm").getImmutableInstance();
		CDealRecord second = revision("2", "1", "1", null).getImmutableInstance();
		CDealRecord third = revision("3", "1", "2", null).getImmutableInstance();
		cache.put(first);
		cache.put(third);
		assertFalse("revision 2 is missing", cache.hasFullChain(third));
		cache.put(second);
		assertTrue(cache.hasFullChain(third));
		assertTrue(cache.hasFullChain(first));

		assertSame(second, cache.findPendingRecord(third));
		assertSame(first, cache.findConfirmedRecord(third));
		assertTrue(cache.isConfirmed(third));
		assertFalse("nothing before the first revision", cache.isConfirmed(first));
		assertTrue(cache.isManualConfirmed(third));
		List history = cache.getDealHistory(third);
		assertEquals(3, history.size());
		assertSame(third, history.get(0));
		assertSame(first, history.get(2));
	}

	@Test
	public void allocationsAreAppliedToTheirToFollowDeal() {
		DealRecordHelper cache = new DealRecordHelper();
		CDealRecord toFollow = allocation("10", null, AllocationType.TO_FOLLOW, null, "20261218090000", 0);
		CDealRecord allocated = allocation("11", null, AllocationType.ALLOCATED, "A1", "20261218100000", 2);
		CDealRecord revised = allocation("12", "11", AllocationType.ALLOCATED, "A1", "20261218110000", 2);
		cache.put(allocated);
		assertTrue(cache.isPostTradeAllocation(allocated));
		assertFalse(cache.isPostTradeAllocation(toFollow));
		assertFalse("the to-follow deal is not cached yet", cache.hasPostTradeChain(allocated));
		assertNull(cache.findOriginalToFollow(allocated));
		cache.put(toFollow);
		assertTrue(cache.hasPostTradeChain(allocated));

		CDealRecord combined = cache.findOriginalToFollow(allocated);
		assertEquals("10", combined.GidId());
		assertEquals(2, ((CFXCrossDealRecord) combined.InstrumentDealRecord()).LegWithNum(0).NumRequirements());
		AllocationOverrides overrides = (AllocationOverrides) combined;
		assertEquals(AllocationType.ALLOCATED, overrides.allocationTypeFor(0));
		assertEquals(AllocationType.ALLOCATED, overrides.legAllocationTypeFor(0, Integer.valueOf(1)));
		assertEquals("20261218100000", overrides.dealTimeFor(0, Integer.valueOf(1)));
		assertEquals("20261218100000", overrides.getDealDateTimeOverride());
		assertTrue("a mutable copy keeps the overrides", combined.getMutableCopy().getImmutableInstance() instanceof AllocationOverrides);

		CDealRecord before = cache.findHighlightRecord(allocated);
		assertEquals(0, ((CFXCrossDealRecord) before.InstrumentDealRecord()).LegWithNum(0).NumRequirements());
		assertEquals(2, cache.getToFollowHistory(allocated).size());

		cache.put(revised);
		assertTrue("an older record of allocation A1", cache.isDuplicatePostTradeAllocation(allocated));
		assertFalse(cache.isDuplicatePostTradeAllocation(revised));
		assertEquals("the revision replaces the allocation's requirements", 2,
				((CFXCrossDealRecord) cache.findOriginalToFollow(revised).InstrumentDealRecord()).LegWithNum(0).NumRequirements());
	}

	@Test
	public void makeSafeTakesTheUnprocessedChainAndUndoTheSafeOnes() {
		DealRecordHelper cache = new DealRecordHelper();
		CUpdatableDealRecord processed = revision("1", null, null, null);
		processed.LBNConfirmation("Processed");
		cache.put(processed.getImmutableInstance());
		cache.put(revision("2", "1", "1", null).getImmutableInstance());
		CDealRecord deal = revision("3", "1", "2", null).getImmutableInstance();
		cache.put(deal);

		Vector chain = cache.getToFollowChain(deal);
		assertEquals(1, chain.size());
		assertEquals("2", ((CDealRecord) chain.elementAt(0)).GidId());
		assertEquals(0, cache.getUndoChain(deal).size());

		cache.markMakeSafe((CDealRecord) chain.elementAt(0));
		CDealRecord safe = cache.findByGidId("2");
		assertEquals(Integer.valueOf(-1), safe.MakerSTPFlag());
		assertEquals("manual_confirm", safe.MakerOrderConfirmation());
		assertEquals(0, cache.getToFollowChain(deal).size());
		assertEquals(1, cache.getUndoChain(deal).size());

		cache.unmarkMakeSafe(safe);
		assertTrue(DealRecordHelper.isUnProcessed(cache.findByGidId("2")));
		assertEquals(0, cache.getUndoChain(deal).size());
	}
}
