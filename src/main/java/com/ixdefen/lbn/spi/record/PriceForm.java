package com.ixdefen.lbn.spi.record;

/**
 * Form a reported price is given in.
 */
public enum PriceForm
{
    monetary
   ,percentage
   ,yield
   ,basis_points;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(PriceForm value)
    {
        return value == null ? null : value.name();
    }
}
