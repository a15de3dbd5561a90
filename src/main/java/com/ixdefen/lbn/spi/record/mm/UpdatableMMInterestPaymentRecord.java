package com.ixdefen.lbn.spi.record.mm;

/**
 * One numbered interest payment of a money market leg or requirement: its date and amount.
 */
public class UpdatableMMInterestPaymentRecord
{
    private MMInterestPaymentRecord immutableInstance;
    private Integer num;
    private String date;
    private String interestAmount;

    public UpdatableMMInterestPaymentRecord()
    {
    }

    /**
     * The int is boxed into num, so payments built this way are always matched by number lookups.
     */
    public UpdatableMMInterestPaymentRecord(int num)
    {
        this.num = num;
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableMMInterestPaymentRecord(UpdatableMMInterestPaymentRecord original)
    {
        num = original.num;
        date = original.date;
        interestAmount = original.interestAmount;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public MMInterestPaymentRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new MMInterestPaymentRecord(this);
        }
        return immutableInstance;
    }

    public Integer num()
    {
        return num;
    }

    public void num(int num)
    {
        this.num = num;
    }

    public String date()
    {
        return date;
    }

    public void date(String date)
    {
        this.date = date;
    }

    public String interestAmount()
    {
        return interestAmount;
    }

    public void interestAmount(String interestAmount)
    {
        this.interestAmount = interestAmount;
    }
}
