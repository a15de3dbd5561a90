package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CDealNotificationRecord;

/**
 * A local service for the component that will receive
 * deal notifications sent from LBN
 *
 * This is a variant of {@link IDealListener} that also provides the end-user with the instance 
 * of {@link ProxiedLbn} where the data was received from at the end of the message name.
 *
 * @see ServiceProvider
 */
public interface IDealListener2  extends ILocalBankNodeService
{
    /**
     * Event triggered when a deal is sent from the LBN.
     *
     * @param record  reference to the received deal from the LBN.
     * @param source  LBN context that issued the response.
     */
    public abstract void OnDealNotification(CDealNotificationRecord record, ProxiedLbn source);
}
