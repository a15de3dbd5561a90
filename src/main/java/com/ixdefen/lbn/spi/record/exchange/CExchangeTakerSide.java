package com.ixdefen.lbn.spi.record.exchange;

import java.util.HashMap;
import java.util.Map;

/**
 * The taker's side of an exchange leg or requirement. The constants below are the codes the program
 * names; Parse keeps any other code the server sends as a type of its own, so toString(Parse(s))
 * always gives s back. Parse gives one shared instance per code, so instances compare with ==.
 */
public final class CExchangeTakerSide {

    private static final Map<String, CExchangeTakerSide> s_codes =
            new HashMap<String, CExchangeTakerSide>();

    public static final CExchangeTakerSide BUY = new CExchangeTakerSide("buy");

    private String m_code;

    private CExchangeTakerSide(String code)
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
    public static String toString(CExchangeTakerSide type)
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
    public static synchronized CExchangeTakerSide Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        CExchangeTakerSide type = s_codes.get(str);
        if (type == null) {
            type = new CExchangeTakerSide(str);
        }
        return type;
    }
}
