package com.fx.comms;

/**
 * Thrown when a registry key cannot be registered.
 */
public class RegistryException extends Exception {
    public RegistryException( String message ) {
        super( message );
    }
}
