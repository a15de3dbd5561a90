package com.fx.comms;

import com.ixdefen.comms.CConnectionError;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.comms.CConnectionInfo;
import com.ixdefen.comms.CLoginInfo;
import com.ixdefen.comms.CUserInfo;
import com.ixdefen.comms.ConnectionHandle;
import com.ixdefen.comms.ConnectionListener;
import com.ixdefen.comms.MessageListener;

import java.io.IOException;

/**
 * The API's client connection to a resource, driven by a {@link ResourceConnection}. The
 * handle given to listeners and returned by {@link #connect()} is that ResourceConnection.
 */
public class ClientConnection
        implements com.ixdefen.comms.Connection {
    private final CConnectionInfo info;
    private CUserInfo user;
    private final ResourceConnection resource;

    /**
     * A connection without the login handshake.
     */
    public ClientConnection( CConnectionInfo info ) {
        this.info = info;
        this.user = null;
        this.resource = new ResourceConnection( info );
    }

    /**
     * A connection that logs in as the user.
     */
    public ClientConnection( CConnectionInfo info, CUserInfo user, CLoginInfo login ) {
        this.info = info;
        this.user = user;
        this.resource = new ResourceConnection( info, user, login );
    }

    /**
     * Sets the API instance the login reports to the server (its
     * <code>product_information_instance</code>). Without a login nothing is reported.
     */
    @Override
    public void setAddress( String aAddress ) {
        if ( user != null ) {
            user.setProductInformation( user.getProductName(), user.getProductVersion(),
                    user.getProductProtocol(), aAddress, user.getProductSessionTimes() );
        }
    }

    @Override
    public void setMessageListener( MessageListener aListener ) {
        resource.setMessageHandler( aListener );
    }

    @Override
    public void setConnectionListener( ConnectionListener aListener ) {
        resource.setConnectionListener( aListener );
    }

    /**
     * Connects, and logs in when the connection was made with a user; blocks until done.
     * @throws CConnectionException with the reason the connection or login failed.
     */
    @Override
    public ConnectionHandle connect() throws CConnectionException {
        try {
            resource.connect();
        }
        catch ( IOException e ) {
            // ResourceConnection reports a failed login by the name of its error
            CConnectionError error = CConnectionError.Parse( e.getMessage() );
            if ( error != null ) {
                throw new CConnectionException( error );
            }
            throw new CConnectionException( CConnectionError.CONNECTION_ERROR, e.getMessage() );
        }
        return resource;
    }

    @Override
    public void disconnect() throws CConnectionException {
        if ( resource.close() != 0 ) {
            throw new CConnectionException( CConnectionError.CONNECTION_ERROR,
                    "The connection could not be closed" );
        }
    }

    /**
     * The protocol of the connection information decides whether the connection is secure.
     * @throws CConnectionException when asked for the other setting.
     */
    @Override
    public void setSecure( boolean secure ) throws CConnectionException {
        if ( secure != info.SSLEnabled() ) {
            throw new CConnectionException( CConnectionError.CONNECTION_ERROR,
                    "The connection's protocol decides whether it is secure" );
        }
    }

    /**
     * @throws CConnectionException NOT_CONNECTED when the connection is closed,
     *  CONNECTION_ERROR when the message could not be written.
     */
    @Override
    public void sendMessage( String aMessage ) throws CConnectionException {
        if ( !resource.isConnected() ) {
            throw new CConnectionException( CConnectionError.NOT_CONNECTED );
        }
        if ( !resource.sendMessage2( aMessage ) ) {
            throw new CConnectionException( CConnectionError.CONNECTION_ERROR,
                    "The message could not be sent" );
        }
    }

    @Override
    public void setUserInfo( CUserInfo info ) {
        user = info;
        resource.setUserInfo( info );
    }

    @Override
    public LoginPassInfo getLoginPassInfo() {
        return resource.getLoginPassInfo();
    }

    @Override
    public String getLoginMessage( CUserInfo info ) {
        return resource.getLoginString( info );
    }

    @Override
    public String createLoginRequest( CLoginInfo info, CUserInfo cinfo ) {
        return resource.buildLoginString( info, cinfo );
    }
}
