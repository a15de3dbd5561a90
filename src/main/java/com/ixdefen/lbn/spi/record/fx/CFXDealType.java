package com.ixdefen.lbn.spi.record.fx;

/**
 * Kinds of FX cross deal. The codes are the type attribute of fx_cross_deal and are the same words
 * the blotter compares the type text with, for example "NDF" for a non-deliverable forward. The
 * constructor is private, so the constants below are the only instances and comparing them with ==
 * is reliable.
 */
public final class CFXDealType {

    public static final CFXDealType SPOT                      = new CFXDealType("SPOT");
    public static final CFXDealType FORWARD                   = new CFXDealType("FORWARD");
    public static final CFXDealType SWAP                      = new CFXDealType("SWAP");
    public static final CFXDealType NONE_DELIVERABLE_FORWARDS = new CFXDealType("NDF");
    public static final CFXDealType NON_DELIVERABLE_SWAP      = new CFXDealType("NDS");
    public static final CFXDealType BLOCK                     = new CFXDealType("BLOCK");

    private String m_code;

    private CFXDealType(String code)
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
    public static String toString(CFXDealType value)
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
    public static CFXDealType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(SPOT.m_code)) {
            return SPOT;
        } else if (str.equals(FORWARD.m_code)) {
            return FORWARD;
        } else if (str.equals(SWAP.m_code)) {
            return SWAP;
        } else if (str.equals(NONE_DELIVERABLE_FORWARDS.m_code)) {
            return NONE_DELIVERABLE_FORWARDS;
        } else if (str.equals(NON_DELIVERABLE_SWAP.m_code)) {
            return NON_DELIVERABLE_SWAP;
        } else if (str.equals(BLOCK.m_code)) {
            return BLOCK;
        } else {
            return null;
        }
    }
}
