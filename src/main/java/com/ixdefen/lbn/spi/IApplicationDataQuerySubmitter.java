package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.application_data.ApplicationDataRecordList;

/**
 * A local service for the component that will receive application data query request results.
 *
 * @see ServiceProvider
 * @see IApplicationDataQuerySubmitter2
 */
public interface IApplicationDataQuerySubmitter extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when a application data query request completes successfully.
     *
     * @param requestID the request ID to match this result with the corresponding request.
     * @param   records list of records sought by the query.
     * @see  #OnApplicationDataQueryFail(int,String)
     */
    public abstract void OnApplicationDataQueryPass(int requestID, ApplicationDataRecordList records);


    /**
     * Event triggered when a application data query fails.
     *
     * @param requestID the request ID to match this failure with the corresponding request.
     * @param message   a human readable description of the failure.
     * @see  #OnApplicationDataQueryPass(int,ApplicationDataRecordList)
     */
    public abstract void OnApplicationDataQueryFail(int requestID, String message);

}
