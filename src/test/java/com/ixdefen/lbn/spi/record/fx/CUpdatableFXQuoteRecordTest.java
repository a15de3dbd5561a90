package com.ixdefen.lbn.spi.record.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CUpdatableFXQuoteRecordTest
{
	private static CUpdatableFXQuoteRecord quote(Integer spotDecimalPlaces, Integer forwardDecimalPlaces)
	{
		CUpdatableFXQuoteRecord quote = new CUpdatableFXQuoteRecord();
		quote.SpotDecimalPlaces(spotDecimalPlaces);
		quote.ForwardDecimalPlaces(forwardDecimalPlaces);
		return quote;
	}

	@Test
	public void forwardPointsConvertBetweenRelativeAndAbsolute()
	{
		CUpdatableFXQuoteRecord quote = quote(4, 1);
		assertEquals("0.00125", quote.GetAbsoluteFwdPts("12.5"));
		assertEquals("-0.00300", quote.GetAbsoluteFwdPts("-30"));
		assertEquals("12.5", quote.GetRelativeFwdPts("0.00125"));
		// Digits beyond the forward places are rounded half up.
		assertEquals("12.6", quote.GetRelativeFwdPts("0.001255"));
	}

	@Test
	public void missingPlacesOrMalformedPointsGiveNull()
	{
		assertNull(quote(null, 1).GetAbsoluteFwdPts("12.5"));
		assertNull(quote(4, 1).GetAbsoluteFwdPts("abc"));
		assertNull(quote(4, 1).GetRelativeFwdPts(null));
	}

	@Test
	public void breakdownAbsolutePointsMatchTheQuote()
	{
		CUpdatableFXQuoteBreakdownRecord breakdown = new CUpdatableFXQuoteBreakdownRecord();
		breakdown.SpotDecimalPlaces(2);
		breakdown.ForwardDecimalPlaces(2);
		assertEquals("0.1550", breakdown.GetAbsoluteFwdPts("15.5"));
	}
}
