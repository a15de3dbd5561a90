package com.ixdefen.lbn.spi.record;

/**
 * What an execution report of a deal stands for: a new deal, a modification or a cancellation.
 */
public final class ExecutionType {

    public static final ExecutionType NEW =          new ExecutionType("new");
    public static final ExecutionType MODIFICATION = new ExecutionType("modification");
    public static final ExecutionType CANCELLATION = new ExecutionType("cancellation");

    private String m_code;

    private ExecutionType(String code)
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
    public static String toString(ExecutionType type)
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
    public static ExecutionType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(NEW.m_code)) {
            return NEW;
        } else if (str.equals(MODIFICATION.m_code)) {
            return MODIFICATION;
        } else if (str.equals(CANCELLATION.m_code)) {
            return CANCELLATION;
        } else {
            return null;
        }
    }
}
