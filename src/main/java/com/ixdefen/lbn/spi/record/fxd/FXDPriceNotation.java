package com.ixdefen.lbn.spi.record.fxd;

/**
 * Notation the premium price of an FX derivative deal is quoted in.
 */
public enum FXDPriceNotation
{
    pips
   ,percentage;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDPriceNotation value)
    {
        return value == null ? null : value.name();
    }
}
