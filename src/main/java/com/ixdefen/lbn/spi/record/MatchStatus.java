package com.ixdefen.lbn.spi.record;

/**
 * Whether the confirmations of both sides of a deal have been matched. The constructor is private,
 * so the constants below are the only instances and comparing them with == is reliable.
 */
public final class MatchStatus {

    public static final MatchStatus MATCHED    = new MatchStatus("matched");
    public static final MatchStatus UNMATCHED  = new MatchStatus("unmatched");
    public static final MatchStatus MISMATCHED = new MatchStatus("mismatched");

    private String m_code;

    private MatchStatus(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which parse turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Maps a wire code back to its constant by exact, case-sensitive comparison. Null input and any
     * unknown code both return null.
     */
    public static MatchStatus parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(MATCHED.m_code)) {
            return MATCHED;
        } else if (str.equals(UNMATCHED.m_code)) {
            return UNMATCHED;
        } else if (str.equals(MISMATCHED.m_code)) {
            return MISMATCHED;
        } else {
            return null;
        }
    }
}
