package com.ixdefen.lbn.spi.record;

/**
 * Party a set of settlement details belongs to.
 */
public enum SettlementDetailsRole
{
    maker
   ,taker;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(SettlementDetailsRole value)
    {
        return value == null ? null : value.name();
    }
}
