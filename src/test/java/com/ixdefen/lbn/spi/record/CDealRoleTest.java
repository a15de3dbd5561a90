package com.ixdefen.lbn.spi.record;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CDealRoleTest
{
	@Test
	public void rolesNameTheirRelatedToSides()
	{
		assertSame(RelatedTo.MAKER, RelatedTo.valueOf(CDealRole.MAKER.toString()));
		assertSame(RelatedTo.TAKER, RelatedTo.valueOf(CDealRole.toString(CDealRole.TAKER)));
		assertSame(CDealRole.TAKER, CDealRole.Parse("TAKER"));
		assertNull(CDealRole.Parse("maker"));
	}
}
