package com.ixdefen.lbn.spi;

/**
 * Paging details of a query result, taken from the header parameters record_count, end_index and
 * more_records of the message that carried it.
 */
public interface PagingInfo
{
    /** Number of records the query matched. */
    public int getRecordCount();

    /** Index of the last record in this page. */
    public int getEndIndex();

    /** True when more records follow this page. */
    public boolean isMoreRecords();
}
