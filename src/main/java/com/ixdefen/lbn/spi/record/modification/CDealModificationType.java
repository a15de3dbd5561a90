package com.ixdefen.lbn.spi.record.modification;

/**
 * Type-safe enumeration of deal modification types.
 */
public final class CDealModificationType {

    /** Adds a new deal. */
    public static final CDealModificationType ADD = new CDealModificationType("add");
    /** Modifies the deals that meet the condition. */
    public static final CDealModificationType MODIFY = new CDealModificationType("modify");

    private String m_code;

    private CDealModificationType(String code)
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
    public static String toString(CDealModificationType type)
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
    public static CDealModificationType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(ADD.m_code)) {
            return ADD;
        } else if (str.equals(MODIFY.m_code)) {
            return MODIFY;
        } else {
            return null;
        }
    }
}
