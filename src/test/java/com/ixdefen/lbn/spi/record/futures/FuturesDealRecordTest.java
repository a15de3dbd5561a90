package com.ixdefen.lbn.spi.record.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FuturesDealRecordTest
{
	@Test
	public void typeReadsAsItsCodeAndLegsAreFoundByNumber()
	{
		UpdatableFuturesDealRecord deal = new UpdatableFuturesDealRecord();
		deal.type(FuturesDealType.Parse("outright"));
		UpdatableFuturesLegRecord leg = new UpdatableFuturesLegRecord();
		leg.num(Integer.valueOf(2));
		leg.quantity(Integer.valueOf(5));
		deal.addLeg(leg);

		FuturesDealRecord record = (FuturesDealRecord) deal.getImmutableInstance();
		assertEquals("outright", record.type());
		assertEquals(1, record.numLegs());
		assertEquals(Integer.valueOf(5), record.legWithNum(2).quantity());
		assertNull(record.legWithNum(1));

		assertNull(((FuturesDealRecord) new UpdatableFuturesDealRecord().getImmutableInstance()).type());
	}
}
