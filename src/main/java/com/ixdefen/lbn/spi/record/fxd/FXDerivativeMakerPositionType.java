package com.ixdefen.lbn.spi.record.fxd;

/**
 * Position the maker takes in a quoted FX derivative.
 */
public enum FXDerivativeMakerPositionType
{
    bought
   ,sold;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDerivativeMakerPositionType value)
    {
        return value == null ? null : value.name();
    }
}
