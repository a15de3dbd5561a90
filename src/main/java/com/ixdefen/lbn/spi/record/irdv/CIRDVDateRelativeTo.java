package com.ixdefen.lbn.spi.record.irdv;

/**
 * Date a payment or reset date is counted from: the start or the end of its calculation period.
 */
public final class CIRDVDateRelativeTo {

    public static final CIRDVDateRelativeTo START = new CIRDVDateRelativeTo("start");
    public static final CIRDVDateRelativeTo END =   new CIRDVDateRelativeTo("end");

    private String m_code;

    private CIRDVDateRelativeTo(String code)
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
    public static String toString(CIRDVDateRelativeTo type)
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
    public static CIRDVDateRelativeTo Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(START.m_code)) {
            return START;
        } else if (str.equals(END.m_code)) {
            return END;
        } else {
            return null;
        }
    }
}
