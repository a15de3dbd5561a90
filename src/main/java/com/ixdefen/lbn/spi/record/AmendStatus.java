package com.ixdefen.lbn.spi.record;

/**
 * Amendment status reported with a deal's regulatory data.
 */
public enum AmendStatus
{
    original
   ,amended
   ,cancelled;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(AmendStatus value)
    {
        return value == null ? null : value.name();
    }
}
