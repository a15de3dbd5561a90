package com.ixdefen.lbn.spi.record;

/**
 * The side a party takes in a deal: the maker quotes it and the taker accepts the quote. The codes
 * are the names RelatedTo uses, so RelatedTo.valueOf(role.toString()) finds the matching side. The
 * constructor is private, so the constants below are the only instances and comparing them with ==
 * is reliable.
 */
public final class CDealRole {

    public static final CDealRole MAKER = new CDealRole("MAKER");
    public static final CDealRole TAKER = new CDealRole("TAKER");

    private String m_code;

    private CDealRole(String code)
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
    public static String toString(CDealRole value)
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
    public static CDealRole Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(MAKER.m_code)) {
            return MAKER;
        } else if (str.equals(TAKER.m_code)) {
            return TAKER;
        } else {
            return null;
        }
    }
}
