package com.fx.ssl;

import com.fx.comms.SslHandler;

import javax.net.ssl.SSLSocketFactory;

/**
 * Makes TLS sockets that check the server certificate against the JVM's trusted certificates.
 */
public class DefaultSslHandler
        implements SslHandler {
    @Override
    public SSLSocketFactory getSocketFactory() {
        return (SSLSocketFactory)SSLSocketFactory.getDefault();
    }
}
