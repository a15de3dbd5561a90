package com.ixdefen.lbn.spi.record;

/**
 * Mutable statistics of one maker: its quotes, how it ended and the best execution seen at the
 * time. Prices, sizes and times are kept as the text they arrived as.
 */
public class UpdatableDealMakerStatisticsRecord {

    public UpdatableDealMakerStatisticsRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableDealMakerStatisticsRecord(UpdatableDealMakerStatisticsRecord source)
    {
        m_num = source.m_num;
        m_name = source.m_name;
        m_maker_deal_id = source.m_maker_deal_id;
        m_timestamp = source.m_timestamp;
        m_last_price = source.m_last_price;
        m_cover_price = source.m_cover_price;
        m_is_cover = source.m_is_cover;
        m_end_state = source.m_end_state;
        m_best_execution_date = source.m_best_execution_date;
        m_best_execution_time = source.m_best_execution_time;
        m_best_execution_location = source.m_best_execution_location;
        m_best_execution_direction = source.m_best_execution_direction;
        m_best_execution_bid_price = source.m_best_execution_bid_price;
        m_best_execution_bid_size = source.m_best_execution_bid_size;
        m_best_execution_bid_yield = source.m_best_execution_bid_yield;
        m_best_execution_bid_flag = source.m_best_execution_bid_flag;
        m_best_execution_ask_price = source.m_best_execution_ask_price;
        m_best_execution_ask_size = source.m_best_execution_ask_size;
        m_best_execution_ask_yield = source.m_best_execution_ask_yield;
        m_best_execution_ask_flag = source.m_best_execution_ask_flag;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public DealMakerStatisticsRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new DealMakerStatisticsRecord(this);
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

    public String Name()
    {
        return m_name;
    }

    public void Name(String name)
    {
        m_name = name;
    }

    public String MakerDealId()
    {
        return m_maker_deal_id;
    }

    public void MakerDealId(String maker_deal_id)
    {
        m_maker_deal_id = maker_deal_id;
    }

    public String Timestamp()
    {
        return m_timestamp;
    }

    public void Timestamp(String timestamp)
    {
        m_timestamp = timestamp;
    }

    public String LastPrice()
    {
        return m_last_price;
    }

    public void LastPrice(String last_price)
    {
        m_last_price = last_price;
    }

    public String CoverPrice()
    {
        return m_cover_price;
    }

    public void CoverPrice(String cover_price)
    {
        m_cover_price = cover_price;
    }

    public Boolean IsCover()
    {
        return m_is_cover;
    }

    public void IsCover(Boolean is_cover)
    {
        m_is_cover = is_cover;
    }

    public String EndState()
    {
        return m_end_state;
    }

    public void EndState(String end_state)
    {
        m_end_state = end_state;
    }

    public String BestExecutionDate()
    {
        return m_best_execution_date;
    }

    public void BestExecutionDate(String best_execution_date)
    {
        m_best_execution_date = best_execution_date;
    }

    public String BestExecutionTime()
    {
        return m_best_execution_time;
    }

    public void BestExecutionTime(String best_execution_time)
    {
        m_best_execution_time = best_execution_time;
    }

    public String BestExecutionLocation()
    {
        return m_best_execution_location;
    }

    public void BestExecutionLocation(String best_execution_location)
    {
        m_best_execution_location = best_execution_location;
    }

    public String BestExecutionDirection()
    {
        return m_best_execution_direction;
    }

    public void BestExecutionDirection(String best_execution_direction)
    {
        m_best_execution_direction = best_execution_direction;
    }

    public String BestExecutionBidPrice()
    {
        return m_best_execution_bid_price;
    }

    public void BestExecutionBidPrice(String best_execution_bid_price)
    {
        m_best_execution_bid_price = best_execution_bid_price;
    }

    public String BestExecutionBidSize()
    {
        return m_best_execution_bid_size;
    }

    public void BestExecutionBidSize(String best_execution_bid_size)
    {
        m_best_execution_bid_size = best_execution_bid_size;
    }

    public String BestExecutionBidYield()
    {
        return m_best_execution_bid_yield;
    }

    public void BestExecutionBidYield(String best_execution_bid_yield)
    {
        m_best_execution_bid_yield = best_execution_bid_yield;
    }

    public String BestExecutionBidFlag()
    {
        return m_best_execution_bid_flag;
    }

    public void BestExecutionBidFlag(String best_execution_bid_flag)
    {
        m_best_execution_bid_flag = best_execution_bid_flag;
    }

    public String BestExecutionAskPrice()
    {
        return m_best_execution_ask_price;
    }

    public void BestExecutionAskPrice(String best_execution_ask_price)
    {
        m_best_execution_ask_price = best_execution_ask_price;
    }

    public String BestExecutionAskSize()
    {
        return m_best_execution_ask_size;
    }

    public void BestExecutionAskSize(String best_execution_ask_size)
    {
        m_best_execution_ask_size = best_execution_ask_size;
    }

    public String BestExecutionAskYield()
    {
        return m_best_execution_ask_yield;
    }

    public void BestExecutionAskYield(String best_execution_ask_yield)
    {
        m_best_execution_ask_yield = best_execution_ask_yield;
    }

    public String BestExecutionAskFlag()
    {
        return m_best_execution_ask_flag;
    }

    public void BestExecutionAskFlag(String best_execution_ask_flag)
    {
        m_best_execution_ask_flag = best_execution_ask_flag;
    }

    private Integer m_num;
    private String m_name;
    private String m_maker_deal_id;
    private String m_timestamp;
    private String m_last_price;
    private String m_cover_price;
    private Boolean m_is_cover;
    private String m_end_state;
    private String m_best_execution_date;
    private String m_best_execution_time;
    private String m_best_execution_location;
    private String m_best_execution_direction;
    private String m_best_execution_bid_price;
    private String m_best_execution_bid_size;
    private String m_best_execution_bid_yield;
    private String m_best_execution_bid_flag;
    private String m_best_execution_ask_price;
    private String m_best_execution_ask_size;
    private String m_best_execution_ask_yield;
    private String m_best_execution_ask_flag;

    private DealMakerStatisticsRecord m_immutable_instance;
}
