package com.ixdefen.lbn.spi.record;

/**
 * When the workflow of a party starts.
 */
public final class PartyWorkflowInitiate {

    public static final PartyWorkflowInitiate AFTER_PUBLICATION =
            new PartyWorkflowInitiate("after_publication");

    private String m_code;

    private PartyWorkflowInitiate(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which None turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return m_code;
    }
}
