package com.ixdefen.lbn.spi.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DealCodeSetsTest
{
	@Test
	public void limitOrderSubTypeFlagsAreBitsOfTheNumber()
	{
		CUpdatableDealRecord deal = new CUpdatableDealRecord();
		// bit 0 (monitoring bid) and bit 30, which has no flag of its own
		deal.LimitOrderSubType("1073741825");
		assertEquals(Boolean.TRUE, deal.isLomsMonitoringBid());
		assertEquals(Boolean.FALSE, deal.isLomsMonitoringAsk());

		deal.isLomsMonitoringAsk(Boolean.TRUE);
		deal.isLomsMonitoringBid(null);
		assertEquals("1073741826", deal.LimitOrderSubType());
		assertEquals("1073741826", new CUpdatableDealRecord(deal).LimitOrderSubType());

		deal.LimitOrderSubType("stop");
		assertEquals("stop", deal.LimitOrderSubType());
		assertEquals(Boolean.FALSE, deal.isLomsMonitoringAsk());
	}

	@Test
	public void codesParseToSharedInstances()
	{
		assertSame(AllocationType.TO_FOLLOW, AllocationType.Parse("to_follow"));
		assertSame(AllocationType.Parse("block"), AllocationType.Parse("block"));
		assertEquals("block", AllocationType.toString(AllocationType.Parse("block")));
		assertNull(AllocationType.Parse(""));

		assertSame(ExecutionType.CANCELLATION, ExecutionType.Parse("cancellation"));
		assertNull(ExecutionType.Parse("CANCELLATION"));

		assertSame(DealStatus.parse("open"), DealStatus.parse("open"));
		assertEquals("open", DealStatus.parse("open").toString());
	}
}
