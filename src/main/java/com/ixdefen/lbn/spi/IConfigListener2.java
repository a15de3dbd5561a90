package com.ixdefen.lbn.spi;

import com.ixdefen.lbn.spi.record.ConfigGidLogsRecord;
import com.ixdefen.lbn.spi.record.ConfigGidOrdersRecord;

/**
 * A local service for the component that will receive application 
 * configuration messages from LBN
 *
 * This is a variant of {@link IConfigListener} that also provides the end-user with the instance 
 * of {@link ProxiedLbn} where the data was received from at the end of the message name.
 */
public interface IConfigListener2 extends ILocalBankNodeService
{
    /**
     * Event triggered when an application's order gids are sent from the LBN
     *
     * @param record  reference to the received order gids from the LBN.
     * @param source  LBN context that issued the response.
     */
    public abstract void OnConfigGidOrders(ConfigGidOrdersRecord record, ProxiedLbn source);

    /**
     * Event triggered when an application's log gids are sent from the LBN
     *
     * @param record reference to the received log gids from the LBN.
     * @param source LBN context that issued the response.
     */
    public abstract void OnConfigGidLogs(ConfigGidLogsRecord record, ProxiedLbn source);
}
