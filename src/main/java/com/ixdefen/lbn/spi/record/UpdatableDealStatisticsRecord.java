package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable deal statistics: their source, the number of makers asked, whether the deal traded at
 * the best price, and the per-maker statistics and deal messages.
 */
public class UpdatableDealStatisticsRecord {

    public UpdatableDealStatisticsRecord()
    {
    }

    /**
     * Copies every field; the lists are copied entry by entry. The copy builds its own read-only
     * instance.
     */
    public UpdatableDealStatisticsRecord(UpdatableDealStatisticsRecord source)
    {
        m_num = source.m_num;
        m_source = source.m_source;
        m_num_makers = source.m_num_makers;
        m_traded_at_best = source.m_traded_at_best;
        for (UpdatableDealMakerStatisticsRecord record : source.m_maker_statistics) {
            m_maker_statistics.addElement(new UpdatableDealMakerStatisticsRecord(record));
        }
        for (UpdatableDealMessageRecord record : source.m_messages) {
            m_messages.addElement(new UpdatableDealMessageRecord(record));
        }
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public DealStatisticsRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new DealStatisticsRecord(this);
        }
        return m_immutable_instance;
    }

    public Integer Num()
    {
        return m_num;
    }

    public void Num(int num)
    {
        m_num = num;
    }

    public String Source()
    {
        return m_source;
    }

    public void Source(String source)
    {
        m_source = source;
    }

    public Integer NumMakers()
    {
        return m_num_makers;
    }

    public void NumMakers(Integer num_makers)
    {
        m_num_makers = num_makers;
    }

    public Boolean TradedAtBest()
    {
        return m_traded_at_best;
    }

    public void TradedAtBest(Boolean traded_at_best)
    {
        m_traded_at_best = traded_at_best;
    }

    public void AddDealMakerStatisticsRecord(UpdatableDealMakerStatisticsRecord record)
    {
        m_maker_statistics.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<DealMakerStatisticsRecord> DealMakerStatisticsRecords()
    {
        return new Enumeration<DealMakerStatisticsRecord>()
        {
            Enumeration<UpdatableDealMakerStatisticsRecord> elements =
                m_maker_statistics.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public DealMakerStatisticsRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public void AddDealMessageRecord(UpdatableDealMessageRecord record)
    {
        m_messages.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<DealMessageRecord> DealMessageRecords()
    {
        return new Enumeration<DealMessageRecord>()
        {
            Enumeration<UpdatableDealMessageRecord> elements = m_messages.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public DealMessageRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    private Integer m_num;
    private String m_source;
    private Integer m_num_makers;
    private Boolean m_traded_at_best;
    private Vector<UpdatableDealMakerStatisticsRecord> m_maker_statistics =
            new Vector<UpdatableDealMakerStatisticsRecord>();
    private Vector<UpdatableDealMessageRecord> m_messages =
            new Vector<UpdatableDealMessageRecord>();

    private DealStatisticsRecord m_immutable_instance;
}
