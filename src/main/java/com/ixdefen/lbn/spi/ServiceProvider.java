package com.ixdefen.lbn.spi;

/**
 * Supplies the service that receives LBN callbacks.
 *
 * @see ILocalBankNodeService
 */
public interface ServiceProvider {

	/**
     * Returns the service responsible for receiving service call backs.
     */
    ILocalBankNodeService getService();
    
}
