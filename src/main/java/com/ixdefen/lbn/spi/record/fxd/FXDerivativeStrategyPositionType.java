package com.ixdefen.lbn.spi.record.fxd;

/**
 * Position a leg takes within its option strategy.
 */
public enum FXDerivativeStrategyPositionType
{
    bought
   ,sold;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDerivativeStrategyPositionType value)
    {
        return value == null ? null : value.name();
    }
}
