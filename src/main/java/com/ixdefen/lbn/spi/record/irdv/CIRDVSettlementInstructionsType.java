package com.ixdefen.lbn.spi.record.irdv;

/**
 * Whether settlement uses standard or special instructions. The codes are the Y/N text of the
 * standard attribute, which the settlement details parser reads through XmlHelper.parseYesNo.
 */
public final class CIRDVSettlementInstructionsType {

    public static final CIRDVSettlementInstructionsType STANDARD = new CIRDVSettlementInstructionsType("Y");
    public static final CIRDVSettlementInstructionsType SPECIAL =  new CIRDVSettlementInstructionsType("N");

    private String m_code;

    private CIRDVSettlementInstructionsType(String code)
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
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(CIRDVSettlementInstructionsType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static CIRDVSettlementInstructionsType Parse(String str)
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
