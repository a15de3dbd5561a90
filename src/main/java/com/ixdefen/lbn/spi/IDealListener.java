package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.CDealNotificationRecord;

/**
 * A local service for the component that will receive
 * deal notifications sent from LBN
 *
 * @see ServiceProvider
 * @see IDealListener2
 */
public interface IDealListener extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when a deal is sent from the LBN.
     *
     * @param record  reference to the received deal from the LBN.
     */
    public abstract void OnDealNotification(CDealNotificationRecord record);

}
