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
import com.elrinor.lbnblotter.models.Leg;
import com.elrinor.lbnblotter.util.Allocation;
import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableTradeLinkRecord;
import com.ixdefen.lbn.spi.record.mm.CMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMQuoteRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMRequirementRecord;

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
		r.Instrument("FX.CROSS");
		r.Role(CDealRole.MAKER);
		r.MakerOrderConfirmation(confirmation);
		if (top != null) {
			r.OriginalTrade(link(top));
			r.ParentTrade(link(parent));
		}
		return r;
	}

	/** A money market record of allocation chain M/S/P whose leg holds the given requirement amounts. */
	private static CDealRecord allocation(String gid, String parent, AllocationType type, String allocationId,
			String dealDateTime, String... amounts) {
		CUpdatableDealRecord r = revision(gid, null, null, null);
		r.Instrument("MM.DEPOSIT");
		r.GTMSId("G" + gid);
		if (parent != null) {
			r.ParentTrade(link(parent));
		}
		r.MMETSId("M");
		r.SourceOfData("S");
		r.ProxyGroupName("P");
		r.ProxyGroupFullName("Our Bank Proxy");
		r.MakerGroupFullName("Our Bank");
		r.TakerGroupFullName("Their Fund");
		r.DealDate(dealDateTime.substring(0, 8));
		r.DealTime(dealDateTime.substring(8));
		r.TradeDate(r.DealDate());
		r.TradeTime(r.DealTime());
		r.AllocationType(type);
		r.AllocationId(allocationId);
		r.DealDateTime(dealDateTime);
		CUpdatableMMQuoteRecord quote = new CUpdatableMMQuoteRecord();
		quote.AllIn("4.125");
		CUpdatableMMLegRecord leg = new CUpdatableMMLegRecord(0);
		leg.TakerBorrows(Boolean.TRUE);
		leg.Amount("3000000");
		leg.ValueDate("20261218");
		leg.MaturityDate("20270118");
		leg.Quote(quote);
		for (int i = 0; i < amounts.length; i++) {
			CUpdatableMMRequirementRecord req = new CUpdatableMMRequirementRecord(i);
			req.Amount(amounts[i]);
			leg.AddRequirement(req);
		}
		CUpdatableMMDealRecord mm = new CUpdatableMMDealRecord();
		mm.CCY("EUR");
		mm.AddLeg(leg);
		r.InstrumentDealRecord(mm);
		return r.getImmutableInstance();
	}

	private static int requirements(CDealRecord deal) {
		return ((CMMDealRecord) deal.InstrumentDealRecord()).LegWithNum(0).NumRequirements();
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
	public void allocationsAreAppliedToTheirToFollowDeal() throws Exception {
		DealRecordHelper cache = new DealRecordHelper();
		CDealRecord toFollow = allocation("10", null, AllocationType.TO_FOLLOW, null, "20261218090000");
		CDealRecord allocated = allocation("11", null, AllocationType.ALLOCATED, "A1", "20261218100000", "1000000", "2000000");
		CDealRecord revised = allocation("12", "11", AllocationType.ALLOCATED, "A1", "20261218110000", "3000000");
		cache.put(allocated);
		assertTrue(cache.isPostTradeAllocation(allocated));
		assertFalse(cache.isPostTradeAllocation(toFollow));
		assertFalse("the to-follow deal is not cached yet", cache.hasPostTradeChain(allocated));
		assertNull(cache.findOriginalToFollow(allocated));
		cache.put(toFollow);
		assertTrue(cache.hasPostTradeChain(allocated));

		CDealRecord combined = cache.findOriginalToFollow(allocated);
		assertEquals("10", combined.GidId());
		assertEquals(2, requirements(combined));
		AllocationOverrides overrides = (AllocationOverrides) combined;
		assertEquals(AllocationType.ALLOCATED, overrides.legAllocationTypeFor(0, Integer.valueOf(1)));
		assertEquals("20261218100000", overrides.getDealDateTimeOverride());
		assertEquals(0, requirements(cache.findHighlightRecord(allocated)));
		assertEquals(2, cache.getToFollowHistory(allocated).size());

		// the blotter shows the to-follow deal with one allocation per requirement
		Leg leg = LbnDealMapper.toDeal(combined, false).getLeg(0);
		assertEquals(AllocationType.ALLOCATED, leg.getAllocationType());
		assertEquals(2, leg.getAllocations().size());
		Allocation second = (Allocation) leg.getAllocations().elementAt(1);
		assertEquals(2000000, second.getDealtAmount(), 0);
		assertEquals(AllocationType.ALLOCATED, second.getAllocationType());

		cache.put(revised);
		assertTrue("an older record of allocation A1", cache.isDuplicatePostTradeAllocation(allocated));
		assertFalse(cache.isDuplicatePostTradeAllocation(revised));
		assertEquals("the revision replaces the allocation's requirements", 1, requirements(cache.findOriginalToFollow(revised)));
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
