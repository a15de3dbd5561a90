package com.ixdefen.lbn.spi.record;

import java.util.HashMap;
import java.util.Map;

/**
 * Instruction of a deal or cancel request, such as the deal registration timestamp instruction.
 * The instruction text is set by the server and kept as received: getDealRegTimestamp gives one
 * shared instance per text, and getStringValue gives the text back unchanged.
 */
public final class InstructionType {

    private static final Map<String, InstructionType> s_values =
            new HashMap<String, InstructionType>();

    private String m_value;

    private InstructionType(String value)
    {
        m_value = value;
    }

    public String getStringValue()
    {
        return m_value;
    }

    /**
     * Null and empty text give null; any other text gives its shared instance.
     */
    public static synchronized InstructionType getDealRegTimestamp(String value)
    {
        if (value == null || value.length() == 0) {
            return null;
        }
        InstructionType type = s_values.get(value);
        if (type == null) {
            type = new InstructionType(value);
            s_values.put(value, type);
        }
        return type;
    }
}
