package com.ixdefen.lbn.spi.record.fxd;

/**
 * Settlement type of an FX derivative deal.
 */
public enum FXDerivativeSettlementType
{
    deliverable
   ,non_deliverable;

    /**
     * Null-safe wire text of a value: the constant name, or null for a null value.
     */
    public static String toString(FXDerivativeSettlementType value)
    {
        return value == null ? null : value.name();
    }
}
