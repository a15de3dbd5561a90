package com.ixdefen.lbn.spi.record.mm;

/**
 * Mutable holder for the profit of a money market deal: the amount, its currency and the rate and
 * pair used to convert it.
 */
public class CUpdatableMMProfitRecord
{
    private CMMProfitRecord immutableInstance;
    private String ccy;
    private String profit;
    private String rate;
    private String rateCCYPair;

    public CUpdatableMMProfitRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public CUpdatableMMProfitRecord(CUpdatableMMProfitRecord original)
    {
        ccy = original.ccy;
        profit = original.profit;
        rate = original.rate;
        rateCCYPair = original.rateCCYPair;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public CMMProfitRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new CMMProfitRecord(this);
        }
        return immutableInstance;
    }

    public String CCY()
    {
        return ccy;
    }

    public void CCY(String ccy)
    {
        this.ccy = ccy;
    }

    public String Profit()
    {
        return profit;
    }

    public void Profit(String profit)
    {
        this.profit = profit;
    }

    public String Rate()
    {
        return rate;
    }

    public void Rate(String rate)
    {
        this.rate = rate;
    }

    public String RateCCYPair()
    {
        return rateCCYPair;
    }

    public void RateCCYPair(String rateCCYPair)
    {
        this.rateCCYPair = rateCCYPair;
    }
}
