package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;

/**
 * A local service for the component that will receive query results.
 *
 * This is a variant of {@link IQuerySubmitter} that also provides the end-user with the instance 
 * of {@link ProxiedLbn} where this event was received from at the end of the message name.
 *
 * @see ServiceProvider
 */
public interface IQuerySubmitter2 extends ILocalBankNodeService
{
    /**
     * <p> Event triggered when a query result is received from the LBN.
     *
     * @param requestID unique id to match this event with the request.
     * @param record    reference to the details of the results in the LBN.
     * @param source    LBN context that issued the response.
     * @see CQueryResultRecord
     */
    public abstract void OnQueryResult(int requestID, CQueryResultRecord record, ProxiedLbn source);
}
