package com.fx.comms;

/**
 * Receives the changes of the registry that resource addresses are looked up in.
 */
public interface RegistryCallbacks {
    void onRegistryOpen();

    void onRegistryClosed();

    void onRegistryError();

    /**
     * An entry has been added.
     * @param key the registry key.
     * @param val the address the key names.
     * @param noLongerSupported true when the entry names a link this library cannot make.
     */
    void onRegistryAdd( String key, String val, boolean noLongerSupported );

    void onRegistryRemove( String _sKey, String _sValue, boolean _bNoLongerSupported );
}
