package com.fx.comms;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Makes TLS sockets that accept any server certificate (see {@link TrustingTrustManager}).
 */
public class TrustingSslHandler
        implements SslHandler {
    @Override
    public SSLSocketFactory getSocketFactory() throws IOException {
        try {
            SSLContext ctxt = SSLContext.getInstance( "TLS" );
            ctxt.init( null, new TrustManager[] { new TrustingTrustManager() }, null );
            return ctxt.getSocketFactory();
        }
        catch ( GeneralSecurityException e ) {
            throw new IOException( "No TLS context: " + e.getMessage(), e );
        }
    }
}
