package com.ixdefen.lbn.spi;

/**
 * A support component for listeners that are interested in state changes to the LBN connection.
 *
 * @see ServiceProvider
 */
public interface IConnectionListener extends com.ixdefen.lbn.spi.ILocalBankNodeService
{
    /**
     * Event triggered when LBN connection is disconnected.
     */
    public abstract void OnDisconnect();

}
