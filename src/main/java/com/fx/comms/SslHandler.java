package com.fx.comms;

import java.io.IOException;

import javax.net.ssl.SSLSocketFactory;

/**
 * Supplies the TLS sockets of links whose protocol is secure.
 */
public interface SslHandler {
    /**
     * @return the factory that layers TLS over a link's socket.
     * @throws IOException when no factory can be made.
     */
    SSLSocketFactory getSocketFactory() throws IOException;
}
