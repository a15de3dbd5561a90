package com.ixdefen.lbn.spi.record.mm;

/**
 * Mutable holder for the breakdown of a money market quote: the market and core rates, the markup
 * and how it is made up.
 */
public class CUpdatableMMQuoteBreakdownRecord
{
    private CMMQuoteBreakdownRecord immutableInstance;
    private String marketRate;
    private String coreRate;
    private String markup;
    private Integer markupDPs;
    private Integer timeToLive;
    private UpdatableMMMarkupBreakdownRecord markupBreakdown;
    private UpdatableMMCoreMarkupBreakdownRecord coreMarkupBreakdown;

    public CUpdatableMMQuoteBreakdownRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public CUpdatableMMQuoteBreakdownRecord(CUpdatableMMQuoteBreakdownRecord original)
    {
        marketRate = original.marketRate;
        coreRate = original.coreRate;
        markup = original.markup;
        markupDPs = original.markupDPs;
        timeToLive = original.timeToLive;
        if (original.markupBreakdown != null)
        {
            markupBreakdown = new UpdatableMMMarkupBreakdownRecord(original.markupBreakdown);
        }
        if (original.coreMarkupBreakdown != null)
        {
            coreMarkupBreakdown = new UpdatableMMCoreMarkupBreakdownRecord(original.coreMarkupBreakdown);
        }
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public CMMQuoteBreakdownRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new CMMQuoteBreakdownRecord(this);
        }
        return immutableInstance;
    }

    public String MarketRate()
    {
        return marketRate;
    }

    public void MarketRate(String marketRate)
    {
        this.marketRate = marketRate;
    }

    public String CoreRate()
    {
        return coreRate;
    }

    public void CoreRate(String coreRate)
    {
        this.coreRate = coreRate;
    }

    public String Markup()
    {
        return markup;
    }

    public void Markup(String markup)
    {
        this.markup = markup;
    }

    public Integer MarkupDPs()
    {
        return markupDPs;
    }

    public void MarkupDPs(Integer markupDPs)
    {
        this.markupDPs = markupDPs;
    }

    public Integer TimeToLive()
    {
        return timeToLive;
    }

    public void TimeToLive(Integer timeToLive)
    {
        this.timeToLive = timeToLive;
    }

    /**
     * Cached immutable view of the markup breakdown, or null when none is set.
     */
    public MMMarkupBreakdownRecord MarkupBreakdown()
    {
        return (markupBreakdown != null) ? markupBreakdown.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void MarkupBreakdown(UpdatableMMMarkupBreakdownRecord markupBreakdown)
    {
        this.markupBreakdown = markupBreakdown;
    }

    /**
     * Cached immutable view of the core markup breakdown, or null when none is set.
     */
    public MMCoreMarkupBreakdownRecord CoreMarkupBreakdown()
    {
        return (coreMarkupBreakdown != null) ? coreMarkupBreakdown.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void CoreMarkupBreakdown(UpdatableMMCoreMarkupBreakdownRecord coreMarkupBreakdown)
    {
        this.coreMarkupBreakdown = coreMarkupBreakdown;
    }
}
