package com.ixdefen.lbn.spi.record;

import java.util.HashMap;
import java.util.Map;

/**
 * How a deal is allocated to accounts. The constants below are the types the blotter acts on;
 * Parse keeps any other code the server sends as a type of its own (the blotter shows such a
 * type by its code), so toString(Parse(s)) always gives s back. Parse gives one shared instance
 * per code, so instances compare with ==.
 */
public final class AllocationType {

    private static final Map<String, AllocationType> s_codes =
            new HashMap<String, AllocationType>();

    public static final AllocationType UNALLOCATED = new AllocationType("unallocated");
    public static final AllocationType ALLOCATED =   new AllocationType("allocated");
    public static final AllocationType ALLOCATING =  new AllocationType("allocating");
    public static final AllocationType SPLIT =       new AllocationType("split");
    public static final AllocationType TO_FOLLOW =   new AllocationType("to_follow");

    private String m_code;

    private AllocationType(String code)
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
    public static String toString(AllocationType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Null and empty text give null; a code of a constant gives that constant.
     */
    public static synchronized AllocationType Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        AllocationType type = s_codes.get(str);
        if (type == null) {
            type = new AllocationType(str);
        }
        return type;
    }
}
