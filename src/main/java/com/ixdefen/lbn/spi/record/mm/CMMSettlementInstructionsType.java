package com.ixdefen.lbn.spi.record.mm;

/**
 * Standard or special settlement instructions. The codes are the text of the standard attribute, as
 * for FX settlement details. The constructor is private, so the constants below are the only
 * instances and comparing them with == is reliable.
 */
public final class CMMSettlementInstructionsType {

    public static final CMMSettlementInstructionsType STANDARD = new CMMSettlementInstructionsType("true");
    public static final CMMSettlementInstructionsType SPECIAL  = new CMMSettlementInstructionsType("false");

    private String m_code;

    private CMMSettlementInstructionsType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which Parse turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null value gives null instead of throwing.
     */
    public static String toString(CMMSettlementInstructionsType value)
    {
        if (value == null) {
            return null;
        } else {
            return value.m_code;
        }
    }

    /**
     * Maps a wire code back to its constant by exact, case-sensitive comparison. Null input and any
     * unknown code both return null.
     */
    public static CMMSettlementInstructionsType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(STANDARD.m_code)) {
            return STANDARD;
        } else if (str.equals(SPECIAL.m_code)) {
            return SPECIAL;
        } else {
            return null;
        }
    }
}
