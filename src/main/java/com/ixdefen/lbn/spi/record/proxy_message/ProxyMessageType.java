package com.ixdefen.lbn.spi.record.proxy_message;

/**
 * Type-safe enumeration of proxy message types.
 */
public final class ProxyMessageType {

    /** A message carrying a list of users. */
    public static final ProxyMessageType USER_LIST = new ProxyMessageType("user_list");

    private String m_code;

    private ProxyMessageType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which fromType turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null type gives null.
     */
    public static String format(ProxyMessageType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Maps a wire code back to its constant. Null and unknown codes give null.
     */
    public static ProxyMessageType fromType(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(USER_LIST.m_code)) {
            return USER_LIST;
        } else {
            return null;
        }
    }
}
