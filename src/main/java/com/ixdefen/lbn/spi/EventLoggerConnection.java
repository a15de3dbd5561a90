package com.ixdefen.lbn.spi;

import com.fx.comms.ClientConnection;
import com.ixdefen.comms.CConnectionError;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.comms.CConnectionInfo;
import com.ixdefen.comms.CLoginInfo;
import com.ixdefen.comms.CPasswordEncryptionType;
import com.ixdefen.comms.CUserInfo;
import com.ixdefen.comms.Connection;
import com.ixdefen.comms.ConnectionHandle;
import com.ixdefen.comms.ConnectionListener;
import com.ixdefen.lbn.spi.internal.ApiInstanceProvider;
import com.ixdefen.utils.CLog;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Connection to an external application capable of recording events.
 * The application can be configured to communicate directly with LBN or arrange an AHM
 * to communicate with LBN on its behalf.
 */
public class EventLoggerConnection {

	// -------------------------------------------------------------------------
	//  Private data
	// -------------------------------------------------------------------------

	private Connection connection;

	/**
	 * Guards the two listener tables, so adding, removing and clearing listeners never interleave
	 * with each other.
	 */
	private Object lock = new Object();

    /**
     * Every registered listener, stored as its own key and value, so registering the same instance
     * twice keeps one entry.
     */
    private Hashtable listeners = new Hashtable();

    /**
     * The subset of listeners that also implement IConnectionListener; only these receive
     * OnDisconnect.
     */
    private Hashtable connectionListeners = new Hashtable();

	// -------------------------------------------------------------------------
	//  Construction
	// -------------------------------------------------------------------------

	/**
     * Creates a connection using the event logger settings from the LBN properties.
	 */
	public EventLoggerConnection() {
		// Both defaults are read from the LBN properties when this is constructed, so later
		// property changes do not affect this connection.
		this( defaultConnectionInfo(), defaultUserInfo() );
	}

	/**
     * Creates a connection using the default login settings.
     *
	 * @param info    details of the remote server to connect to.
     * @param user    the user credentials.
	 */
    public EventLoggerConnection( CConnectionInfo info, CUserInfo user ) {
		// The login settings only take effect when com.ixdefen.lbn.event.uselogin is true.
		this( info, user, defaultLoginInfo() );
	}

	/**
     * Creates a connection.
	 *
	 * @param info    details of the remote server to connect to.
     * @param user    the user credentials.
     * @param login   the login settings.
	 */
    public EventLoggerConnection( CConnectionInfo info, CUserInfo user, CLoginInfo login ) {
        // User and login details are only passed on when logging in is enabled.
        if( CLBNProperties.GetBooleanProperty("com.ixdefen.lbn.event.uselogin", false) ) {
            this.connection = new ClientConnection( info, user, login );
        } else {
            // With login disabled, the user and login arguments are ignored entirely.
            this.connection = new ClientConnection( info );
        }

        // Handlers are attached before any Connect call, so events from the first connection
        // attempt are not missed.
        this.connection.setConnectionListener(new ConnectionEventHandler());
        this.connection.setMessageListener(new RemoteMessageHandler());
	}



	// -------------------------------------------------------------------------
	//  Public methods
	// -------------------------------------------------------------------------

	/**
	 * Clears all listeners and disconnects.
	 */
	@Override
	public void finalize() {
		// Listeners are cleared first, so the disconnect below cannot call back into them during
		// finalization.
		clearListeners();
		try	{
			// Failures are ignored because nothing can be reported from a finalizer.
			Disconnect();
		}
		catch( Exception e ) { } 
	}

	/**
	 * Connects to a remote server.
	 *
	 * @return The connection
	 * @exception com.ixdefen.comms.CConnectionException
	 *  If a connection cannot be established
	 */
	public ConnectionHandle Connect() throws CConnectionException {
        try {
            // Synchronizing on the connection keeps concurrent Connect calls from interleaving
            // initialisation, address setup and connect.
            synchronized( this.connection ) {
                // This runs before the API instance lookup; a licence failure here escapes the
                // inner catch and surfaces as LICENCE_INVALID.
                Library.initialise();
                try {
                	// Report the API instance to the server.
                    this.connection.setAddress( ApiInstanceProvider.getApiInstance().toString() );
                } catch( Library.LicenceException e ) {
                	// Connect anyway if the API instance cannot be obtained.
                	CLog.WarningPrintln("EventLoggerConnection: Failed to obtain API instance string, reason: " + e.getMessage());
                }

            	// The address is set only if the instance lookup succeeded; otherwise any address
            	// already on the connection is kept.
            	return this.connection.connect();
            }

        } catch( Library.LicenceException e ) {
            // Only a licence failure thrown by Library.initialise reaches this handler, because
            // the inner catch absorbs one from the instance lookup.
            throw new CConnectionException( CConnectionError.LICENCE_INVALID );

        } catch( Library.LibraryException e ) {
    		throw new CConnectionException( null, "Library initialisation failure." );
        }
	}

	/**
	 * Disconnects from the remote server.
	 *
	 * @exception com.ixdefen.comms.CConnectionException
	 *  The connection could not be closed.
	 */
	public void Disconnect() throws CConnectionException {
		this.connection.disconnect();
	}

    /**
     * Adds a listener for LBN Connection feedback and events.
     *
     * Every listener receives {@link ILocalBankNodeService#OnConnect} and {@link ILocalBankNodeService#OnConnectionLost()}
     * callbacks.  A listener that is also an instance of {@link IConnectionListener} additionally receives
     * {@link IConnectionListener#OnDisconnect} callbacks.
     *
     * @param listener  an instance to receive LBN state events.
     */
    public void AddListener( ILocalBankNodeService listener ) {
        // A null listener is ignored without any error.
        if( listener != null ) {
            synchronized( this.lock ) {
                this.listeners.put( listener, listener );

                if( listener instanceof IConnectionListener ) {
                    this.connectionListeners.put( listener, listener );
                }
            }
        }
    }

    /**
     * Removes a listener for LBN Connection feedback and events.
     *
     * @param listener  the instance to remove.
     */
    public void RemoveListener( ILocalBankNodeService listener ) {
        synchronized( this.lock ) {
            this.listeners.remove( listener );
            // Removing a listener that was never added, or is not an IConnectionListener, has no
            // effect.
            this.connectionListeners .remove( listener );
        }
    }

	/**
	 * Sends an event to the remote event logger.
	 *
	 * @param message   the message to log.
	 * @throws CConnectionException
	 */
	public void LogEvent( String message ) throws CConnectionException {
		// The event text is appended as is after the "LOGEVENTV," prefix, so commas inside it are
		// not escaped.
		send( "LOGEVENTV," + message );
	}

	private void send( String message ) throws CConnectionException {
        this.connection.sendMessage( message );
	}

	private void clearListeners() {
		synchronized( this.lock ) {
            this.listeners.clear();
			this.connectionListeners.clear();
        }
    }

    private static CUserInfo defaultUserInfo() {
		// The arguments are property names, not the credentials themselves.
		return CUserInfo.Parse( "com.ixdefen.lbn.user", "com.ixdefen.lbn.pwd" );
    }

    private static CLoginInfo defaultLoginInfo() {
		// Use the events specific encryption setting.
    	final CPasswordEncryptionType pwdEncryption =
    			CPasswordEncryptionType.Parse(
						CLBNProperties.GetStringProperty( "com.ixdefen.lbn.event.pwd.encryption"
														, CPasswordEncryptionType.STANDARD.toString() ));
		// The chosen encryption type is logged; the default is STANDARD when the property is
		// absent.
		CLog.InfoPrintln( "Using com.ixdefen.lbn.event.pwd.encryption:[" + pwdEncryption + "]");

		return new CLoginInfo(   false
								, false
								, pwdEncryption
								, null
								, "LBN"
								, CLBNProperties.GetStringPropertyApplicationName()
								, CLBNProperties.GetStringPropertyApplicationVersion() );
    }

    private static CConnectionInfo defaultConnectionInfo() {
		// Every argument except the last is a property name; the last comes from the
		// event-specific send_peer_info setting or the general one, whichever takes precedence.
		return CConnectionInfo.Parse( "com.ixdefen.lbn.event.resource"
									, "com.ixdefen.lbn.event.host"
									, "com.ixdefen.lbn.event.protocol"
									, "com.ixdefen.lbn.event.protocol.direct.port"
									, "com.ixdefen.lbn.event.protocol.direct.heartbeat.interval"
									, "com.ixdefen.lbn.event.protocol.direct.encryption"
									, "com.ixdefen.lbn.event.protocol.ahm.port"
									, "com.ixdefen.lbn.event.protocol.ahm.port.in"
									, "com.ixdefen.lbn.event.protocol.ahm.port.out"
									, "com.ixdefen.lbn.event.protocol.ahm.protocol.in"
									, "com.ixdefen.lbn.event.protocol.ahm.protocol.out"
									, "com.ixdefen.lbn.event.protocol.ahm.heartbeat.interval"
									, "com.ixdefen.lbn.event.protocol.ahm.encryption"
									, "com.ixdefen.lbn.event.initial_connection_attempts"
									, "com.ixdefen.lbn.event.reconnection_attempts"
									, "com.ixdefen.lbn.event.reconnect_interval"
                                    , CLBNProperties.getHighestPrecedenceSetting("com.ixdefen.lbn.event.send_peer_info",
                                                                        "com.ixdefen.lbn.send_peer_info"));
    }


	// -------------------------------------------------------------------------
    //  Connection event handlers
    //
    //  Pass events from the LBN connection on to the registered listeners.
	// -------------------------------------------------------------------------

	private class ConnectionEventHandler implements ConnectionListener {
		@Override
		public void OnDisconnect( ConnectionHandle connection, CConnectionError error ) {
			notifyDisconnect();
		}
		@Override
		public void OnConnect( ConnectionHandle connection ) {
			notifyConnect();
		}
		@Override
		public void OnConnectionLost( ConnectionHandle connection ) {
			try {
				// The connection is dropped before listeners are told, so a listener that
				// reconnects from OnConnectionLost starts from a disconnected state.
				Disconnect();
			} catch( CConnectionException e ) {
			}
			notifyConnectionLost();
		}
		private void notifyConnect() {
			final Hashtable local = new Hashtable();
			// The table is walked without taking the lock, so listeners added or removed during
			// notification may or may not be called.
			for( final Enumeration all = listeners.elements(); all.hasMoreElements(); ) {
				final ILocalBankNodeService listener = (ILocalBankNodeService)all.nextElement();
				local.put( listener, listener );

				// Each callback has its own catch, so one failing listener does not stop the rest
				// from being notified.
				try {
					listener.OnConnect();
				} catch( Exception e ) {
					CLog.ErrorPrintln( "Uncaught exception thrown within OnConnect() callback");
					CLog.ErrorPrintln( e.toString() );
				}
			}
		}
		private void notifyDisconnect() {
			final Hashtable local = new Hashtable();
			// Only listeners that implement IConnectionListener are iterated, which makes the cast
			// below always succeed.
			for( final Enumeration all = connectionListeners.elements(); all.hasMoreElements(); ) {
				final ILocalBankNodeService listener = (ILocalBankNodeService)all.nextElement();
				local.put( listener, listener );

				try {
 					((IConnectionListener)listener).OnDisconnect();
				} catch( Exception e ) {
					CLog.ErrorPrintln( "Uncaught exception thrown within OnDisconnect() callback");
					CLog.ErrorPrintln( e.toString() );
				}
			}
		}
		private void notifyConnectionLost() {
			final Hashtable local = new Hashtable();
			for( final Enumeration all = listeners.elements(); all.hasMoreElements(); ) {
				final ILocalBankNodeService listener = (ILocalBankNodeService)all.nextElement();
				local.put( listener, listener );

				try {
					listener.OnConnectionLost();
				} catch( Exception e ) {
					CLog.ErrorPrintln( "Uncaught exception thrown within OnConnectionLost() callback");
					CLog.ErrorPrintln( e.toString() );
				}
			}
		}
	}

	private class RemoteMessageHandler implements com.ixdefen.comms.MessageListener {
		@Override
		public void OnNewRemoteMessage( ConnectionHandle connection, String message ) {
			// Incoming messages are only written to the debug log at level 3 and never passed to
			// listeners.
			CLog.DebugPrintln( 3, "EventLoggerConnection: " + message );
		}
	}

}
