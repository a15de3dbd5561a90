package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.LockResultRecord;

/**
 * <p>A local service to receive lock request status.
 */
public interface ILockRequester extends com.ixdefen.lbn.spi.ILocalBankNodeService {

    /**
     * Event triggered when a lock/unlock result status is received from the LBN
     *
     * @param requestID The id associated with the originating lock request.
     * @param record    Contains list of results.
     */
    public abstract void OnLockResult(int requestID, LockResultRecord record);

}
