package com.ixdefen.lbn.spi.record.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class MMCodeSetsTest
{
	private static final Class<?>[] CODE_SETS = {
		CMMDealType.class, CMMParentInterestSettlementType.class, CMMRolloverType.class, CMMSettlementInstructionsType.class,
		CMMSettlementType.class, MMIdentifierType.class, MMPaymentFrequencyType.class, MMPositionEffect.class,
		MMPriceMode.class, MMRolloverActionType.class, MMTenorInterpolationMethod.class, MMYieldType.class };

	@Test
	public void everyCodeParsesBackToItsOwnConstant() throws Exception
	{
		for (Class<?> codeSet : CODE_SETS) {
			Method parse = codeSet.getMethod("Parse", String.class);
			for (Field field : codeSet.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == codeSet) {
					Object constant = field.get(null);
					assertSame(codeSet.getSimpleName() + "." + field.getName(), constant, parse.invoke(null, constant.toString()));
				}
			}
		}
	}

	@Test
	public void unknownDealTypeParsesToUnknownButMissingTypeToNull()
	{
		assertSame(CMMDealType.UNKNOWN, CMMDealType.Parse("forward_deposit"));
		assertNull(CMMDealType.Parse(null));
		assertNull(MMYieldType.Parse("forward_deposit"));
	}

	@Test
	public void instructionsTypeCodesAreTheStandardFlagText()
	{
		assertSame(CMMSettlementInstructionsType.STANDARD, CMMSettlementInstructionsType.Parse("true"));
		assertEquals("false", CMMSettlementInstructionsType.toString(CMMSettlementInstructionsType.SPECIAL));
	}
}
