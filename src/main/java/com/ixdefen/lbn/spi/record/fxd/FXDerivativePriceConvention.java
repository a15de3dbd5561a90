package com.ixdefen.lbn.spi.record.fxd;

/**
 * Convention the premium of an FX derivative deal is priced in.
 */
public enum FXDerivativePriceConvention
{
    ccy1_pips
   ,ccy2_pips
   ,ccy1_percent
   ,ccy2_percent;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDerivativePriceConvention value)
    {
        return value == null ? null : value.name();
    }
}
