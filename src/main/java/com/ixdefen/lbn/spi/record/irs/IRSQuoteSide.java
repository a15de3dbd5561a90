package com.ixdefen.lbn.spi.record.irs;

import java.util.HashMap;
import java.util.Map;

/**
 * IRS quote sides, named after the bid and ask elements of a quote. The constants below are the
 * codes the program names; Parse keeps any other code the server sends as a type of its own, so
 * toString(Parse(s)) always gives s back. Parse gives one shared instance per code, so instances
 * compare with ==.
 */
public final class IRSQuoteSide {

    private static final Map<String, IRSQuoteSide> s_codes =
            new HashMap<String, IRSQuoteSide>();

    public static final IRSQuoteSide ASK = new IRSQuoteSide("ask");
    public static final IRSQuoteSide BID = new IRSQuoteSide("bid");

    private String m_code;

    private IRSQuoteSide(String code)
    {
        m_code = code;
        s_codes.put(code, this);
    }

    /**
     * Returns the wire code, which Parse turns back into the same instance.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(IRSQuoteSide type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Null and empty text give null; any other code gives its shared instance, the constant for a
     * code of a constant.
     */
    public static synchronized IRSQuoteSide Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        IRSQuoteSide type = s_codes.get(str);
        if (type == null) {
            type = new IRSQuoteSide(str);
        }
        return type;
    }
}
