package com.ixdefen.lbn.spi.record;

/**
 * Whether a reported trade is in a single instrument or part of a multi-leg trade.
 */
public enum InstrumentTrade
{
    single
   ,multi_leg;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(InstrumentTrade value)
    {
        return value == null ? null : value.name();
    }
}
