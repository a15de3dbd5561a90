package com.ixdefen.lbn.spi.record;

/**
 * Side of a deal a MiFID value (decision maker, branch country, internal client) applies to.
 */
public enum MIFIDSideType
{
    maker
   ,taker;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(MIFIDSideType value)
    {
        return value == null ? null : value.name();
    }
}
