package com.ixdefen.lbn.spi.record.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class QueryCodeSetsTest
{
	private static final Class<?>[] CODE_SETS = {
		CQueryType.class, CQueryRangeType.class, CQuerySelectField.class, CQueryOperator.class };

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
		assertNull(CQueryOperator.Parse("EQ"));
	}

	@Test
	public void castTypeKeepsWhateverCodeItIsGiven()
	{
		assertEquals("number", CQueryCastType.toString(CQueryCastType.Parse("number")));
		assertNull(CQueryCastType.Parse(null));
	}

	@Test
	public void fieldGivenAsTextIsFoundAsItsConditionField()
	{
		CUpdatableFieldOperand operand = new CUpdatableFieldOperand();
		operand.Value("deal::gid_id");
		assertSame(CQueryConditionField.DEAL_GID_ID, operand.getImmutableInstance().ValueAsConditionField());

		operand.Value(CQueryConditionField.DEAL_LBN_CONFIRMATION);
		assertEquals("deal::lbn_confirmations::confirmation[*]::confirmation", operand.Value());

		operand.Value("deal::no_such_field");
		assertNull(operand.ValueAsConditionField());
	}
}
