package com.ixdefen.lbn.spi.record.fxd;

/**
 * Basis a strike, kick or knock level is quoted in.
 */
public enum FXDerivativeStrikeBasisType
{
    ccy1_per_ccy2
   ,ccy2_per_ccy1;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDerivativeStrikeBasisType value)
    {
        return value == null ? null : value.name();
    }
}
