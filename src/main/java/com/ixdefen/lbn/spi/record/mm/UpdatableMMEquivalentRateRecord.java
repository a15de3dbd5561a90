package com.ixdefen.lbn.spi.record.mm;

/**
 * One numbered equivalent rate entry of a money market leg.
 */
public class UpdatableMMEquivalentRateRecord
{
    private MMEquivalentRateRecord immutableInstance;
    private Integer num;
    private String currencyPair;
    private String rate;

    public UpdatableMMEquivalentRateRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableMMEquivalentRateRecord(UpdatableMMEquivalentRateRecord original)
    {
        num = original.num;
        currencyPair = original.currencyPair;
        rate = original.rate;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public MMEquivalentRateRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new MMEquivalentRateRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num()
    {
        return num;
    }

    public void Num(int num)
    {
        this.num = num;
    }

    public String CurrencyPair()
    {
        return currencyPair;
    }

    public void CurrencyPair(String currencyPair)
    {
        this.currencyPair = currencyPair;
    }

    public String Rate()
    {
        return rate;
    }

    public void Rate(String rate)
    {
        this.rate = rate;
    }
}
