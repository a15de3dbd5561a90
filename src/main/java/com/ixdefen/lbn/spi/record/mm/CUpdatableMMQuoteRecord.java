package com.ixdefen.lbn.spi.record.mm;

/**
 * Mutable holder for a money market quote: the all-in rate, the factor and the time the quote stays
 * valid.
 */
public class CUpdatableMMQuoteRecord
{
    private CMMQuoteRecord immutableInstance;
    private String allIn;
    private String factor;
    private Integer timeToLive;

    public CUpdatableMMQuoteRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public CUpdatableMMQuoteRecord(CUpdatableMMQuoteRecord original)
    {
        allIn = original.allIn;
        factor = original.factor;
        timeToLive = original.timeToLive;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public CMMQuoteRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new CMMQuoteRecord(this);
        }
        return immutableInstance;
    }

    public String AllIn()
    {
        return allIn;
    }

    public void AllIn(String allIn)
    {
        this.allIn = allIn;
    }

    public String Factor()
    {
        return factor;
    }

    public void Factor(String factor)
    {
        this.factor = factor;
    }

    public Integer TimeToLive()
    {
        return timeToLive;
    }

    public void TimeToLive(Integer timeToLive)
    {
        this.timeToLive = timeToLive;
    }
}
