package com.ixdefen.lbn.spi.record.fxd;

/**
 * How an FX derivative leg settles on exercise.
 */
public enum FXDerivativeSettlementMethod
{
    physical
   ,cash;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDerivativeSettlementMethod value)
    {
        return value == null ? null : value.name();
    }
}
