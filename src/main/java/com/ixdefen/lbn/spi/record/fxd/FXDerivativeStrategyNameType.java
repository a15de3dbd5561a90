package com.ixdefen.lbn.spi.record.fxd;

/**
 * Option strategy an FX derivative leg belongs to.
 */
public enum FXDerivativeStrategyNameType
{
    call
   ,put
   ,straddle
   ,strangle
   ,risk_reversal
   ,butterfly;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDerivativeStrategyNameType value)
    {
        return value == null ? null : value.name();
    }
}
