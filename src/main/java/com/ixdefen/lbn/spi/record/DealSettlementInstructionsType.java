package com.ixdefen.lbn.spi.record;

/**
 * Whether settlement instructions are the standard ones or special to the deal; written as
 * the yes/no standard attribute.
 */
public final class DealSettlementInstructionsType {

    public static final DealSettlementInstructionsType STANDARD =
            new DealSettlementInstructionsType("standard");
    public static final DealSettlementInstructionsType SPECIAL =
            new DealSettlementInstructionsType("special");

    private String m_code;

    private DealSettlementInstructionsType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which None turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return m_code;
    }
}
