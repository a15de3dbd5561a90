package com.ixdefen.lbn.spi.record.mm;

/**
 * Kinds of money market deal. A code the system does not know parses to UNKNOWN, and the raw type
 * text is then kept on the deal record. The constructor is private, so the constants below are the
 * only instances and comparing them with == is reliable.
 */
public final class CMMDealType {

    public static final CMMDealType FIXED   = new CMMDealType("fixed");
    public static final CMMDealType CALL    = new CMMDealType("call");
    public static final CMMDealType NOTICE  = new CMMDealType("notice");
    public static final CMMDealType UNKNOWN = new CMMDealType("unknown");

    private String m_code;

    private CMMDealType(String code)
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
    public static String toString(CMMDealType value)
    {
        if (value == null) {
            return null;
        } else {
            return value.m_code;
        }
    }

    /**
     * Maps a wire code back to its constant by exact, case-sensitive comparison. Null input returns
     * null; any other code not listed here returns UNKNOWN.
     */
    public static CMMDealType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(FIXED.m_code)) {
            return FIXED;
        } else if (str.equals(CALL.m_code)) {
            return CALL;
        } else if (str.equals(NOTICE.m_code)) {
            return NOTICE;
        } else {
            return UNKNOWN;
        }
    }
}
