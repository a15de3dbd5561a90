package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CAckNakRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;

/**
 * <p>A local service for the component that will be asked to acknowledge
 * deal modification requests.
 *
 * @see ServiceProvider
 */
public interface IDealModificationRequestListener extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when a deal modification is requested from the LBN.
     *
     * @param requestID unique id to match this event with the request.
     * @param dealMod   reference to the deal modification details
     * @return the acknowledgement for the modification request.
     */
    public abstract CAckNakRecord OnDealLogModificationRequest(int requestID, CDealModificationRecord dealMod);

}
