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
import com.ixdefen.lbn.spi.msg.CSPIMessage;
import com.ixdefen.lbn.spi.msg.CSPIMessageHeader;
import com.ixdefen.lbn.spi.record.CCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CDateInfoRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationRecord;
import com.ixdefen.lbn.spi.record.CDealRequestRecord;
import com.ixdefen.lbn.spi.record.CRequestedDealRecord;
import com.ixdefen.lbn.spi.record.ConfigGidLogsRecord;
import com.ixdefen.lbn.spi.record.ConfigGidOrdersRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataModificationResultRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataQueryRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataQueryResultRecord;
import com.ixdefen.lbn.spi.record.application_data.IApplicationDataModification;
import com.ixdefen.lbn.spi.record.modification.CDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.IModificationRecord;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryResultRecord;
import com.ixdefen.utils.CLog;
import com.ixdefen.utils.xml.CSAXtoNodeParser;
import com.ixdefen.utils.xml.CXMLNode;

import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Connection to a Local Bank Node: a subscriber connection and a publisher connection, both
 * logged in with the same extra login XML. Requests go out on the publisher; messages from either
 * are parsed and passed to the registered listeners, or to the requester of the request they
 * answer, on a pool of dispatcher threads.
 */
public class CLocalBankNodeConnectionEx {

	// -------------------------------------------------------------------------
	//  Private data
	// -------------------------------------------------------------------------

	/**
	 * SAX1 parser the incoming message text is read with.
	 */
	private static final String XML_PARSER = "org.xml.sax.helpers.XMLReaderAdapter";

	/**
	 * Workers delivering callbacks. More than one, because a listener may block in a callback
	 * until another answer arrives.
	 */
	private static final int DISPATCHER_THREADS = 4;

	/**
	 * Requests that may wait for their answers at once; a further request blocks until one is
	 * answered.
	 */
	private static final int MAX_OUTSTANDING_REQUESTS = 1000;

	/**
	 * Counts the instances, to tell their dispatcher threads apart.
	 */
	private static int instances = 0;

	private final String id;

	private Connection subscriber;

	private Connection publisher;

	private CConnectionInfo publisherInfo;

	private CUserInfo publisherUser;

	private String extraXML;

	private CSAXtoNodeParser parser;

	private DispatcherPool dispatcher;

	private RequestTracker tracker = new RequestTracker( MAX_OUTSTANDING_REQUESTS );

	private int lastRequestId = 0;

	/**
	 * Guards the two listener tables and the request id counter.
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

    /**
     * The requester of every request not answered yet, by request id.
     */
    private Hashtable requesters = new Hashtable();

    /**
     * Query results whose header said more records follow, by request id, holding the rows of
     * the pages received so far.
     */
    private Hashtable pages = new Hashtable();

	// -------------------------------------------------------------------------
	//  Construction
	// -------------------------------------------------------------------------

	public CLocalBankNodeConnectionEx() {
		synchronized( CLocalBankNodeConnectionEx.class ) {
			this.id = "LBN" + ( ++instances );
		}
	}

	/**
	 * Makes the deal modifications of a modification transaction carry their index, so the result
	 * of a transaction acknowledges each of them by number. Applies to all connections and cannot
	 * be turned off.
	 */
	public static void UseExtendedModificationResultFormat() {
		SpiRecordXml.markInitialised();
	}

	// -------------------------------------------------------------------------
	//  Public methods
	// -------------------------------------------------------------------------

	/**
	 * XML merged into the client element of the login of both connections; takes effect at the
	 * next Connect.
	 */
	public void SetExtraXML( String extraXML ) {
		this.extraXML = extraXML;
	}

	/**
	 * Connects and logs in the subscriber and then the publisher, and returns once both logins have
	 * passed. If either fails, whatever was connected is disconnected again.
	 *
	 * @exception com.ixdefen.comms.CConnectionException
	 *  If a connection cannot be established, carrying the login error.
	 */
	public void Connect( CConnectionInfo subscriberInfo, CUserInfo subscriberUser,
			CConnectionInfo publisherInfo, CUserInfo publisherUser ) throws CConnectionException {
		synchronized( this ) {
			try {
				this.parser = new CSAXtoNodeParser( XML_PARSER );
			} catch( Exception e ) {
				throw new CConnectionException( null, "XML parser unavailable: " + e );
			}
			this.dispatcher = new DispatcherPool( this.id, DISPATCHER_THREADS );
			this.publisherInfo = publisherInfo;
			this.publisherUser = publisherUser;

			final CLoginInfo login = new CLoginInfo( true
													, false
													, CPasswordEncryptionType.Parse(
															CLBNProperties.GetStringProperty( "com.ixdefen.lbn.pwd.encryption"
																							, CPasswordEncryptionType.STANDARD.toString() ))
													, this.extraXML
													, "LBN"
													, CLBNProperties.GetStringPropertyApplicationName()
													, CLBNProperties.GetStringPropertyApplicationVersion() );
			try {
				this.subscriber = open( subscriberInfo, subscriberUser, login );
				this.publisher = open( publisherInfo, publisherUser, login );
			} catch( CConnectionException e ) {
				try {
					Disconnect();
				} catch( CConnectionException ignored ) {
				}
				throw e;
			}
		}
	}

	/**
	 * Disconnects both connections and forgets the requests not answered yet.
	 *
	 * @exception com.ixdefen.comms.CConnectionException
	 *  A connection could not be closed.
	 */
	public void Disconnect() throws CConnectionException {
		final Connection subscriber = this.subscriber;
		final Connection publisher = this.publisher;
		this.subscriber = null;
		this.publisher = null;
		try {
			if( subscriber != null ) {
				subscriber.disconnect();
			}
		} finally {
			try {
				if( publisher != null ) {
					publisher.disconnect();
				}
			} finally {
				this.requesters.clear();
				this.pages.clear();
				this.tracker.clear();
				if( this.dispatcher != null ) {
					this.dispatcher.shutdown();
				}
			}
		}
	}

    /**
     * Adds a listener for LBN Connection feedback and events. A listener receives the callbacks of
     * every listener interface it implements.
     *
     * @param listener  an instance to receive LBN state events.
     */
    public void AddListener( ILocalBankNodeService listener ) {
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
            this.connectionListeners.remove( listener );
        }
    }

	/**
	 * Sends a deal modification or a modification transaction; the result goes to the requester's
	 * OnDealModificationResult with the returned id.
	 */
	public int SendModificationRequest( IDealModifier requester, IModificationRecord modification ) throws CConnectionException {
		final int requestId = register( requester );
		return send( requestId, message( "modification", requestId, (ISPIDataRecord)modification ) );
	}

	/**
	 * Sends a query; the result, with the rows of all its pages, goes to the requester's
	 * OnQueryResult with the returned id.
	 */
	public int SendQuery( IQuerySubmitter requester, CQueryRecord query ) throws CConnectionException {
		final int requestId = register( requester );
		return send( requestId, message( "query", requestId, query ) );
	}

	/**
	 * Requests one deal; it goes to the requester's OnDealRecord with the returned id.
	 */
	public int RequestDeal( IDealRequester requester, CDealRequestRecord request ) throws CConnectionException {
		final int requestId = register( requester );
		return send( requestId, message( "deal_request", requestId, request ) );
	}

	/**
	 * Asks for the user's personal data matching the query; the entries go to the requester with
	 * the returned id.
	 */
	public int SendApplicationDataQuery( IApplicationDataQuerySubmitter requester, ApplicationDataQueryRecord query ) throws CConnectionException {
		final int requestId = register( requester );
		return send( requestId, message( "personal_data", requestId, SpiRecordXml.viewPersonalDataXml( query, requestId ) ) );
	}

	/**
	 * Inserts, updates or deletes an entry of the user's personal data; the outcome goes to the
	 * requester with the returned id.
	 */
	public int SendApplicationDataModification( IApplicationDataModifier requester, IApplicationDataModification modification ) throws CConnectionException {
		final int requestId = register( requester );
		return send( requestId, message( "personal_data", requestId, SpiRecordXml.modificationToXml( modification, requestId ) ) );
	}

	// -------------------------------------------------------------------------
	//  Private methods
	// -------------------------------------------------------------------------

	private Connection open( CConnectionInfo info, CUserInfo user, CLoginInfo login ) throws CConnectionException {
		final Connection connection = new ClientConnection( info, user, login );
		connection.setConnectionListener( new ConnectionEventHandler() );
		connection.setMessageListener( new RemoteMessageHandler() );
		connection.connect();
		// The login has changed the password: later logins with this user send the new one.
		if( user.NewPassword() != null ) {
			user.setPasswordToNewPassword();
		}
		return connection;
	}

	/**
	 * Takes a fresh request id, waiting while too many requests are outstanding, and keeps the
	 * requester for the answer.
	 */
	private int register( ILocalBankNodeService requester ) {
		final int requestId;
		synchronized( this.lock ) {
			requestId = ++this.lastRequestId;
		}
		this.tracker.track( requestId, null );
		this.requesters.put( Integer.valueOf( requestId ), requester );
		return requestId;
	}

	/**
	 * Removes the requester of an answered request; null if the id is unknown.
	 */
	private ILocalBankNodeService answered( Integer requestId ) {
		if( requestId == null ) {
			return null;
		}
		this.tracker.untrack( requestId.intValue(), null );
		return (ILocalBankNodeService)this.requesters.remove( requestId );
	}

	private String message( String type, int requestId, ISPIDataRecord record ) {
		final CSPIMessage message = new CSPIMessage();
		message.m_strMessageId = type;
		message.m_oHeader = new CSPIMessageHeader();
		message.m_oHeader.m_strSourceId = this.publisherUser == null ? null : this.publisherUser.Username();
		message.m_oHeader.m_strTargetId = this.publisherInfo == null ? null : this.publisherInfo.Resource();
		message.m_oHeader.m_tblParameters.put( "request_id", Integer.toString( requestId ) );
		message.m_oDataPayload = record;
		return SpiRecordXml.serializeMessage( message );
	}

	/**
	 * A message around record XML that is written with the request id in it rather than from a
	 * record object.
	 */
	private String message( String type, int requestId, String recordXml ) {
		final String empty = message( type, requestId, (ISPIDataRecord)null );
		final int at = empty.indexOf( "<data>" ) + "<data>".length();
		return empty.substring( 0, at ) + recordXml + empty.substring( at );
	}

	private int send( int requestId, String message ) throws CConnectionException {
		try {
			final Connection publisher = this.publisher;
			if( publisher == null ) {
				throw new CConnectionException( CConnectionError.NOT_CONNECTED );
			}
			publisher.sendMessage( message );
		} catch( CConnectionException e ) {
			answered( Integer.valueOf( requestId ) );
			throw e;
		}
		return requestId;
	}

	/**
	 * Adds the rows of a query result page to the earlier pages of the same request. Returns the
	 * whole result once the header says no more records follow, else null.
	 */
	private CQueryResultRecord addPage( Integer requestId, CQueryResultRecord page ) {
		synchronized( this.pages ) {
			CUpdatableQueryResultRecord result = requestId == null ? null : (CUpdatableQueryResultRecord)this.pages.remove( requestId );
			if( result == null ) {
				result = new CUpdatableQueryResultRecord();
			}
			result.Error( page.Error() );
			result.setPagingInfo( page.getPagingInfo() );
			for( final Enumeration rows = page.Records(); rows.hasMoreElements(); ) {
				result.AddRecord( toRow( (CXMLNode)rows.nextElement() ) );
			}
			if( requestId != null && page.Error() == 0
					&& page.getPagingInfo() != null && page.getPagingInfo().isMoreRecords() ) {
				this.pages.put( requestId, result );
				return null;
			}
			return result.getImmutableInstance();
		}
	}

	/**
	 * A deal row becomes its CDealRecord; any other row a Vector of the text of its fields, or of
	 * its own text when it has no fields.
	 */
	private static Object toRow( CXMLNode node ) {
		if( node.Name().equals( "deal" ) ) {
			return SpiRecordXml.parseRecord( node );
		}
		final Vector values = new Vector();
		if( node.NumChildren() == 0 ) {
			values.addElement( node.Value() );
		}
		for( final Enumeration fields = node.Children(); fields.hasMoreElements(); ) {
			values.addElement( ( (CXMLNode)fields.nextElement() ).Value() );
		}
		return values;
	}

	/**
	 * Passes an answer to its requester, and anything else to every listener.
	 */
	private void dispatch( Integer requestId, ISPIDataRecord record ) {
		if( record instanceof CDealModificationResultRecord || record instanceof CQueryResultRecord
				|| record instanceof CRequestedDealRecord ) {
			deliver( answered( requestId ), requestId, record );
		} else if( record instanceof ApplicationDataQueryResultRecord ) {
			final Integer submitId = ( (ApplicationDataQueryResultRecord)record ).SubmitId();
			deliver( answered( submitId ), submitId, record );
		} else if( record instanceof ApplicationDataModificationResultRecord ) {
			final Integer submitId = ( (ApplicationDataModificationResultRecord)record ).SubmitId();
			deliver( answered( submitId ), submitId, record );
		} else {
			final Vector local;
			synchronized( this.lock ) {
				local = new Vector( this.listeners.values() );
			}
			for( final Enumeration all = local.elements(); all.hasMoreElements(); ) {
				deliver( (ILocalBankNodeService)all.nextElement(), requestId, record );
			}
		}
	}

	/**
	 * Calls the listener's callback for the record, if it implements the matching interface.
	 */
	private static void deliver( ILocalBankNodeService listener, Integer requestId, ISPIDataRecord record ) {
		if( listener == null ) {
			CLog.WarningPrintln( "CLocalBankNodeConnectionEx: no requester for answer " + requestId );
			return;
		}
		try {
			if( record instanceof ConfigGidLogsRecord && listener instanceof IConfigListener ) {
				( (IConfigListener)listener ).OnConfigGidLogs( (ConfigGidLogsRecord)record );
			} else if( record instanceof ConfigGidOrdersRecord && listener instanceof IConfigListener ) {
				( (IConfigListener)listener ).OnConfigGidOrders( (ConfigGidOrdersRecord)record );
			} else if( record instanceof CDateInfoRecord && listener instanceof IDateInfoListener ) {
				( (IDateInfoListener)listener ).OnDateInfo( (CDateInfoRecord)record );
			} else if( record instanceof CCloseOfDayRecord && listener instanceof ICloseOfDayListener ) {
				( (ICloseOfDayListener)listener ).OnCloseOfDay( (CCloseOfDayRecord)record );
			} else if( record instanceof CDealNotificationRecord && listener instanceof IDealListener ) {
				( (IDealListener)listener ).OnDealNotification( (CDealNotificationRecord)record );
			} else if( record instanceof CDealModificationResultRecord && listener instanceof IDealModifier ) {
				( (IDealModifier)listener ).OnDealModificationResult( requestId.intValue(), (CDealModificationResultRecord)record );
			} else if( record instanceof CQueryResultRecord && listener instanceof IQuerySubmitter ) {
				( (IQuerySubmitter)listener ).OnQueryResult( requestId.intValue(), (CQueryResultRecord)record );
			} else if( record instanceof CRequestedDealRecord && listener instanceof IDealRequester ) {
				( (IDealRequester)listener ).OnDealRecord( requestId.intValue(), (CRequestedDealRecord)record );
			} else if( record instanceof ApplicationDataQueryResultRecord && listener instanceof IApplicationDataQuerySubmitter ) {
				final ApplicationDataQueryResultRecord result = (ApplicationDataQueryResultRecord)record;
				if( result.Pass() ) {
					( (IApplicationDataQuerySubmitter)listener ).OnApplicationDataQueryPass( requestId.intValue(), result.QueryResults() );
				} else {
					( (IApplicationDataQuerySubmitter)listener ).OnApplicationDataQueryFail( requestId.intValue(), result.FailReason() );
				}
			} else if( record instanceof ApplicationDataModificationResultRecord && listener instanceof IApplicationDataModifier ) {
				final ApplicationDataModificationResultRecord result = (ApplicationDataModificationResultRecord)record;
				if( result.Pass() ) {
					( (IApplicationDataModifier)listener ).OnApplicationDataModificationPass( requestId.intValue() );
				} else {
					( (IApplicationDataModifier)listener ).OnApplicationDataModificationFail( requestId.intValue(), result.FailReason() );
				}
			}
		} catch( Exception e ) {
			CLog.ErrorPrintln( "Uncaught exception thrown within callback for " + record.getClass().getName() );
			CLog.ErrorPrintln( e.toString() );
		}
	}


	// -------------------------------------------------------------------------
    //  Connection event handlers
    //
    //  Pass events from the LBN connections on to the registered listeners.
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
				// The other connection is dropped too, so a listener that reconnects from
				// OnConnectionLost starts from a disconnected state.
				Disconnect();
			} catch( CConnectionException e ) {
			}
			notifyConnectionLost();
		}
		private void notifyConnect() {
			for( final Enumeration all = snapshot( listeners ); all.hasMoreElements(); ) {
				final ILocalBankNodeService listener = (ILocalBankNodeService)all.nextElement();
				try {
					listener.OnConnect();
				} catch( Exception e ) {
					CLog.ErrorPrintln( "Uncaught exception thrown within OnConnect() callback");
					CLog.ErrorPrintln( e.toString() );
				}
			}
		}
		private void notifyDisconnect() {
			for( final Enumeration all = snapshot( connectionListeners ); all.hasMoreElements(); ) {
				final ILocalBankNodeService listener = (ILocalBankNodeService)all.nextElement();
				try {
 					((IConnectionListener)listener).OnDisconnect();
				} catch( Exception e ) {
					CLog.ErrorPrintln( "Uncaught exception thrown within OnDisconnect() callback");
					CLog.ErrorPrintln( e.toString() );
				}
			}
		}
		private void notifyConnectionLost() {
			for( final Enumeration all = snapshot( listeners ); all.hasMoreElements(); ) {
				final ILocalBankNodeService listener = (ILocalBankNodeService)all.nextElement();
				try {
					listener.OnConnectionLost();
				} catch( Exception e ) {
					CLog.ErrorPrintln( "Uncaught exception thrown within OnConnectionLost() callback");
					CLog.ErrorPrintln( e.toString() );
				}
			}
		}
		private Enumeration snapshot( Hashtable table ) {
			synchronized( lock ) {
				return new Vector( table.values() ).elements();
			}
		}
	}

	private class RemoteMessageHandler implements com.ixdefen.comms.MessageListener {
		@Override
		public void OnNewRemoteMessage( ConnectionHandle connection, String message ) {
			CLog.DebugPrintln( 3, "CLocalBankNodeConnectionEx: " + message );
			try {
				final CXMLNode node = parser.ParseMsg( new StringReader( message ) );
				if( node == null ) {
					CLog.ErrorPrintln( "CLocalBankNodeConnectionEx: unreadable message ignored" );
					return;
				}
				final CSPIMessage parsed = SpiRecordXml.parseMessage( node );
				final String id = parsed.m_oHeader == null ? null : (String)parsed.m_oHeader.m_tblParameters.get( "request_id" );
				final Integer requestId = id == null ? null : Integer.valueOf( id );
				ISPIDataRecord record = parsed.m_oDataPayload;
				if( record instanceof CQueryResultRecord ) {
					// Pages are joined here, in the order they arrive, before any worker sees them.
					record = addPage( requestId, (CQueryResultRecord)record );
				}
				if( record != null ) {
					final ISPIDataRecord received = record;
					dispatcher.execute( new Runnable() {
						@Override
						public void run() {
							dispatch( requestId, received );
						}
					} );
				}
			} catch( RuntimeException e ) {
				CLog.ExceptionPrintln( "CLocalBankNodeConnectionEx: message ignored", e );
			}
		}
	}

}
