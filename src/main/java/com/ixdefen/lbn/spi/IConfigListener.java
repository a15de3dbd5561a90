package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.ConfigGidLogsRecord;
import com.ixdefen.lbn.spi.record.ConfigGidOrdersRecord;

/**
 * A local service for the component that will receive
 * configuration messages from LBN about application functionality
 *
 * @see ServiceProvider
 * @see IConfigListener2
 */
public interface IConfigListener extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when an application's order gids are sent from the LBN
     *
     * @param record reference to the received order gids from the LBN.
     */
    public abstract void OnConfigGidOrders(ConfigGidOrdersRecord record);


    /**
     * Event triggered when an application's log gids are sent from the LBN
     *
     * @param record reference to the received log gids from the LBN.
     */
    public abstract void OnConfigGidLogs(ConfigGidLogsRecord record);
}
