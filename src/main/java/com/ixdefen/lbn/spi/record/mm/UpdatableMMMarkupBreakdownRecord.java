package com.ixdefen.lbn.spi.record.mm;

/**
 * Mutable holder for the markup breakdown of a money market quote: the base, volume, customer and
 * branch parts.
 */
public class UpdatableMMMarkupBreakdownRecord
{
    private MMMarkupBreakdownRecord immutableInstance;
    private String baseMarkup;
    private String volumeMarkup;
    private String customerMarkup;
    private String branchMarkup;

    public UpdatableMMMarkupBreakdownRecord()
    {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableMMMarkupBreakdownRecord(UpdatableMMMarkupBreakdownRecord original)
    {
        baseMarkup = original.baseMarkup;
        volumeMarkup = original.volumeMarkup;
        customerMarkup = original.customerMarkup;
        branchMarkup = original.branchMarkup;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public MMMarkupBreakdownRecord getImmutableInstance()
    {
        if (immutableInstance == null)
        {
            immutableInstance = new MMMarkupBreakdownRecord(this);
        }
        return immutableInstance;
    }

    public String BaseMarkup()
    {
        return baseMarkup;
    }

    public void BaseMarkup(String baseMarkup)
    {
        this.baseMarkup = baseMarkup;
    }

    public String VolumeMarkup()
    {
        return volumeMarkup;
    }

    public void VolumeMarkup(String volumeMarkup)
    {
        this.volumeMarkup = volumeMarkup;
    }

    public String CustomerMarkup()
    {
        return customerMarkup;
    }

    public void CustomerMarkup(String customerMarkup)
    {
        this.customerMarkup = customerMarkup;
    }

    public String BranchMarkup()
    {
        return branchMarkup;
    }

    public void BranchMarkup(String branchMarkup)
    {
        this.branchMarkup = branchMarkup;
    }
}
