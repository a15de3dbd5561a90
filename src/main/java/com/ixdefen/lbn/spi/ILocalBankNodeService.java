package com.ixdefen.lbn.spi;

/**
 * A support component for listeners that are interested in state changes to the LBN connection.
 *
 * @see ServiceProvider
 */
public interface ILocalBankNodeService
{
    /**
     * Event triggered when an LBN connection is lost.
     */
    public abstract void OnConnectionLost();


    /**
     * Event triggered when an LBN connection is established.
     */
    public abstract void OnConnect();

}
