package com.fx.comms;

/**
 * Receives the status changes of a link.
 */
public interface StatusHandler {
    int CONNECTING = 0;
    int SSL_HANDSHAKE = 1;
    int RESOURCE_SENT = 2;
    int CONNECTED = 3;
    int CONNECT_FAILED = 4;
    int CLOSED = 5;
    int HEARTBEAT_SENT = 6;
    int HEARTBEAT_RECEIVED = 7;
    int PROXY_USED = 8;
    int REGISTRY_USED = 9;
    int FRAME_DROPPED = 10;
    int CONNECTION_LOST = 11;

    /** The description of each status, indexed by its value. */
    String[] DESCRIPTIONS = {
        "connecting", "SSL handshake", "resource sent", "connected", "connect failed", "closed",
        "heartbeat sent", "heartbeat received", "proxy used", "registry used", "frame dropped",
        "connection lost"
    };

    void onConnectionStatus( int status );
}
