package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CRequestedDealRecord;

/**
 * A local service to receive requested deals from the LBN.
 *
 * @see ServiceProvider
 */
public interface IDealRequester extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when a deal record is received from the LBN.
     *
     * @param requestID unique id to match this event with the request.
     * @param deal      reference to the received deal in the LBN.
     */
    public abstract void OnDealRecord(int requestID, CRequestedDealRecord deal);

}
