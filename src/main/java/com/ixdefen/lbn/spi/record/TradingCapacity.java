package com.ixdefen.lbn.spi.record;

/**
 * Capacity a party trades in: dealing on own account, matched principal or any other capacity.
 */
public enum TradingCapacity
{
    deal
   ,mtch
   ,aotc;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(TradingCapacity value)
    {
        return value == null ? null : value.name();
    }
}
