package com.ixdefen.lbn.spi.record.fi;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixed income quote sides, named after the bid and ask elements of a quote. The constants below
 * are the codes the program names; Parse keeps any other code the server sends as a type of its
 * own, so toString(Parse(s)) always gives s back. Parse gives one shared instance per code, so
 * instances compare with ==.
 */
public final class FIQuoteSide {

    private static final Map<String, FIQuoteSide> s_codes =
            new HashMap<String, FIQuoteSide>();

    public static final FIQuoteSide ASK = new FIQuoteSide("ask");
    public static final FIQuoteSide BID = new FIQuoteSide("bid");

    private String m_code;

    private FIQuoteSide(String code)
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
    public static String toString(FIQuoteSide type)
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
    public static synchronized FIQuoteSide Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        FIQuoteSide type = s_codes.get(str);
        if (type == null) {
            type = new FIQuoteSide(str);
        }
        return type;
    }
}
