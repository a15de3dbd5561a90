package com.fx.comms;

import java.net.Proxy;
import java.util.List;

import javax.net.ssl.SSLContext;

/**
 * The settings of one link, filled in before {@link HandlerFactory#create} makes it.
 */
public class ConnectionConfig {
    public String host;
    public int port = -1;

    String resource;
    int heartbeatInterval;
    boolean sslEnabled;
    SSLContext sslContext;
    SslHandler sslHandler;
    boolean proxyEnabled;
    List<Proxy> proxies;
    boolean registryEnabled;
    boolean scsEnabled;
    boolean ahmEnabled;
    boolean encrypted;
    int encryptionType;
    String muxId;
    boolean muxIdEnabled;
    String preMuxIdUpdateUrl;
    boolean sendPeerInfo;

    StatusHandler statusHandler;
    DataTypeSource dataTypeSource;
    ConnectionEvents events;

    public void setStatusHandler( StatusHandler statusHandler ) {
        this.statusHandler = statusHandler;
    }

    public void setDataTypeSource( DataTypeSource dataTypeSource ) {
        this.dataTypeSource = dataTypeSource;
    }

    public void setEvents( ConnectionEvents events ) {
        this.events = events;
    }

    /**
     * @param resource the resource named in the link's first frame, or null to send none.
     */
    public void setResource( String resource ) {
        this.resource = resource;
    }

    public void setHost( String host ) {
        this.host = host;
    }

    public void setPort( int port ) {
        this.port = port;
    }

    /**
     * @param seconds the seconds between the heartbeats sent, 0 for none.
     */
    public void setHeartbeatInterval( int seconds ) {
        this.heartbeatInterval = seconds;
    }

    public void setSslEnabled( boolean sslEnabled ) {
        this.sslEnabled = sslEnabled;
    }

    public boolean isSslEnabled() {
        return sslEnabled;
    }

    /**
     * @param sslContext the context whose sockets are used in place of the SSL handler's.
     */
    public void setSslContext( SSLContext sslContext ) {
        this.sslContext = sslContext;
    }

    public void setProxyEnabled( boolean proxyEnabled ) {
        this.proxyEnabled = proxyEnabled;
    }

    /**
     * @param proxies the proxies to the host, or null to go direct. Only a SOCKS proxy is used.
     */
    public void setProxies( List<Proxy> proxies ) {
        this.proxies = proxies;
    }

    public void setSslHandler( SslHandler sslHandler ) {
        this.sslHandler = sslHandler;
    }

    /**
     * @param url sent in the connect frame with the multiplexer id.
     */
    public void setPreMuxIdUpdateUrl( String url ) {
        this.preMuxIdUpdateUrl = url;
    }

    /**
     * @param sendPeerInfo true to name the local host in the connect frame.
     */
    public void setSendPeerInfo( boolean sendPeerInfo ) {
        this.sendPeerInfo = sendPeerInfo;
    }

    /**
     * @param registryEnabled true to take the host and port from the registered keys.
     */
    public void setRegistryEnabled( boolean registryEnabled ) {
        this.registryEnabled = registryEnabled;
    }

    public void setScsEnabled( boolean scsEnabled ) {
        this.scsEnabled = scsEnabled;
    }

    public void setAhmEnabled( boolean ahmEnabled ) {
        this.ahmEnabled = ahmEnabled;
    }

    /**
     * @param encrypted true for an encrypted SCS link, which this library cannot make.
     */
    public void setEncrypted( boolean encrypted ) {
        this.encrypted = encrypted;
    }

    /**
     * @param encryptionType 0 none, 1 DES, 2 triple DES (112 bit), 4 triple DES (168 bit).
     */
    public void setEncryptionType( int encryptionType ) {
        this.encryptionType = encryptionType;
    }

    public void setMuxId( String muxId ) {
        this.muxId = muxId;
    }

    public void setMuxIdEnabled( boolean muxIdEnabled ) {
        this.muxIdEnabled = muxIdEnabled;
    }
}
