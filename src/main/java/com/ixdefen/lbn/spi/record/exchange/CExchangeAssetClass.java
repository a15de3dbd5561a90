package com.ixdefen.lbn.spi.record.exchange;

import java.util.HashMap;
import java.util.Map;

/**
 * Exchange asset classes. The constants below are the codes the program names; Parse keeps any
 * other code the server sends as a type of its own, so toString(Parse(s)) always gives s back.
 * Parse gives one shared instance per code, so instances compare with ==.
 */
public final class CExchangeAssetClass {

    private static final Map<String, CExchangeAssetClass> s_codes =
            new HashMap<String, CExchangeAssetClass>();

    public static final CExchangeAssetClass EQUITIES = new CExchangeAssetClass("equities");
    public static final CExchangeAssetClass FUTURES =  new CExchangeAssetClass("futures");
    public static final CExchangeAssetClass OPTIONS =  new CExchangeAssetClass("options");

    private String m_code;

    private CExchangeAssetClass(String code)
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
    public static String toString(CExchangeAssetClass type)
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
    public static synchronized CExchangeAssetClass Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        CExchangeAssetClass type = s_codes.get(str);
        if (type == null) {
            type = new CExchangeAssetClass(str);
        }
        return type;
    }
}
