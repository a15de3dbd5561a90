package com.ixdefen.lbn.spi.record.fi;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixed income settlement instruction types: standard or special instructions. The constants below
 * are the codes the program names; Parse keeps any other code the server sends as a type of its
 * own, so toString(Parse(s)) always gives s back. Parse gives one shared instance per code, so
 * instances compare with ==. The codes are the Y/N text of the standard attribute, which the
 * settlement details parser reads through XmlHelper.parseYesNo.
 */
public final class FISettlementInstructionsType {

    private static final Map<String, FISettlementInstructionsType> s_codes =
            new HashMap<String, FISettlementInstructionsType>();

    public static final FISettlementInstructionsType SPECIAL =
            new FISettlementInstructionsType("N");
    public static final FISettlementInstructionsType STANDARD =
            new FISettlementInstructionsType("Y");

    private String m_code;

    private FISettlementInstructionsType(String code)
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
    public static String toString(FISettlementInstructionsType type)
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
    public static synchronized FISettlementInstructionsType Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        FISettlementInstructionsType type = s_codes.get(str);
        if (type == null) {
            type = new FISettlementInstructionsType(str);
        }
        return type;
    }
}
