package com.ixdefen.lbn.spi.record.fxd;

/**
 * Payment that a set of FX derivative settlement details is for.
 */
public enum SettlementDetailsPaymentType
{
    premium
   ,exercise;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(SettlementDetailsPaymentType value)
    {
        return value == null ? null : value.name();
    }
}
