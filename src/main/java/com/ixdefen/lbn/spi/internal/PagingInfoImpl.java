package com.ixdefen.lbn.spi.internal;

import com.ixdefen.lbn.spi.PagingInfo;

/**
 * Settable paging details; values not set stay 0 and false.
 */
public class PagingInfoImpl implements PagingInfo
{
    private int recordCount;
    private int endIndex;
    private boolean moreRecords;

    public PagingInfoImpl()
    {
    }

    public int getRecordCount()
    {
        return recordCount;
    }

    public void setRecordCount( int recordCount )
    {
        this.recordCount = recordCount;
    }

    public int getEndIndex()
    {
        return endIndex;
    }

    public void setEndIndex( int endIndex )
    {
        this.endIndex = endIndex;
    }

    public boolean isMoreRecords()
    {
        return moreRecords;
    }

    public void setMoreRecords( boolean moreRecords )
    {
        this.moreRecords = moreRecords;
    }
}
