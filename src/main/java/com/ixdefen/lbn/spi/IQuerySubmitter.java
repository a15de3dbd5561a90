package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;

/**
 * A local service for the component that will receive query results.
 *
 * @see ServiceProvider
 * @see IQuerySubmitter2
 */
public interface IQuerySubmitter extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * <p> Event triggered when a query result is received from the LBN.
     *
     * @param requestID unique id to match this event with the request.
     * @param record reference to the details of the results in the LBN.
     * @see CQueryResultRecord
     */
    public abstract void OnQueryResult(int requestID, CQueryResultRecord record);

}
