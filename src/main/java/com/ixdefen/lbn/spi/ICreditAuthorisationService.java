package com.ixdefen.lbn.spi;

/**
 * Responsible for implementing the credit service of a local LBN provider.
 *
 * @see ServiceProvider
 */
public interface ICreditAuthorisationService extends ICreditRequestListener, IDealListener, com.ixdefen.lbn.spi.ILocalBankNodeService {

}
