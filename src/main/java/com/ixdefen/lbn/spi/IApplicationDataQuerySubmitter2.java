package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.application_data.ApplicationDataRecordList;

/**
 * A local service for the component that will receive application data query request results from remote LBNs.
 *
 * <p>This is a variant of {@link IApplicationDataQuerySubmitter} that also provides the end-user with the instance 
 * of {@link ProxiedLbn} where the data was received from at the end of the message name.
 *
 * @see ServiceProvider
 * @see IApplicationDataQuerySubmitter
 */
public interface IApplicationDataQuerySubmitter2 extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when a application data query request completes successfully.
     *
     * @param requestID the request ID to match this result with the corresponding request.
     * @param   records list of records sought by the query.
     * @param source    LBN context that issued the response.
     * @see  #OnApplicationDataQueryFail(int,String,ProxiedLbn)
     */
    public abstract void OnApplicationDataQueryPass( int requestID, ApplicationDataRecordList records, ProxiedLbn source );


    /**
     * Event triggered when a application data query fails.
     *
     * @param requestID the request ID to match this failure with the corresponding request.
     * @param message   a human readable description of the failure.
     * @param source    LBN context that issued the response.
     * @see  #OnApplicationDataQueryPass(int,ApplicationDataRecordList,ProxiedLbn)
     */
    public abstract void OnApplicationDataQueryFail( int requestID, String message, ProxiedLbn source );
    
}
