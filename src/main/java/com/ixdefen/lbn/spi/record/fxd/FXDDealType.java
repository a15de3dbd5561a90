package com.ixdefen.lbn.spi.record.fxd;

/**
 * Type of an FX derivative deal, as written in the deal's type attribute.
 */
public enum FXDDealType
{
    vanilla
   ,barrier
   ,strategy;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDDealType value)
    {
        return value == null ? null : value.name();
    }
}
