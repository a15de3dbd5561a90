package com.ixdefen.lbn.spi;

/**
 * A local service for the component that will receive application data modification request results.
 *
 * @see ServiceProvider
 * @see IApplicationDataModifier2
 */
public interface IApplicationDataModifier extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when an application data modification request completes successfully.
     *
     * @param requestID the request ID to match this result with the corresponding request.
     * @see  #OnApplicationDataModificationFail(int,String)
     */
    public abstract void OnApplicationDataModificationPass(int requestID);


    /**
     * Event triggered when an application data modification fails.
     *
     * @param requestID the request ID to match this failure with the corresponding request.
     * @param message   a human readable description of the failure.
     * @see  #OnApplicationDataModificationPass(int)
     */
    public abstract void OnApplicationDataModificationFail(int requestID, String message);

}
