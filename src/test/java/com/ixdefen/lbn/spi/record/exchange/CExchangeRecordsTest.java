package com.ixdefen.lbn.spi.record.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CExchangeRecordsTest
{
	@Test
	public void namedCodesParseToTheirConstants()
	{
		assertSame(CExchangeAssetClass.OPTIONS, CExchangeAssetClass.Parse("options"));
		assertSame(CExchangeAssetClass.EQUITIES, CExchangeAssetClass.Parse("equities"));
		assertSame(CExchangeTakerSide.BUY, CExchangeTakerSide.Parse("buy"));
		assertSame(CExchangeTakerSide.Parse("sell"), CExchangeTakerSide.Parse("sell"));
		assertEquals("sell", CExchangeTakerSide.toString(CExchangeTakerSide.Parse("sell")));
		assertNull(CExchangeAssetClass.Parse(null));
	}

	@Test
	public void dealFindsLegsByNumberAndLegReadsCodesAndIdentifier()
	{
		CUpdatableExchangeLegRecord leg = new CUpdatableExchangeLegRecord();
		leg.Num(3);
		leg.Side(CExchangeSideType.Parse("sell"));
		CUpdatableExchangeDealIdentifierRecord id = new CUpdatableExchangeDealIdentifierRecord();
		id.Identifier("XS0000000001");
		leg.Identifier(id);
		CUpdatableExchangeDealRecord deal = new CUpdatableExchangeDealRecord();
		deal.AddLeg(leg);

		CExchangeDealRecord record = (CExchangeDealRecord) deal.getImmutableInstance();
		CExchangeLegRecord found = record.LegWithNum(3);
		assertEquals("sell", found.Side());
		assertEquals("XS0000000001", found.Identifier().Identifier());
		assertNull(record.LegWithNum(0));
		assertNull(new CUpdatableExchangeLegRecord().getImmutableInstance().Identifier());
	}
}
