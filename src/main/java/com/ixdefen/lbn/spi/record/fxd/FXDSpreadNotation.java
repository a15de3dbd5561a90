package com.ixdefen.lbn.spi.record.fxd;

/**
 * Notation the spread of an FX derivative deal is quoted in.
 */
public enum FXDSpreadNotation
{
    pips
   ,percentage;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDSpreadNotation value)
    {
        return value == null ? null : value.name();
    }
}
