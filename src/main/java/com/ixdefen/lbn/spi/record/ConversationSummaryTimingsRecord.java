/*
 * Read-only view over an UpdatableConversationSummaryTimingsRecord that forwards twelve string
 * getters to the wrapped record: a date, time and time fraction for each of four events (extract,
 * first end, last valid quote, quote reject). It can also produce a new updatable copy. Values
 * come back as the wrapped record holds them, with no parsing or formatting here.
 */
package com.ixdefen.lbn.spi.record;

public class ConversationSummaryTimingsRecord {
    
    /**
     * Unlike the other record views, this constructor accepts null without checking; with a null
     * record, every getter throws NullPointerException.
     */
    public ConversationSummaryTimingsRecord(UpdatableConversationSummaryTimingsRecord updatable_record)
    {
        m_updatable_record = updatable_record;
    }

    public UpdatableConversationSummaryTimingsRecord getMutableCopy()
    {
        return new UpdatableConversationSummaryTimingsRecord(m_updatable_record);
    }

    public String ExtractDate()
    {
        return m_updatable_record.ExtractDate();
    }

    public String ExtractTime()
    {
        return m_updatable_record.ExtractTime();
    }

    public String ExtractTimeFraction()
    {
        return m_updatable_record.ExtractTimeFraction();
    }

    public String FirstEndDate()
    {
        return m_updatable_record.FirstEndDate();
    }

    public String FirstEndTime()
    {
        return m_updatable_record.FirstEndTime();
    }

    public String FirstEndTimeFraction()
    {
        return m_updatable_record.FirstEndTimeFraction();
    }

    public String LastValidQuoteDate()
    {
        return m_updatable_record.LastValidQuoteDate();
    }

    public String LastValidQuoteTime()
    {
        return m_updatable_record.LastValidQuoteTime();
    }

    public String LastValidQuoteTimeFraction()
    {
        return m_updatable_record.LastValidQuoteTimeFraction();
    }

    public String QuoteRejectDate()
    {
        return m_updatable_record.QuoteRejectDate();
    }

    public String QuoteRejectTime()
    {
        return m_updatable_record.QuoteRejectTime();
    }

    public String QuoteRejectTimeFraction()
    {
        return m_updatable_record.QuoteRejectTimeFraction();
    }

    private UpdatableConversationSummaryTimingsRecord m_updatable_record;
}
