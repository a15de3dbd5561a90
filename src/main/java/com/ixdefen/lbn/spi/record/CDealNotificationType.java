package com.ixdefen.lbn.spi.record;

/**
 * Type-safe enumeration of deal notification types: a new deal or an update of a known one.
 */
public final class CDealNotificationType {

    public static final CDealNotificationType NEW = new CDealNotificationType("new");
    public static final CDealNotificationType UPDATE = new CDealNotificationType("update");

    private String m_code;

    private CDealNotificationType(String code)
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
    public static String toString(CDealNotificationType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Maps a wire code back to its constant by exact comparison. Null and unknown codes give
     * null.
     */
    public static CDealNotificationType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(NEW.m_code)) {
            return NEW;
        } else if (str.equals(UPDATE.m_code)) {
            return UPDATE;
        } else {
            return null;
        }
    }
}
