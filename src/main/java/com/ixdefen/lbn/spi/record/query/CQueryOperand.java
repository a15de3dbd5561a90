package com.ixdefen.lbn.spi.record.query;

/**
 * Read-only operand of a query condition: a field, a value or a nested condition.
 */
public abstract class CQueryOperand {
}
