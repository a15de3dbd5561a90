package com.ixdefen.lbn.spi;

/**
 * A local service for the component that will receive application data modification request results from remote LBNs.
 *
 * <p>This is a variant of {@link IApplicationDataModifier} that also provides the end-user with the instance 
 * of {@link ProxiedLbn} where the data was received from at the end of the message name.
 *
 * @see ServiceProvider
 * @see IApplicationDataModifier
 */
public interface IApplicationDataModifier2 extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when an application data modification request completes successfully.
     *
     * @param requestID the request ID to match this result with the corresponding request.
     * @param source    LBN context that issued the response.
     * @see  #OnApplicationDataModificationFail(int,String,ProxiedLbn)
     */
    public abstract void OnApplicationDataModificationPass(int requestID, ProxiedLbn source);


    /**
     * Event triggered when an application data modification fails.
     *
     * @param requestID the request ID to match this failure with the corresponding request.
     * @param message   a human readable description of the failure.
     * @param source    LBN context that issued the response.
     * @see  #OnApplicationDataModificationPass(int,ProxiedLbn)
     */
    public abstract void OnApplicationDataModificationFail(int requestID, String message, ProxiedLbn source );

}
