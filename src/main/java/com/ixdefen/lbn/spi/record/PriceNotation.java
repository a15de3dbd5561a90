package com.ixdefen.lbn.spi.record;

/**
 * Notation a reported price is quoted in.
 */
public enum PriceNotation
{
    monetary
   ,percentage
   ,pips;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(PriceNotation value)
    {
        return value == null ? null : value.name();
    }
}
