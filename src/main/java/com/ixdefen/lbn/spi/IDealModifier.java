package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.modification.CDealModificationResultRecord;

/**
 * A local service for the component that will receive deal modification results.
 *
 * @see ServiceProvider
 * @see IDealModifier2
 */
public interface IDealModifier extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when a deal modification result is received
     *
     * @param requestId the id of the originating request
     * @param result    the modification result
     */
    public abstract void OnDealModificationResult(int requestId, CDealModificationResultRecord result);
}
