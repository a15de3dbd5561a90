package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.modification.CDealModificationResultRecord;

/**
 * A local service for the component that will receive deal modification results.
 *
 * This is a variant of {@link IDealModifier} that also provides the end-user with the instance 
 * of {@link ProxiedLbn} where this event was received from at the end of the message name.
 *
 * @see ServiceProvider
 */
public interface IDealModifier2 extends ILocalBankNodeService {
    /**
     * Event triggered when a deal modification result is received.
     *
     * @param requestId the id of the originating request.
     * @param result    the modification result.
     * @param source    LBN context that issued the response.
     */
    public abstract void OnDealModificationResult(int requestId, CDealModificationResultRecord result, ProxiedLbn source);
}
