package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.user.CUserRequestRecord;
import com.ixdefen.lbn.spi.record.user.CUserResultRecord;

/**
 * A local service for the component that will receive user requests.
 *
 * @see ServiceProvider
 */
public interface IUserRequestListener extends com.ixdefen.lbn.spi.ILocalBankNodeService
{

    /**
     * <p>Event triggered when a user request is received from the LBN.</p>
     *
     * @param requestID unique id to match this event with the request.
     * @param record    record containing user details requested
     * @return CUserResultRecord
     */
    public CUserResultRecord OnUserRequest( int requestID, CUserRequestRecord record );

}
