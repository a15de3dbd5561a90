package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CCreditAuthorisationRequestRecord;
import com.ixdefen.lbn.spi.record.CCreditAuthorisationResultRecord;

/**
 * A local service for the component that will receive credit authorisation requests.
 *
 * @see ServiceProvider
 */
public interface ICreditRequestListener extends com.ixdefen.lbn.spi.ILocalBankNodeService
{

    /**
     * Event triggered when a credit authorisation request is received from LBN.
     *
     * @param requestID reference to the request
     * @param credit    details of the credit sought.
     * @return the result of the credit authorisation.
     */
    public abstract CCreditAuthorisationResultRecord OnCreditAuthorisationRequest(int requestID, CCreditAuthorisationRequestRecord credit);

}
