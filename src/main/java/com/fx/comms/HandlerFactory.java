package com.fx.comms;

import java.net.InetSocketAddress;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Makes the transport's links ({@link SocketConnection}) and keeps the registry entries that
 * links set up for the registry take their address from.
 */
public class HandlerFactory {
    private int level = 0;
    private final Vector<InetSocketAddress> registry = new Vector<InetSocketAddress>();

    /**
     * @param level the debug level the links' log lines are written at.
     */
    public void setLevel( int level ) {
        this.level = level;
    }

    /**
     * Registers a registry entry, a key of comma-separated <code>NAME:VALUE</code> fields that
     * names the host (<code>HOST:</code>) and port (<code>PORT:</code>) of a resource.
     * @throws RegistryException when the key names no host or no numeric port.
     */
    public synchronized void registerKey( String key, RegistryCallbacks cb )
    throws RegistryException {
        String host = null;
        String port = null;
        StringTokenizer st = new StringTokenizer( key, "," );
        while ( st.hasMoreTokens() ) {
            String field = st.nextToken();
            if ( field.startsWith( "HOST:" ) ) {
                host = field.substring( 5 );
            }
            else if ( field.startsWith( "PORT:" ) ) {
                port = field.substring( 5 );
            }
        }
        if ( host == null || port == null ) {
            throw new RegistryException( "Registry key names no host and port: " + key );
        }
        try {
            registry.addElement( InetSocketAddress.createUnresolved( host, Integer.parseInt( port ) ) );
        }
        catch ( IllegalArgumentException e ) {
            throw new RegistryException( "Registry key names no valid port: " + key );
        }
        cb.onRegistryAdd( key, host + ":" + port, false );
    }

    /**
     * Makes a link, not yet connected. With the registry enabled it goes to the first registered
     * entry, else to the config's host and port.
     */
    public synchronized Connection create( ConnectionConfig config ) {
        String host = config.host;
        int port = config.port;
        if ( config.registryEnabled && !registry.isEmpty() ) {
            host = registry.firstElement().getHostString();
            port = registry.firstElement().getPort();
        }
        return new SocketConnection( config, host, port, level );
    }
}
