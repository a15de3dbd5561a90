package com.ixdefen.lbn.spi.record.irdv;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class CIRDVCodeSetsTest
{
	private static final Class<?>[] CODE_SETS = {
		CIRDVAmountRounding.class, CIRDVBasisType.class, CIRDVBusinessDayConventionType.class,
		CIRDVCalculationAgentType.class, CIRDVDateRelativeTo.class, CIRDVDayType.class, CIRDVDealType.class,
		CIRDVEarlyTermType.class, CIRDVExerciseType.class, CIRDVLegNotionalExchange.class, CIRDVLegType.class,
		CIRDVRateType.class, CIRDVSettlementInstructionsType.class, CIRDVSettlementMethod.class,
		CIRDVSettlementType.class, CIRDVStatus.class, CIRDVStreamType.class };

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
	public void unknownOrMissingCodeParsesToNull()
	{
		assertNull(CIRDVStreamType.Parse("FIXED"));
		assertNull(CIRDVStreamType.Parse(null));
		assertNull(CIRDVStreamType.toString(null));
	}
}
