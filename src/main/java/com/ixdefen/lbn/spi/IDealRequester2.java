package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CRequestedDealRecord;

/**
 * A local service to receive requested deals from the LBN.
 *
 * This is a variant of {@link IDealRequester} that also provides the end-user with the instance 
 * of {@link ProxiedLbn} where this event was received from at the end of the message name.
 *
 * @see ServiceProvider
 */
public interface IDealRequester2 extends ILocalBankNodeService {
    /**
     * Event triggered when a deal record is received from the LBN.
     *
     * @param requestID unique id to match this event with the request.
     * @param deal      reference to the received deal in the LBN.
     * @param source    LBN context that issued the response.
     */
    public abstract void OnDealRecord(int requestID, CRequestedDealRecord deal, ProxiedLbn source);
}
