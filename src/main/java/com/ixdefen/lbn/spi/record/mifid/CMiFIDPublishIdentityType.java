package com.ixdefen.lbn.spi.record.mifid;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether and how the identity of a MiFID trade is published. The codes are set by the server and
 * kept as received: Parse gives one shared instance per code, so instances compare with ==, and
 * toString gives the code back unchanged.
 */
public final class CMiFIDPublishIdentityType {

    private static final Map<String, CMiFIDPublishIdentityType> s_codes =
            new HashMap<String, CMiFIDPublishIdentityType>();

    private String m_code;

    private CMiFIDPublishIdentityType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code this instance was parsed from.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null and empty text give null; any other code gives its shared instance.
     */
    public static synchronized CMiFIDPublishIdentityType Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        CMiFIDPublishIdentityType type = s_codes.get(str);
        if (type == null) {
            type = new CMiFIDPublishIdentityType(str);
            s_codes.put(str, type);
        }
        return type;
    }
}
