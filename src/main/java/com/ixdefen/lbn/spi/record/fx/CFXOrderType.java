package com.ixdefen.lbn.spi.record.fx;

/**
 * The kind of order an FX deal was filled from. The constructor is private, so the constants below
 * are the only instances and comparing them with == is reliable.
 */
public final class CFXOrderType {

    public static final CFXOrderType MARKET = new CFXOrderType("market");
    public static final CFXOrderType LIMIT  = new CFXOrderType("limit");
    public static final CFXOrderType STOP   = new CFXOrderType("stop");

    private String m_code;

    private CFXOrderType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which Parse turns back into the same constant.
     */
    public String Name()
    {
        return m_code;
    }

    /**
     * Maps a wire code back to its constant by exact, case-sensitive comparison. Null input and any
     * unknown code both return null.
     */
    public static CFXOrderType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(MARKET.m_code)) {
            return MARKET;
        } else if (str.equals(LIMIT.m_code)) {
            return LIMIT;
        } else if (str.equals(STOP.m_code)) {
            return STOP;
        } else {
            return null;
        }
    }
}
