package com.ixdefen.lbn.spi.record.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class FXCodeSetsTest
{
	private static final Class<?>[] CODE_SETS = {
		CFXCommissionType.class, CFXDealType.class, CFXOrderType.class, CFXRateSide.class, CFXSettlementType.class,
		FXAccrueCurrency.class, FXLegType.class, FXNetType.class, FXQuoteBasis.class, FXRateType.class,
		FXRoundingMethod.class, NDFFixingType.class };

	@Test
	public void everyCodeParsesBackToItsOwnConstant() throws Exception
	{
		for (Class<?> codeSet : CODE_SETS) {
			Method parse;
			try {
				parse = codeSet.getMethod("Parse", String.class);
			} catch (NoSuchMethodException e) {
				parse = codeSet.getMethod("parse", String.class);
			}
			Method code;
			try {
				code = codeSet.getMethod("Name");
			} catch (NoSuchMethodException e) {
				code = codeSet.getMethod("toString");
			}
			for (Field field : codeSet.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == codeSet) {
					Object constant = field.get(null);
					assertSame(codeSet.getSimpleName() + "." + field.getName(), constant, parse.invoke(null, code.invoke(constant)));
				}
			}
		}
	}

	@Test
	public void dealAndLegTypesUseTheCodesTheBlotterComparesWith()
	{
		assertEquals("NDF", CFXDealType.NONE_DELIVERABLE_FORWARDS.toString());
		assertEquals("NDS", CFXDealType.toString(CFXDealType.NON_DELIVERABLE_SWAP));
		assertSame(CFXDealType.BLOCK, CFXDealType.Parse("BLOCK"));
		assertEquals("NDF", FXLegType.NONE_DELIVERABLE_FORWARDS.toString());
		assertNull(CFXDealType.Parse("ndf"));
		assertNull(FXLegType.parse(null));
	}
}
