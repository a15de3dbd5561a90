package com.fx.comms;

import java.io.IOException;

/**
 * One link to a resource, as the comms library drives it. {@link HandlerFactory#create} makes
 * the transport's links; {@link ResourceConnection} drives one of them behind the same calls.
 */
public interface Connection {
    /**
     * Opens the link.
     * @throws IOException when the link cannot be opened.
     */
    void connect() throws IOException;

    /**
     * Closes the link.
     * @return 0 when it closed cleanly, otherwise non-zero.
     */
    int close();

    boolean isConnected();

    /**
     * Sends one message.
     * @return true when the message was written.
     */
    boolean sendMessage2( String _sMessage );
}
