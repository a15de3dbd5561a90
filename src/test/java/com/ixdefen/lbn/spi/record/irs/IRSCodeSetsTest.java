package com.ixdefen.lbn.spi.record.irs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class IRSCodeSetsTest
{
	@Test
	public void codesParseToSharedInstances()
	{
		assertSame(IRSQuoteSide.BID, IRSQuoteSide.Parse("bid"));
		assertSame(IRSQuoteSide.ASK, IRSQuoteSide.Parse("ask"));
		assertSame(IRSDayCountBasis.Parse("act/360"), IRSDayCountBasis.Parse("act/360"));
		assertEquals("act/360", IRSDayCountBasis.toString(IRSDayCountBasis.Parse("act/360")));
		assertNull(IRSPaymentFrequency.Parse(""));
		assertNull(IRSPaymentFrequency.toString(null));
	}

	@Test
	public void fixedComponentReadsItsStubAsTheCode()
	{
		UpdatableIRSFixedComponent component = new UpdatableIRSFixedComponent();
		component.Stub(IRSStubType.Parse("short_initial"));
		assertEquals("short_initial", component.getImmutableInstance().Stub());
	}
}
