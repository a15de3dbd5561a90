/*
 * Wraps a connection handle made by a shared handler factory and adds a threaded connect with an
 * optional timeout, an XML login handshake, and retry logic driven by counts taken from the
 * connection info. connect resets state and calls doConnect, which starts a ConnectUserThread and
 * then polls until some thread sets m_bConnectFinished. That thread builds a ConnectionConfig,
 * opens the handle, sends a login element and waits on m_oLoginLock for the login_pass or
 * login_fail node that ConnectionCallbacks.onMessage2 stores. When the handle reports closure,
 * notifyClose either starts a fresh ConnectUserThread, reports the loss, or marks connecting as
 * finished. All other messages go to the MessageListener, and connect and disconnect events go to
 * the ConnectionListener.
 */
package com.fx.comms;

import com.fx.ssl.DefaultSslHandler;
import com.fx.util.PasswordObfuscator;
import com.fx.xml.parser.XmlNode;
import com.ixdefen.comms.CConnectionError;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.comms.CConnectionInfo;
import com.ixdefen.comms.CConnectionType;
import com.ixdefen.comms.CEncryptionType;
import com.ixdefen.comms.CLoginInfo;
import com.ixdefen.comms.CPasswordEncryptionType;
import com.ixdefen.comms.CTransferProtocol;
import com.ixdefen.comms.CUserInfo;
import com.ixdefen.comms.ConnectionHandle;
import com.ixdefen.comms.ConnectionListener;
import com.ixdefen.comms.MessageListener;
import com.ixdefen.utils.CLog;
import com.ixdefen.utils.LicenceCipher;
import com.ixdefen.utils.LicenceLogger;
import com.ixdefen.utils.LogLevel;
import com.ixdefen.utils.system.CSystemProperties;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public final class ResourceConnection
        implements Connection, ConnectionHandle {
    /**
     * One factory is shared by every instance, and each connect attempt creates its handle here.
     * The static block sets its level to 5 before any instance exists.
     */
    private static HandlerFactory handlerFactory = new HandlerFactory();
    /**
     * Records, across all instances, each registry key already registered with the factory. A key
     * is therefore registered once for the life of the class, with the listener of whichever
     * instance met it first.
     */
    private static Hashtable seenRegistryKeys = new Hashtable();
    /**
     * Shared SSL handlers; createConnectionConfig picks the trusting one when SSLTrusting() is
     * set, and the default one otherwise.
     */
    private static SslHandler sslHandler = new DefaultSslHandler();
    private static SslHandler trustingSslHandler = new TrustingSslHandler();

    private CConnectionInfo m_oConnectionInfo;
    private CUserInfo m_oUserInfo;
    private CLoginInfo m_oLoginInfo;

    /**
     * Created by the connect thread through handlerFactory. It is null before the first attempt
     * and again after closeConnection, and sendMessage2 and sendLogin check for that.
     */
    private Connection m_oConnectionHandle;
    /**
     * The current connect thread. notifyClose replaces it with a new thread for each retry, so
     * doConnect and closeConnection always act on the latest attempt.
     */
    private ConnectUserThread m_thdConnect;

    private MessageListener m_oHandler;
    private ConnectionListener m_oService;

    /**
     * These flags and counters are volatile because the connect thread and the handle's callback
     * threads write them, while doConnect reads them in a polling loop. m_bInitial selects which
     * retry counter notifyClose uses; m_bNoRecon stops retries; m_bClosing suppresses all close
     * handling after a deliberate close.
     */
    private volatile int m_nReconnectAttemptsLeft = 0;
    private volatile int m_nInitialAttemptsLeft = 0;
    private volatile boolean m_bInitial = true;
    private volatile boolean m_bNoRecon = false;
    /**
     * doConnect stays in its 500 ms polling loop until this becomes true. It is set on success, on
     * errors that end retrying, and when notifyClose runs out of initial attempts.
     */
    private volatile boolean m_bConnectFinished = false;
    private volatile boolean m_bConnected = false;
    private volatile boolean m_bClosing = false;

    private String m_authenticationString = null;
    /**
     * Defaults only; the full constructor overwrites all three from the connection info. For
     * example, ReconnectInterval() of 10 gives 10000 ms between retries.
     */
    private long m_nReconnectInterval_Seconds = 10;
    private long m_nReconnectInterval_Millis = m_nReconnectInterval_Seconds * 1000;
    /**
     * Delay before the first retry after a connection that had succeeded drops. A value of 0 means
     * that retry starts at once, without the wait loop.
     */
    private long m_nFirstReconnectInterval_Millis = 0;

    /**
     * Monitor for the delay a retry thread waits before connecting; stopThread notifies it to cut
     * the delay short.
     */
    private Object m_oWaitLock = new Object();
    /**
     * Guards the login handshake. The connect thread waits on it for a reply; onMessage2,
     * notifyClose and stopThread notify it.
     */
    private Object m_oLoginLock;
    /**
     * The login_pass or login_fail node that onMessage2 captured. connectUser clears it at the end
     * of every attempt, and resetConnectionState clears it too, so a stale reply can never satisfy
     * a later attempt.
     */
    private XmlNode m_oLoginXMLNode;

    /**
     * Only the single-argument constructor sets this to false. The connect thread then sends no
     * login and treats a handle that is still connected after 100 ms as success.
     */
    private boolean m_bUsesLoginHandshake = true;
    /**
     * Set only after a successful login. It is cleared by notifyClose (handshake mode) and by
     * closeConnection, so getLoginPassInfo returns null whenever no login is in force.
     */
    private LoginPassInfo m_oLoginPassInfo;
    private final LicenceLogger logger;
    
    private final String newAuthenProperty = "com.ixdefen.api.login.new_authen";
    private boolean useNewAuthen         = false;
    
    static {
        // The constructor repeats this set-up if the static field has somehow become null.
        handlerFactory.setLevel( 5 );
    }

    /**
     * Used when no login is needed. Placeholder credentials satisfy the null check in the full
     * constructor, and the handshake flag is cleared only after that constructor has run.
     */
    protected ResourceConnection( CConnectionInfo _oConnectionInfo ) {
        this( _oConnectionInfo,
                new CUserInfo( "username_not_used", "password_not_used" ) );
        m_bUsesLoginHandshake = false;
    }

    protected ResourceConnection( CConnectionInfo _oConnectionInfo,
                                CUserInfo _oUserInfo ) {
        // Default login info: the two boolean flags as given and STANDARD password encryption.
        this( _oConnectionInfo, _oUserInfo,
                new CLoginInfo( true, false, CPasswordEncryptionType.STANDARD ) );
    }

    protected ResourceConnection( CConnectionInfo _oConnectionInfo,
                                CUserInfo _oUserInfo,
                                CLoginInfo _oLoginInfo ) {
        // The logger is named after the username, or "" when the user info is null; the next
        // constructor then rejects that null.
        this(  new LicenceLogger( _oUserInfo != null ? _oUserInfo.Username() : "", "" ),  _oConnectionInfo, _oUserInfo, _oLoginInfo );
    }
    
    
    
    protected ResourceConnection( LicenceLogger loggerInstance,
           CConnectionInfo _oConnectionInfo,
            CUserInfo _oUserInfo,
            CLoginInfo _oLoginInfo ) {
        // The logger is assigned before the null check so that the entry message is logged even
        // when the arguments are rejected.
        logger = loggerInstance;
        logger.log( LogLevel.DEBUG, "CJCResourceConnection.<init>", "Entered" );
        if ( _oConnectionInfo == null ||
                _oUserInfo == null || _oLoginInfo == null ) {
            throw new IllegalArgumentException(
                    "null argument supplied for Connection information" );
        }

        // The static field is not final, so it is rebuilt with the same level 5 if it is found to
        // be null.
        if ( handlerFactory == null ) {
            handlerFactory = new HandlerFactory();
            handlerFactory.setLevel( 5 );
        }
        
        // New-style password encoding needs both conditions: the user info must not force default
        // authentication, and the property must be true (the default is false).
        this.useNewAuthen = !_oUserInfo.isAlwaysDefaultAuthen() && CSystemProperties.GetBooleanProperty( newAuthenProperty, false );
               
        m_oConnectionInfo = _oConnectionInfo;
        // Both retry budgets start full. resetConnectedState and resetConnectionState refill them
        // the same way later.
        m_nReconnectAttemptsLeft = m_oConnectionInfo.ReconnectionAttempts();
        m_nInitialAttemptsLeft = m_oConnectionInfo.InitialConnectionAttempts();

        m_nReconnectInterval_Seconds = m_oConnectionInfo.ReconnectInterval();
        m_nReconnectInterval_Millis = m_nReconnectInterval_Seconds * 1000;

        // Seconds are multiplied by 1000L so that the product is computed as a long.
        m_nFirstReconnectInterval_Millis = m_oConnectionInfo.FirstReconnectInterval() * 1000L;

        m_oUserInfo = _oUserInfo;
        m_oLoginInfo = _oLoginInfo;

        m_oLoginXMLNode = null;
        m_oLoginLock = new Object();

    }

    /**
     * Called by the connect thread once a login is accepted, or once a handshake-free handle is
     * open. It refills both retry budgets so that a later drop starts with the full count, leaves
     * the initial phase so notifyClose uses the reconnect counter, and releases doConnect.
     * OnConnect then runs on the connect thread, after every flag has been set.
     */
    private void resetConnectedState() {
        logger.log( LogLevel.DEBUG, "CJCResourceConnection.SetConnectedParameters", "Entered" );

        m_nReconnectAttemptsLeft = m_oConnectionInfo.ReconnectionAttempts();
        m_nInitialAttemptsLeft = m_oConnectionInfo.InitialConnectionAttempts();
        m_bInitial = false;
        m_bConnectFinished = true;
        m_bNoRecon = false;
        m_bConnected = true;

        if ( m_oService != null ) {
            logger.log( LogLevel.DEBUG, "CJCResourceConnection.SetConnectedParameters",
                    "About to call OnConnect" );
            m_oService.OnConnect( this );
            logger.log( LogLevel.DEBUG, "CJCResourceConnection.SetConnectedParameters",
                    "Returned from OnConnect" );
        }
    }

    /**
     * Called by connect before each fresh attempt, so a reused instance starts in the initial
     * phase with full budgets and without a stale login reply. m_bConnected is not touched here;
     * closeConnection clears it.
     */
    private void resetConnectionState() {
        m_bClosing = false;
        m_nReconnectAttemptsLeft = m_oConnectionInfo.ReconnectionAttempts();
        m_nInitialAttemptsLeft = m_oConnectionInfo.InitialConnectionAttempts();
        m_bInitial = true;
        m_bNoRecon = false;
        m_bConnectFinished = false;
        m_oLoginXMLNode = null;
    }

    /**
     * Receives every message that onMessage2 does not keep for the login handshake. While it is
     * null, those messages are logged and dropped.
     */
    protected final void setMessageHandler( MessageListener _oHandler ) {
        m_oHandler = _oHandler;
    }

    /**
     * Takes effect at the next login, because sendLogin reads m_oUserInfo each time it builds the
     * login string.
     */
    protected synchronized void setUserInfo( CUserInfo _oUserInfo ) {
        logger.log( LogLevel.INFO, "CJCResourceConnection.SetUserInfo", "Entered" );
        m_oUserInfo = _oUserInfo;
    }

    /**
     * This listener receives OnConnect, OnDisconnect and OnConnectionLost. Each call is skipped
     * while it is null.
     */
    protected final void setConnectionListener( ConnectionListener e ) {
        m_oService = e;
    }

    /**
     * When the string is non-null, buildLoginString adds it as an authentication_string child of
     * the login element.
     */
    protected void setAuthenticationString( String authenticationString ) {
        m_authenticationString = authenticationString;
    }

    /**
     * Non-null only between a successful login and the next close.
     */
    public LoginPassInfo getLoginPassInfo() {
        return m_oLoginPassInfo;
    }

    /**
     * Always resets state first, so that calling connect after an earlier failure or close starts
     * a new initial phase.
     */
    @Override
    public void connect() throws IOException {
        resetConnectionState();

        doConnect();
    }

    /**
     * Blocks the caller until the connection attempt, and any initial retries, are finished. A
     * wait time of 0 or less joins the connect thread with no limit. Otherwise it checks once per
     * second: with a wait time of 5, for example, it sleeps five times, interrupts a thread that
     * is still alive and throws. Retry threads that notifyClose starts can outlive the first
     * thread, so it then polls m_bConnectFinished every 500 ms before reading the result.
     */
    private synchronized void doConnect() throws IOException {
        logger.log( LogLevel.DEBUG, "CJCResourceConnection.DoConnect", "Entered" );
        m_thdConnect = new ConnectUserThread( this );
        m_thdConnect.start();

        try {
            int nConnectionTimeout_sec = m_oConnectionInfo.getConnectionWaitTime();

            if ( nConnectionTimeout_sec <= 0 ) {
                logger.log( LogLevel.DEBUG, "CJCResourceConnection.DoConnect",
                        "Wait for CUserConnectionThread" );
                m_thdConnect.join();
                logger.log( LogLevel.DEBUG, "CJCResourceConnection.DoConnect",
                        "CUserConnectionThread finished" );
            }
            else {
                // Wait for the specified length of time:
                logger.log( LogLevel.DEBUG, "CJCResourceConnection.DoConnect",
                        "Wait for CUserConnectionThread for " + nConnectionTimeout_sec +
                        " seconds" );
                // Counts whole seconds slept, so the limit has a resolution of one second and the
                // check can finish up to a second after the thread has ended.
                int seconds = 0;
                while ( m_thdConnect.isAlive() && seconds < nConnectionTimeout_sec ) {
                    Thread.sleep( 1000 );
                    seconds++;
                }

                // seconds >= limit tells a real timeout apart from a thread that ended during the
                // last sleep.
                if ( m_thdConnect.isAlive() && seconds >= nConnectionTimeout_sec ) {
                    logger.log( LogLevel.DEBUG, "CJCResourceConnection.DoConnect",
                            "CUserConnectionThread timeout" );
                    m_thdConnect.interrupt();
                    throw new IOException( "Calling m_thdConnect : connection timeout" );
                }

                logger.log( LogLevel.DEBUG, "CJCResourceConnection.DoConnect",
                        "CUserConnectionThread finished less than " + seconds +
                        " second(s)" );
            }

            // Wait until the connection thread reports that it has finished
            while ( m_bConnectFinished == false ) {
                Thread.sleep( 500 );
            }

            // Reads the error of the latest connect thread, which may be a retry thread that
            // notifyClose put in place. A null error means success.
            CConnectionError error = m_thdConnect.getError();
            if ( error != null ) {
                logger.log( LogLevel.DEBUG, "CJCResourceConnection.DoConnect",
                        "About to throw IOException" );
                throw new IOException( error.toString() );
            }
        }
        catch ( InterruptedException e ) {
            // An interrupt of the waiting caller closes the connection and its thread. A nonzero
            // close result is reported in the exception text.
            StringBuilder sb = new StringBuilder();
            sb.append( "Connection attempt interrupted" );

            if ( close() != 0 ) {
                sb.append(
                        " - a problem was encountered on trying to close the connection" );
            }

            throw new IOException( sb.toString() );
        }
        finally {
            logger.log( LogLevel.DEBUG, "CJCResourceConnection.DoConnect", "Leaving" );
        }
    }

    @Override
    public int close() {
        return closeConnection( true );
    }

    // Closes the connection handle, optionally stopping the connection thread as well.
    public int closeConnection( boolean _bAlsoCloseThread ) {
        logger.log( LogLevel.DEBUG, "CJCResourceConnection.close", "Entered" );
        // m_bClosing is set before the thread is stopped, so the close callback this triggers
        // makes notifyClose skip OnDisconnect and any reconnect. The join waits for the current
        // attempt to end; an interrupt during the join is ignored and the close goes on.
        if ( _bAlsoCloseThread ) {
            m_bClosing = true;

            if ( m_thdConnect != null ) {
                m_thdConnect.stopThread();
                try {
                    m_thdConnect.join();
                }
                catch ( InterruptedException ie ) {}
            }
        }

        // The return value is the handle's own close result, or 0 when there is no handle.
        int nResult = 0;
        if ( m_oConnectionHandle != null ) {
            logger.log( LogLevel.DEBUG, "CJCResourceConnection.close",
                    "About to close m_oConnectionHandle" );
            nResult = m_oConnectionHandle.close();

            m_oConnectionHandle = null;
        }
        m_bConnected = false;
        // Cleared so that getLoginPassInfo no longer reports the login after a close.
        m_oLoginPassInfo = null;
        logger.log( LogLevel.DEBUG, "CJCResourceConnection.close", "Leaving" );
        return nResult;
    }

    @Override
    public boolean isConnected() {
        return m_bConnected;
    }

    /**
     * Splits keys on '|' and registers each token not seen before by any instance. For example
     * "A|B|A" registers A and then B, and skips the second A. StringTokenizer drops empty tokens,
     * so "A||B" registers only A and B.
     */
    private static void registerRegistryKeys( String keys, RegistryCallbacks listener )
    throws RegistryException {
        StringTokenizer st = new StringTokenizer( keys, "|" );

        while ( st.hasMoreTokens() ) {
            String thisToken = st.nextToken();
            if ( seenRegistryKeys.get( thisToken ) == null ) {
                seenRegistryKeys.put( thisToken, thisToken );
                handlerFactory.registerKey( thisToken, listener );
            }
        }
    }

    /**
     * Builds a new config for each connect attempt from the owner's connection info. One
     * ConnectionCallbacks object serves as status handler, data type source and event sink. An
     * unknown connection type throws CConnectionException, which connectUser turns into a finished
     * attempt because no handle exists yet.
     */
    private static final ConnectionConfig createConnectionConfig( ResourceConnection resCon )
    throws CConnectionException {
        ConnectionConfig config = new ConnectionConfig();
        ConnectionCallbacks callbacks = resCon.new ConnectionCallbacks();

        config.setStatusHandler( callbacks );
        config.setDataTypeSource( callbacks );
        config.setEvents( callbacks );

        config.setResource( resCon.m_oConnectionInfo.Resource() );
        config.setHost( resCon.m_oConnectionInfo.Host() );
        config.setPort( resCon.m_oConnectionInfo.InPort() );
        config.setHeartbeatInterval( resCon.m_oConnectionInfo.HeartbeatInterval() );
        config.setSslEnabled( resCon.m_oConnectionInfo.SSLEnabled() );
        // For AHM and SOCKET_MUX, the SSL flag set from SSLEnabled() just above is replaced by the
        // inbound-protocol test.
        if ( resCon.m_oConnectionInfo.ConnectionType() == CConnectionType.AHM ||
                resCon.m_oConnectionInfo.ConnectionType() == CConnectionType.SOCKET_MUX ) {
            // For these connection types only the inbound protocol decides
            // whether SSL is used.
            config.setSslEnabled(
                    resCon.m_oConnectionInfo.InProtocol() == CTransferProtocol.SECURE );
        }

        // When socket mux is enabled, a TLS context is built: the trusting trust manager is used
        // if SSLTrusting() is set, and the default trust managers (null) otherwise. Proxies for
        // the configured host and port are looked up as well. Any failure is logged, and the
        // config goes on with whatever had been set up to that point.
        if ( resCon.m_oConnectionInfo.isSocketMuxEnabled() ) {
            try {
                SSLContext ctxt = SSLContext.getInstance( "TLS" );
                if ( resCon.m_oConnectionInfo.SSLTrusting() ) {
                    X509TrustManager[] trust = new X509TrustManager[] {
                        new TrustingTrustManager()
                    };
                    ctxt.init( null, trust, new SecureRandom() );
                }
                else {
                    ctxt.init( null, null, new SecureRandom() );
                }
                config.setSslContext( ctxt );

                config.setProxyEnabled( true );
                config.setProxies( findProxies( config ) );
            }
            catch ( Exception e ) {
                CLog.ExceptionPrintln(
                        "CJCResourceConnection: set SSLContext and proxy to ConnectionInfo",
                        e );
            }
        }

        // The handler is chosen after the SSL flag has reached its final value, which the
        // AHM/SOCKET_MUX override above may have changed.
        if ( config.isSslEnabled() ) {
            if ( resCon.m_oConnectionInfo.SSLTrusting() ) {
                config.setSslHandler( trustingSslHandler );
            }
            else {
                config.setSslHandler( sslHandler );
            }
        }

        config.setPreMuxIdUpdateUrl( resCon.m_oConnectionInfo.PreMuxIDUpdateURL() );

        config.setSendPeerInfo( resCon.m_oConnectionInfo.SendPeerInfo() );

        // A registry connection with a known host and port is described as a key. For example,
        // host "h", port 100, heartbeat 30 and encryption NONE give
        // "TYPE:SOCK_RAW,HOST:h,PORT:100,HB:30,ENC:TDES_112", because NONE takes the final else of
        // the ENC choice. Without a host or port, the key list from Registry() is registered
        // instead.
        if ( resCon.m_oConnectionInfo.ConnectionType() == CConnectionType.REGISTRY ) {
            if ( resCon.m_oConnectionInfo.Host() != null &&
                    resCon.m_oConnectionInfo.Host().length() > 0
                    && resCon.m_oConnectionInfo.InPort() != -1 ) {
                StringBuilder sb = new StringBuilder();

                sb.append( "TYPE:" );
                if ( resCon.m_oConnectionInfo.EncryptionType() ==
                        CEncryptionType.NONE ) {
                    sb.append( "SOCK_RAW" );
                }
                else {
                    sb.append( "SOCK_ENCRYPTED" );
                }

                sb.append( ",HOST:" );
                sb.append( resCon.m_oConnectionInfo.Host() );
                sb.append( ",PORT:" );
                sb.append( resCon.m_oConnectionInfo.InPort() );
                sb.append( ",HB:" );
                sb.append( resCon.m_oConnectionInfo.HeartbeatInterval() );

                sb.append( ",ENC:" );
                if ( resCon.m_oConnectionInfo.EncryptionType() ==
                        CEncryptionType.DES ) {
                    sb.append( "DES" );
                }
                else if ( resCon.m_oConnectionInfo.EncryptionType() ==
                        CEncryptionType.TRIPLE_DES_168 ) {
                    sb.append( "TDES" );
                }
                else {
                    sb.append( "TDES_112" );
                }

                RegistryListener rl = resCon.new RegistryListener();
                // Registration runs while this thread holds the listener's monitor. onRegistryOpen
                // takes the same monitor before its notify, so a call from another thread blocks
                // until registration returns.
                synchronized ( rl ) {
                    try {
                        registerRegistryKeys( sb.toString(), rl );
                    }
                    catch ( RegistryException e ) {
                        // A registration failure is only printed; the config is still returned
                        // with the registry enabled.
                        e.printStackTrace();
                    }
                }
            }
            else {
                try {
                    RegistryListener rl = resCon.new RegistryListener();
                    registerRegistryKeys( resCon.m_oConnectionInfo.Registry(), rl );
                }
                catch ( RegistryException e ) {
                    e.printStackTrace();
                }
            }
            // The registry now supplies the endpoint, so the direct host and port are cleared and
            // SCS is switched off.
            config.setRegistryEnabled( true );
            config.setHost( null );
            config.setPort( -1 );
            config.setScsEnabled( false );
        }
        else if ( resCon.m_oConnectionInfo.ConnectionType() == CConnectionType.AHM ) {
            config.setScsEnabled( true );
            config.setAhmEnabled( true );
            // Maps the encryption type to the integer code the config uses; code 0 also switches
            // encryption off.
            int scsType = encryptionTypeCode(
                    resCon.m_oConnectionInfo.EncryptionType() );
            config.setEncrypted( scsType == 0 ? false : true );
            config.setEncryptionType( scsType );

            // A mux ID, when present, is encoded by MuxIdCodec before it is stored, and it enables
            // mux-ID mode.
            String talienID = resCon.m_oConnectionInfo.AHMMuxID();
            if ( talienID != null ) {
                config.setMuxId( MuxIdCodec.encode( talienID ) );
                config.setMuxIdEnabled( true );
                if ( resCon.m_oConnectionInfo.PreMuxIDUpdateURL() != null ) {
                    config.setPreMuxIdUpdateUrl(
                            resCon.m_oConnectionInfo.PreMuxIDUpdateURL() );
                }
            }
        }
        else if ( resCon.m_oConnectionInfo.ConnectionType() ==
                CConnectionType.DIRECT_RESOURCE ) {
            // A direct resource connection sends no resource name.
            config.setResource( (String)null );
            config.setScsEnabled( false );
        }
        else if ( resCon.m_oConnectionInfo.ConnectionType() ==
                CConnectionType.DIRECT_SCS ) {
            config.setScsEnabled( true );
            int scsType = encryptionTypeCode(
                    resCon.m_oConnectionInfo.EncryptionType() );
            config.setEncrypted( scsType == 0 ? false : true );
            config.setEncryptionType( scsType );
        }
        else if ( resCon.m_oConnectionInfo.ConnectionType() ==
                CConnectionType.SOCKET_MUX ) {
            CLog.InfoPrintln(
                    "CJCResourceConnection.SetConnectionInfo: using socket_mux" );
        }
        else {
            throw new CConnectionException( CConnectionError.CONNECTION_ERROR,
                    "Connection type is unknown" );
        }

        return config;
    }

    /**
     * Asks the default ProxySelector about an https URL built from the config's host and port. It
     * returns null, meaning connect directly, when there is no selector, when the list is empty,
     * or when the list holds a single DIRECT entry; otherwise it returns the list as given.
     */
    private static List<Proxy> findProxies(
            final ConnectionConfig _oConnectionConfig )
    throws MalformedURLException, URISyntaxException {
        List<Proxy> proxies = null;

        URL url = new URL( "https", _oConnectionConfig.host,
                _oConnectionConfig.port, "/" );
        ProxySelector selector = ProxySelector.getDefault();
        if ( selector != null ) {
            proxies = selector.select( url.toURI() );
            if ( proxies.isEmpty() ) {
                proxies = null;
            }
            else if ( proxies.get( 0 ).type() == Proxy.Type.DIRECT &&
                    proxies.size() == 1 ) {
                proxies = null;
            }
        }

        return proxies;
    }

    /**
     * Returns false without sending when no handle exists, for example before connecting or after
     * a close; otherwise it returns the handle's own result.
     */
    @Override
    public boolean sendMessage2( String _sMessage ) {
        logger.log( LogLevel.INFO, "CJCResourceConnection.sendMessage",
                "sendMessage(String)" );

        boolean result = false;
        if ( m_oConnectionHandle != null ) {
            result = m_oConnectionHandle.sendMessage2( _sMessage );
        }
        return result;
    }

    /**
     * Codes: DES gives 1, TRIPLE_DES and TRIPLE_DES_112 give 2, TRIPLE_DES_168 gives 4, and any
     * other type, NONE included, gives 0.
     */
    private static final int encryptionTypeCode( CEncryptionType t ) {
        int type = 0;

        if ( t == CEncryptionType.DES ) {
            type = 1;
        }
        else if ( t == CEncryptionType.TRIPLE_DES ||
                t == CEncryptionType.TRIPLE_DES_112 ) {
            type = 2;
        }
        else if ( t == CEncryptionType.TRIPLE_DES_168 ) {
            type = 4;
        }

        return type;
    }

    /**
     * Sends the login element over the open handle; the reply is awaited in connectUser. The
     * "Username/email" text of the empty-name exception is matched in connectUser's IOException
     * handler, which then stops retrying. Only a masked copy is logged; the unmasked string is
     * what is sent.
     */
    private void sendLogin() throws IOException {

        logger.log( LogLevel.DEBUG, "CJCResourceConnection.sendLogin", "Entered" );

        if ( m_oConnectionHandle == null )
            throw new IOException( "Connection handle is null" );

        if ( !( m_oUserInfo.Username() != null &&
                m_oUserInfo.Username().length() != 0 ) )
            throw new IOException( "Username/email address for logging in is empty" );

        String sLoginString = getLoginString( m_oUserInfo );
        String maskedLoginString = maskPasswords( sLoginString );
        
        logger.log( LogLevel.TRACE, "CJCResourceConnection.sendLogin",
                maskedLoginString );
        m_oConnectionHandle.sendMessage2( sLoginString );
    }

    /**
     * Hides the values of the password and new_password attributes. For example, ` password="abc"`
     * becomes ` password="*****"`. The leading \s keeps the first pattern from matching inside
     * new_password, where an underscore comes before "password". Null and empty input are returned
     * unchanged.
     */
    String maskPasswords( String loginString )
    {
    	if ( loginString == null || loginString.isEmpty() )
    	{
    		return loginString;
    	}
    	return loginString.replaceAll( "\\spassword=\"[^\"]*\"", " password=\"*****\"" )
    					  .replaceAll( "\\snew_password=\"[^\"]*\"", " new_password=\"*****\"" );
    }
    
    private boolean isNewAuthenEnabled()
    {
    	return this.useNewAuthen;
    }
    public String buildLoginString( CLoginInfo _oLoginInfo, CUserInfo _oUserInfo ) {

    	String passwordStr = null;
        if ( _oUserInfo.Password() != null ) {
            if ( _oUserInfo.IsPasswordEncrypted() == false ) {

            	if ( !isNewAuthenEnabled() )
            	{
            		String password = _oUserInfo.Password();
            		PasswordObfuscator po = new PasswordObfuscator( password );
            		passwordStr = po.obfuscate( password );
            	} else {
            		String username = _oUserInfo.Username();
            		String password = _oUserInfo.Password();
            		try {
                    	passwordStr = LicenceCipher.encrypt( username, password );
                    } catch ( Exception e ) {
                    	passwordStr = "";
                        logger.log( LogLevel.WARNING,
                            "CJCResourceConnection.getLoginString",
                            "Cannot process the password" );      				
            		}
            	}
            	
            } else {
                passwordStr = _oUserInfo.Password();
            }
        }
        StringBuilder loginXML = new StringBuilder( 256 );
        XmlAttributes attrs = new XmlAttributes();
        // Three-part login sends the name as userid, with an optional secure_code; other logins
        // send it as username.
        if ( _oUserInfo.UseThreePartLogin() ) {
            attrs.add( "userid", _oUserInfo.Username() );
            if ( _oUserInfo.SecureCode() != null ) {
                attrs.add( "secure_code", _oUserInfo.SecureCode() );
            }
        }
        else {
            attrs.add( "username", _oUserInfo.Username() );
        }
        if ( passwordStr != null ) {
            attrs.add( "password", passwordStr );
            // Without new authentication, the new password is sent as given, with stats only when
            // they are nonzero. With it, the new password is encrypted the same way as the
            // password (empty on failure), and stats computed by LicenceCipher are always added.
            if ( _oUserInfo.NewPassword() != null ) {
            	
            	if ( !isNewAuthenEnabled() ) {
            		attrs.add( "new_password", _oUserInfo.NewPassword() );
            		if ( _oUserInfo.getPwStats() != 0 ) {
            			attrs.add( "stats", String.valueOf( _oUserInfo.getPwStats() ) );
            		}
            	} else {
            		String username = _oUserInfo.Username();
            		String newPassword = _oUserInfo.NewPassword();
            		
            		String newPass = null;
            		try {
                      newPass = LicenceCipher.encrypt( username, newPassword );
            		} catch ( Exception e ) {
            			newPass = "";
            			logger.log( LogLevel.WARNING,
                                    "CJCResourceConnection.getLoginString",
                                    "Cannot process the new password" );      				
            		}
                    attrs.add( "new_password", newPass );
                    attrs.add("stats", String.valueOf(LicenceCipher.passwordStats(newPassword)));
            	}
                
            }
        }
        if ( _oUserInfo.getSessionId() != null ) {
            attrs.add( "session_id", _oUserInfo.getSessionId() );
        }
        if ( _oUserInfo.ProtocolVersion() != null ) {
            attrs.add( "protocol_version", _oUserInfo.ProtocolVersion() );
        }
        if ( _oUserInfo.Role() != null ) {
            attrs.add( "role", _oUserInfo.Role() );
        }
        // The client information and the optional authentication_string become the child content
        // of the login element, in that order.
        loginXML.append( buildExtraClientXml( _oLoginInfo, _oUserInfo ) );
        if ( m_authenticationString != null ) {
            loginXML.append( XmlHelper.textElementFlags( "authentication_string",
                            m_authenticationString, true, true ) );
        }
        String result = XmlHelper.attributedElementFull( "login", attrs, false,
                loginXML.toString(), false, false );
        // Check length does not exceed maximum of 1000:
        if ( result.length() > 1000 ) {
            logger.log( LogLevel.WARNING,
                    "CJCResourceConnection.getLoginString",
                    "Login XML is greater than the maximum of 1000 characters: " +
                    maskPasswords( result ) );

            // Length would exceed maximum of 1000

            // Truncate attributes in <client> element, if any, in order of
            // importance:
            final String[] ATTRIBUTES = {
                "version", "name", "product_information_version", "product_information_name", "product_information_protocol", "product_information_instance", "product_information_session_times"
            };
            // Paired with ATTRIBUTES by index: version is kept to 20 characters, name to 25, and
            // so on, in the order of the array.
            final int[] MAX_LENGTHS = {
                20, 25, 20, 25, 20, 20, 40
            };
            int iClientStart = result.indexOf( "<client", 0 );
            int i, iValueStart, iValueEnd;
            String sPattern;
            // The value start is the match of ` attr="` plus the attribute length plus 3, which
            // lands just after the opening quote. The value ends at the next `" ` or `">`. For
            // example, with a 1010-character result and a 40-character name, the name is cut to 25
            // characters, giving 995, and the loop stops.
            for ( i = 0; i < ATTRIBUTES.length && result.length() > 1000; i++ ) {
                sPattern = " " + ATTRIBUTES[ i ] + "=\"";
                iValueStart = result.indexOf( sPattern, iClientStart ) +
                        ATTRIBUTES[ i ].length() + 3;
                iValueEnd = result.indexOf( "\" ", iValueStart );
                if ( iValueEnd < 0 )
                    iValueEnd = result.indexOf( "\">", iValueStart );
                if ( iValueEnd - iValueStart > MAX_LENGTHS[ i ] ) {
                    result = result.substring( 0, iValueStart + MAX_LENGTHS[ i ] ) +
                            result.substring( iValueEnd, result.length() );
                }
            }
            if ( result.length() > 1000 ) {
                // Remove attributes in <client> element, if any, in (reverse) order
                // of
                // importance:
                // Position at end of <client> element:
                iValueEnd = result.indexOf( "\"></client>", iClientStart );
                // Position at start of last attribute:
                iValueStart = result.lastIndexOf( " ", result.lastIndexOf( "=\"", iValueEnd ) );
                // Each pass removes one whole attribute, including its leading space, working back
                // from the last attribute before `"></client>`. It then moves to the attribute
                // before it, and repeats until the string fits.
                while ( result.length() > 1000 ) {
                    // Remove attribute:
                    result = result.substring( 0, iValueStart ) +
                            result.substring( iValueEnd + 1, result.length() );
                    // Position at end of preceding attribute:
                    iValueEnd = result.lastIndexOf( "\"", iValueStart );
                    // Position at start of preceding attribute:
                    iValueStart = result.lastIndexOf( " ", result.lastIndexOf( "=\"", iValueEnd ) );
                }
            }
            // The truncated result is logged with its passwords masked, in the same way as the
            // warning above.
            logger.log( LogLevel.WARNING, "CJCResourceConnection.getLoginString",
                    "Login XML has been truncated to: " + maskPasswords( result ) );
        }
        return result;
    }

    /**
     * Uses the login info given at construction together with the supplied user info.
     */
    public String getLoginString( CUserInfo _oUserInfo ) {

    	return buildLoginString( m_oLoginInfo, _oUserInfo );
    	
    }

    /**
     * Fills in client attributes that ExtraXML does not already set, then adds them to a new
     * client element or to an existing one. An attribute counts as set only when ` name=` occurs
     * after the start of `<client>` and no later than `></client>`. Without `<client>`, iClientEnd
     * is -1, so every found index passes that test and every default is added.
     */
    private String buildExtraClientXml( CLoginInfo _loginInfo,
                                      CUserInfo _userInfo ) {
        // Check if LoginInfo has any ExtraXML:
        String sExtraXML = _loginInfo.ExtraXML();
        if ( sExtraXML == null ) {
            sExtraXML = "";
        }
        StringBuilder extra = new StringBuilder( sExtraXML );
        XmlAttributes attrs = new XmlAttributes();

        // iClientEnd marks the point between the opening tag and `</client>`; that is where the
        // missing attributes are inserted later.
        int iClientStart = sExtraXML.indexOf( "<client>", 0 );
        int iClientEnd = sExtraXML.indexOf( "></client>", iClientStart );

        // Check ExtraXML for type specified, else take type from LoginInfo:
        int iIndex = sExtraXML.indexOf( " type=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd )
            attrs.add( "type", _loginInfo.ApplicationType() );

        // Check ExtraXML for name specified, else take name from LoginInfo:
        iIndex = sExtraXML.indexOf( " name=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd ) {
            if ( _loginInfo.ApplicationName() != null )
                attrs.add( "name", _loginInfo.ApplicationName() );
            else
                attrs.add( "name", _userInfo.getProductName() ); // Use default from
            // UserInfo
        }

        //  Check ExtraXML for language specified, else use "java":
        iIndex = sExtraXML.indexOf( " language=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd )
            attrs.add( "language", "java" );

        // Check ExtraXML for version specified, else take version from LoginInfo:
        iIndex = sExtraXML.indexOf( " version=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd ) {
            if ( _loginInfo.ApplicationVersion() != null )
                attrs.add( "version", _loginInfo.ApplicationVersion() );
            else
                attrs.add( "version", _userInfo.getProductVersion() );
        }

        // Check ExtraXML for jvm_version specified, else use "java.vendor" +
        // "java.version":
        iIndex = sExtraXML.indexOf( " jvm_version=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd ) {
            attrs.add( "jvm_version", System.getProperty( "java.vendor" ) + " " +
                    System.getProperty( "java.version" ) );
        }

        // Check ExtraXML for api_version specified, else use API product info:
        iIndex = sExtraXML.indexOf( " api_version=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd ) {
            if ( _userInfo.getAPIName() != null ) {
                attrs.add( "api_version",
                        _userInfo.getAPIName() + " " + _userInfo.getAPIVersion() );
            }
        }

        // Check ExtraXML for browser_version specified, else use "browser" +
        // "browser.version":
        iIndex = sExtraXML.indexOf( " browser_version=", iClientStart );
        try {
            if ( iIndex < 0 || iIndex > iClientEnd ) {
                if ( System.getProperty( "browser.version" ) != null ) {
                    attrs.add( "browser_version",
                            System.getProperty( "browser" ) + " " +
                            System.getProperty( "browser.version" ) );
                }
            }
        }
        catch ( SecurityException e ) {
            // Properties not readable; the attribute is left out
        }

        // Check ExtraXML for hostname specified, else get from InetAddress:
        iIndex = sExtraXML.indexOf( " hostname=", iClientStart );
        // The host name comes from a local lookup; any exception leaves the attribute out.
        if ( iIndex < 0 || iIndex > iClientEnd ) {
            try {
                attrs.add( "hostname",
                        InetAddress.getLocalHost().getHostName() );
            }
            catch ( Exception e ) {
                // Host name not available; the attribute is left out
            }
        }

        // Check ExtraXML for os_name specified, else use "os.name" system property:
        iIndex = sExtraXML.indexOf( " os_name=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd )
            attrs.add( "os_name", System.getProperty( "os.name" ) );

        // Check ExtraXML for os_version specified, else use "os.version" system
        // property:
        iIndex = sExtraXML.indexOf( " os_version=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd )
            attrs.add( "os_version", System.getProperty( "os.version" ) );

        // Check ExtraXML for product_information_name specified, else take name
        // from
        // UserInfo:
        iIndex = sExtraXML.indexOf( " product_information_name=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd )
            attrs.add( "product_information_name",
                    _userInfo.getProductName() );

        // Check ExtraXML for product_information_version specified, else take
        // version
        // from UserInfo:
        iIndex = sExtraXML.indexOf( " product_information_version=", iClientStart );

        if ( iIndex < 0 || iIndex > iClientEnd ) {
            attrs.add( "product_information_version",
                    _userInfo.getProductVersion() );
        }

        // Take product_information_protocol from UserInfo (guarded by the
        // product_information_version check above):
        if ( iIndex < 0 || iIndex > iClientEnd ) {
            attrs.add( "product_information_protocol",
                    _userInfo.getProductProtocol() );
        }

        // Check ExtraXML for product_information_instance specified, else take
        // default
        // from UserInfo:
        iIndex = sExtraXML.indexOf( " product_information_instance=", iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd ) {
            attrs.add( "product_information_instance",
                    _userInfo.getProductInstance() );
        }

        // Check ExtraXML for product_information_session_times specified, else
        // take default
        // from UserInfo:
        iIndex = sExtraXML.indexOf( " product_information_session_times=",
                iClientStart );
        if ( iIndex < 0 || iIndex > iClientEnd ) {
            attrs.add( "product_information_session_times",
                    _userInfo.getProductSessionTimes() );
        }

        // Any attributes need adding to the ExtraXML:
        int iAttrsLength = attrs.getLength();
        String sElement;
        if ( iAttrsLength > 0 ) {
            if ( iClientEnd == -1 ) {
                // ExtraXML does not contain <client> element, so add one:
                sElement = XmlHelper.attributeElementOptions( "client", attrs, true, true );
                extra.append( sElement );
            }
            else {
                // ExtraXML contains <client> element, so attributes should be added
                // to it:
                sElement = XmlHelper.attributeElementOptions( "x", attrs, true, true );
                // The attributes are rendered on a dummy element "x". Removing the first two and
                // the last five characters leaves only the attribute text when the helper renders
                // the element as `<x ...></x>`. Inserted at `></client>`, `<client></client>` then
                // becomes `<client a="1"></client>`.
                extra.insert( iClientEnd, sElement.substring( 2, sElement.length() -
                        5 ) );
            }

        }
        return extra.toString();
    }

    /**
     * Forwards the node's string form to the message handler. Any exception thrown by the handler
     * is logged and not passed on, so the comms callback thread carries on.
     */
    private final void notifyXmlMessage( XmlNode _nd ) {
        logger.log( LogLevel.INFO, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                "XML: " + _nd.toString() );
        try {
            if ( m_oHandler != null ) {
                logger.log( LogLevel.INFO, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                        "m_oHandler != null" );
                m_oHandler.OnNewRemoteMessage( this, _nd.toString() );
            }
            else {
                logger.log( LogLevel.INFO, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                        "Message dropped due to IConnectionHandler being null" );
            }
        }
        catch ( Exception e ) {
            logger.log( LogLevel.ERROR, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                    "Uncaught exception thrown within OnNewRemoteMessage(xml) callback" );

            logger.log( LogLevel.ERROR, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                    e.toString() );
        }
    }

    /**
     * Same as notifyXmlMessage, for messages delivered as plain strings.
     */
    private final void notifyStringMessage( String _sMessage ) {
        logger.log( LogLevel.INFO, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                "MSG: " + _sMessage );
        try {
            if ( m_oHandler != null ) {
                logger.log( LogLevel.INFO, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                        "m_oHandler != null" );
                m_oHandler.OnNewRemoteMessage( this, _sMessage );
            }
            else {
                logger.log( LogLevel.INFO, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                        "Message dropped due to IConnectionHandler being null" );
            }
        }
        catch ( Exception e ) {
        	logger.log( LogLevel.ERROR, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                    "Uncaught exception thrown within OnNewRemoteMessage(string) callback" );

            logger.log( LogLevel.ERROR, "CJCResourceConnection.Notify_OnNewRemoteMessage",
                    e.toString() );
        }
    }

    /**
     * Handles a closed handle and decides what happens next. First it wakes the login wait
     * (handshake mode) or sets closeRequested so that the 100 ms check fails, then joins the
     * connect thread so its error is final. Nothing further happens after a deliberate close or a
     * LICENCE_INVALID error. Otherwise OnDisconnect is sent, and the method either marks
     * connecting as finished, starts a delayed retry thread, or reports OnConnectionLost.
     */
    private final void notifyClose() {
        logger.log( LogLevel.DEBUG, "CJCResourceConnection.Notify_OnClose", "Entered" );
        try {
            if ( m_bUsesLoginHandshake ) {
                synchronized ( m_oLoginLock ) {
                    m_oLoginPassInfo = null;
                    m_oLoginLock.notify();
                }
            }
            else {
                m_thdConnect.closeRequested = true;
            }
            // Joining guarantees that connectError below is the finished attempt's result. This is
            // also why notifyClose must never run on the connect thread itself.
            if ( m_thdConnect != null ) {
                m_thdConnect.join();
            }
        }
        catch ( InterruptedException e ) {
            e.printStackTrace();
        }

        if ( m_thdConnect != null ) {
            if ( m_thdConnect.connectError != null ) {
            	logger.log( LogLevel.ERROR, "CJCResourceConnection.Notify_OnClose",
                        "Unable to connect to " + m_oConnectionInfo.Resource() +
                        ", " + "Reason: " + m_thdConnect.connectError.toString() );
            }

            if ( !m_bClosing &&
                    m_thdConnect.connectError !=
                    CConnectionError.LICENCE_INVALID ) {
                if ( m_oService != null ) {
                    m_oService.OnDisconnect( this, m_thdConnect.connectError );
                }

                if ( !m_bNoRecon ) {
                    // Initial phase: with InitialConnectionAttempts() of 3, the first close leaves
                    // 2 and retries, the second leaves 1 and retries, and the third finds 1 and
                    // ends, giving three attempts. A starting count of 0 or less never equals 1
                    // here, so retries go on until success, a close, or an error that stops them.
                    if ( m_bInitial ) {
                        if ( m_nInitialAttemptsLeft == 1 ) {
                            m_bConnectFinished = true;
                        }
                        else {
                            m_nInitialAttemptsLeft--;
                            logger.log( LogLevel.DEBUG,
                                    "CJCResourceConnection.Notify_OnClose",
                                    m_oConnectionInfo.Resource() +
                                    " - Retrying in " +
                                    m_nReconnectInterval_Seconds + " seconds" );
                            m_thdConnect = new ConnectUserThread( this,
                                    m_nReconnectInterval_Millis );
                            m_thdConnect.start();
                        }
                    }
                    else {
                        // Reconnect phase: with ReconnectionAttempts() of 2, a drop leads to two
                        // retries, and a third close with 0 left reports OnConnectionLost.
                        // m_bConnected is still true only on the first close after a success, so
                        // only the first retry uses the first-reconnect interval.
                        if ( m_nReconnectAttemptsLeft == 0 ) {
                            if ( m_oService != null ) {
                                m_oService.OnConnectionLost( this );
                            }
                        }
                        else {
                            m_nReconnectAttemptsLeft--;
                            long nInterval = 0;
                            if ( m_bConnected )
                                nInterval = m_nFirstReconnectInterval_Millis;
                            else
                                nInterval = m_nReconnectInterval_Millis;

                            if ( nInterval > 0 ) {
                                logger.log(
                                        LogLevel.DEBUG,
                                        "CJCResourceConnection.Notify_OnClose",
                                        m_oConnectionInfo.Resource() +
                                        " - Retrying in " + ( nInterval / 1000 ) +
                                        " seconds" );
                            }
                            m_bConnected = false;
                            m_thdConnect = new ConnectUserThread( this, nInterval );
                            m_thdConnect.start();
                        }
                    }
                }
                else {
                	logger.log( LogLevel.ERROR, "CJCResourceConnection.Notify_OnClose",
                            "Not bothering to try to reconnect as the error is such " +
                            "that we won't be able to connect" );

                    // No retry is made after an error that set m_bNoRecon, and doConnect is
                    // released.
                    m_bConnectFinished = true;
                }
            }
        }
        else {
        	logger.log( LogLevel.DEBUG, "CJCResourceConnection.Notify_OnClose",
                    "The connection thread is null" );
        }
        logger.log( LogLevel.DEBUG, "CJCResourceConnection.Notify_OnClose", "Leaving" );
    }

    /**
     * Listener for the Comms library callbacks.
     */
    class ConnectionCallbacks
            implements ConnectionEvents, DataTypeSource, StatusHandler {
        /**
         * Only logs status changes: codes 0–2 and 6–10 at DEBUG, and 3–5 and 11 at INFO, with the
         * text from DESCRIPTIONS. Other codes are ignored. Any exception while logging, such as a
         * code outside DESCRIPTIONS, is logged as a warning and swallowed.
         */
        @Override
        public final void onConnectionStatus( int status ) {
            try {
                switch ( status ) {
                case 0:
                case 1:
                case 2:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    logger.log( LogLevel.DEBUG,
                            "CJC_listener.connectionStatus",
                             "DATA: " + status + " desc:" +
                            StatusHandler.DESCRIPTIONS[ status ] );
                    break;
                case 3:
                case 4:
                case 5:
                case 11:
                    logger.log( LogLevel.INFO,
                            "CJC_listener.connectionStatus",
                             "DATA: " + status + " desc:" +
                            StatusHandler.DESCRIPTIONS[ status ] );
                    break;
                default:
                    break;
                }

            }
            catch ( Exception e ) {
                logger.log(LogLevel.WARNING, "CJC_listener.connectionStatus", "exception while processing " + "- DATA: " +
                        status + " e:" + e.getMessage() );
            }

        }

        @Override
        public final int getDataType() {
            // Read from the system property on each call, compared without regard to case, and
            // "MSG_TYPE_XML" by default. onMessage2 only handles types 4 and 1, so any other
            // setting ends in its error log.
            String msg_type = CSystemProperties.GetStringProperty( "com.ixdefen.lbn.data_type", "MSG_TYPE_XML" );

            // 4 = parsed XML nodes, 1 = plain strings, 2 = default structure type
            if ( msg_type.equalsIgnoreCase( "MSG_TYPE_XML" ) ) {
                return 4;
            }
            else if ( msg_type.equalsIgnoreCase( "MSG_TYPE_STRING" ) ) {
                return 1;
            }
            return 2;
        }

        @Override
        public final void onMessage2( Connection _oConnection,
                                    Object _oData, int _nDataType ) {
            logger.log(LogLevel.INFO, "CJC_listener.onMessage", "DATA: " + _oData.toString() );

            // In handshake mode, any login_pass or login_fail node is kept for the waiting connect
            // thread rather than forwarded, whenever it arrives. The node is stored before the
            // lock is taken, and the waiter checks for it again under the lock, so a notify sent
            // before the wait begins is not lost.
            if ( _nDataType == 4 ) {
                XmlNode nd = (XmlNode)_oData;
                String sName = nd.getName();

                if ( m_bUsesLoginHandshake == true &&
                        ( sName.equals( "login_pass" ) || sName.equals( "login_fail" ) ) ) {

                    m_oLoginXMLNode = nd;
                    synchronized ( m_oLoginLock ) {
                        m_oLoginLock.notify();
                    }
                }
                else {
                    notifyXmlMessage( nd );
                }
            }
            else if ( _nDataType == 1 ) {
                notifyStringMessage( (String)_oData );
            }
            else {
                // Probably won't get here!
            	logger.log( LogLevel.ERROR,
                        "CJC_listener.onMessage",
                        "Message Type is incorrect in onMessage() callback" );
            }
        }

        /**
         * Runs notifyClose, which may start a retry thread. Exceptions are printed so that they
         * never reach the comms library.
         */
        @Override
        public final void onClose( Connection _oConnection ) {
        	logger.log( LogLevel.DEBUG, "CJC_listener.onClose", "Entered" );

            try {
                notifyClose();
            }
            catch ( Exception e ) {
                e.printStackTrace();
            }
            logger.log( LogLevel.DEBUG, "CJC_listener.onClose", "Leaving" );
        }
    }

    /**
     * Only onRegistryOpen acts: it prints a line and wakes any thread waiting on this listener.
     * Every other registry event is ignored.
     */
    class RegistryListener
            implements RegistryCallbacks {
        @Override
        public void onRegistryOpen() {
            System.out.println( "onRegistryOpen" );
            synchronized ( this ) {
                notify();
            }
        }

        @Override
        public void onRegistryClosed() {}

        @Override
        public void onRegistryError() {}

        @Override
        public void onRegistryAdd( String key, String val,
                                 boolean noLongerSupported ) {}

        @Override
        public void onRegistryRemove( String _sKey, String _sValue,
                                    boolean _bNoLongerSupported ) {}
    }

    /**
     * Thread which is responsible for connection and calling the asynchronous login
     */
    private final static class ConnectUserThread
            extends Thread {
        /**
         * Per-attempt state. A new thread is made for each attempt, so connectError begins as
         * null. stopRequested is volatile because stopThread sets it from another thread.
         */
        private ResourceConnection owner;
        private volatile boolean stopRequested = false;
        private CConnectionError connectError;
        /**
         * Delay before connecting; it is 0 for the first attempt and a reconnect interval for the
         * retries that notifyClose starts.
         */
        private long waitMillis = 0;
        /**
         * Copied from the owner when the thread is built, so stopThread and connectUser agree on
         * the mode for the whole attempt.
         */
        private boolean loginExpected = true;
        /**
         * Set by notifyClose in handshake-free mode; it makes the 100 ms success check fail.
         */
        private boolean closeRequested = false;

        protected ConnectUserThread( ResourceConnection _oOwner ) {
            this( _oOwner, 0 );
            owner = _oOwner;

        }

        protected ConnectUserThread( ResourceConnection _oOwner, long nMilli ) {
            super( "CUserConnectionThread" );

            owner = _oOwner;
            waitMillis = nMilli;
            loginExpected = owner.m_bUsesLoginHandshake;
        }

        /**
         * Asks the thread to stop and wakes both of its possible waits: the login wait (only in
         * handshake mode) and the retry delay.
         */
        public void stopThread() {
            owner.logger.log( LogLevel.DEBUG, "CUserConnectionThread.StopThread", "Entered" );
            stopRequested = true;

            if ( loginExpected ) {
                synchronized ( owner.m_oLoginLock ) {
                    owner.m_oLoginLock.notifyAll();
                }
            }

            synchronized ( owner.m_oWaitLock ) {
                owner.m_oWaitLock.notifyAll();
            }

            owner.logger.log( LogLevel.DEBUG, "CUserConnectionThread.StopThread", "Leaving" );
        }

        public CConnectionError getError() {
            return connectError;
        }

        @Override
        public void run() {
            connectUser();
        }

        /**
         * One attempt: optional delay, build the config, create and open the handle, then either
         * run the handshake or check that the handle is still open. Every outcome is written to
         * connectError. The error handlers set m_bConnectFinished only where no retry should
         * follow; the other errors are left to notifyClose.
         */
        public synchronized void connectUser() {
            owner.logger.log( LogLevel.DEBUG, "CUserConnectionThread.ConnectUser",
                    "CUserConnectConnectionThread(" + this + ") trying connection" );

            boolean bHandleCreated = false;
            try {
                if ( waitMillis > 0 ) {
                    // Used for reconnecting. Need to differentiate between notify from
                    // stopThread
                    long startTime = System.currentTimeMillis();
                    // Waits in a loop against elapsed time, so a wakeup that comes early but is
                    // not a stop request goes back to waiting until waitMillis has passed.
                    do {
                        synchronized ( owner.m_oWaitLock ) {
                            try {
                                owner.m_oWaitLock.wait( waitMillis );
                            }
                            catch ( InterruptedException ie ) {
                                ie.printStackTrace();
                            }
                        }
                    }
                    while ( !stopRequested &&
                            ( System.currentTimeMillis() - startTime ) <
                            waitMillis );
                }

                // A stop during the delay, or before the start, ends the attempt without
                // connecting and releases doConnect.
                if ( stopRequested ) {
                    owner.m_bConnectFinished = true;
                    return;
                }

                ConnectionConfig config = createConnectionConfig( owner );

                owner.m_oConnectionHandle = handlerFactory.create( config );
                // Records that a handle exists. After that point, a CConnectionException does not
                // set m_bConnectFinished, because closing the handle leads to notifyClose.
                bHandleCreated = true;
                owner.m_oConnectionHandle.connect();

                if ( loginExpected ) {
                    owner.sendLogin();
                    long startTime = System.currentTimeMillis();

                    // The login reply must arrive within 10 seconds. The loop re-checks elapsed
                    // time, so early wakeups do not lengthen the total wait.
                    long nLoginResponseTimeout_Millis = 10000; //10 seconds
                    synchronized ( owner.m_oLoginLock ) {
                        while ( !stopRequested &&
                                owner.m_oLoginXMLNode == null &&
                                ( System.currentTimeMillis() - startTime ) <
                                nLoginResponseTimeout_Millis ) {
                            try {
                                owner.m_oLoginLock.wait(
                                        nLoginResponseTimeout_Millis );
                            }
                            catch ( InterruptedException ie ) {
                                ie.printStackTrace();
                            }
                        }

                        // No reply means a stop, a timeout, or notifyClose waking the wait. A stop
                        // leaves no error. Otherwise a handle that is still open is closed and
                        // reported as CONNECTION_ERROR, and a handle that is already closed is
                        // reported as RESOURCE_UNAVAILABLE.
                        if ( owner.m_oLoginXMLNode == null ) {
                            owner.logger.log(
                                    LogLevel.DEBUG,
                                    "CUserConnectionThread.ConnectUser",
                                    "m_oLoginXMLNode is null" );

                            if ( !stopRequested ) {
                                if ( owner.m_oConnectionHandle.isConnected() ) {
                                    owner.m_oConnectionHandle.close();
                                    connectError = CConnectionError.CONNECTION_ERROR;
                                }
                                else {
                                    connectError =
                                            CConnectionError.RESOURCE_UNAVAILABLE;
                                }

                            }
                        }
                        else {
                            String sName = owner.m_oLoginXMLNode.getName();
                            owner.logger.log(
                                    LogLevel.DEBUG,
                                    "CUserConnectionThread.ConnectUser",
                                    "m_oLoginXMLNode name is " + sName );

                            // Maps the server's error_code to a connection error; only AVT-0004
                            // also stops retries. AVT-0008 and AVT-0009 map to the same error, and
                            // unknown codes map to BAD_LOGIN while still allowing retries. A reply
                            // without error_code leaves connectError as it was.
                            if ( sName.equals( "login_fail" ) ) {
                                String sErrorCode = owner.m_oLoginXMLNode.getAttribute(
                                        "error_code" );
                                if ( sErrorCode != null ) {
                                    owner.logger.log(
                                            LogLevel.DEBUG,
                                            "CUserConnectionThread.ConnectUser",
                                            "error_code is " +
                                            sErrorCode );
                                    if ( sErrorCode.equals( "AVT-0004" ) ) {
                                        connectError = CConnectionError.BAD_LOGIN;
                                        owner.m_bNoRecon = true;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0010" ) ) {
                                        connectError = CConnectionError.ACCOUNT_IN_USE;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0006" ) ) {
                                        connectError = CConnectionError.PASSWORD_EXPIRED;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0021" ) ) {
                                        connectError = CConnectionError.PASSWORD_RESET_REQUIRED;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0007" ) ) {
                                        connectError = CConnectionError.NEW_PASSWORD_INVALID;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0008" ) ) {
                                        connectError =
                                                CConnectionError.NEW_PASSWORD_ALREADY_USED;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0009" ) ) {
                                        connectError =
                                                CConnectionError.NEW_PASSWORD_ALREADY_USED;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0005" ) ) {
                                        connectError = CConnectionError.ACCOUNT_LOCKED;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0011" ) ) {
                                        connectError = CConnectionError.USER_LICENCE_LIMIT_EXCEEDED;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0003" ) ) {
                                        connectError = CConnectionError.UNRECOGNISED_IP_ADDRESS;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0012" ) ) {
                                        connectError = CConnectionError.ACCOUNT_DISABLED;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0022" ) ) {
                                        connectError = CConnectionError.LICENCE_INVALID;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0013" ) ) {
                                        connectError = CConnectionError.HARDWARE_TOKEN_FAILED;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0014" ) ) {
                                        connectError = CConnectionError.PASSWORD_UNCONFIRMED;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0016" ) ) {
                                        connectError = CConnectionError.PROCESSING_DATE_ROLLOVER;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0015" ) ) {
                                        connectError = CConnectionError.INVALID_USERSET_MEMBERSHIP;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0017" ) ) {
                                        connectError = CConnectionError.INVALID_VERSION;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0018" ) ) {
                                        connectError = CConnectionError.INVALID_CUSTOMER_ID;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0019" ) ) {
                                        connectError = CConnectionError.INVALID_CERTIFICATE;
                                    }
                                    else if ( sErrorCode.equals( "AVT-0020" ) ) {
                                        connectError = CConnectionError.DATABASE_ERROR;
                                    }
                                    else {
                                        connectError = CConnectionError.BAD_LOGIN;
                                    }
                                }
                            }
                            else {
                                // A successful reply is parsed. The session ID is taken over when
                                // the user info asks for it, and then the ACL check decides
                                // whether the login counts.
                                LoginPassInfo lpi = LoginPassParser.parse(
                                        owner.m_oLoginXMLNode );
                                if ( lpi != null ) {
                                    if ( owner.m_oUserInfo.isUseReceivedSessionId() )
                                    {
                                        String received_id = lpi.getSessionId();
                                        owner.m_oUserInfo.setSessionId( received_id );
                                    }
                                    Boolean aisValidated = lpi.isAisValidated();
                                    // A server that has not validated ACL (a null or false flag)
                                    // is accepted only when the client does not require ACL
                                    // licensing. A validated server is accepted either way.
                                    if ( aisValidated == null ||
                                            aisValidated.equals( Boolean.FALSE ) ) {
                                        if ( !owner.m_oUserInfo.useACLicencing() ) {

                                            connectError = null;

                                            owner.m_oLoginPassInfo =
                                                    lpi;
                                            owner.resetConnectedState();
                                        }
                                        else {
                                            // Client wants to use ACL licencing but
                                            // the server is not configured for it:
                                            owner.logger.log(
                                                    LogLevel.DEBUG,
                                                    "CUserConnectionThread.ConnectUser",
                                                    "Server is not configured to use ACL so licence is invalid" );

                                            // LICENCE_INVALID makes notifyClose skip reconnecting,
                                            // so doConnect is released here directly.
                                            connectError = CConnectionError.LICENCE_INVALID;
                                            // Disconnect:
                                            owner.m_oConnectionHandle.close();
                                            // Set flag to inform main thread that
                                            // connection has finished:
                                            owner.m_bConnectFinished = true;
                                        }
                                    }
                                    else { // Server configured for ACL licencing:
                                        connectError = null;

                                        owner.m_oLoginPassInfo = lpi;
                                        owner.resetConnectedState();
                                    }
                                }
                                else {
                                    owner.logger.log(
                                            LogLevel.DEBUG,
                                            "CUserConnectionThread.ConnectUser",
                                            "login_pass message could not be parsed." );

                                    // An unparseable login_pass closes the handle and stops
                                    // further attempts.
                                    connectError = CConnectionError.CONNECTION_ERROR;
                                    owner.m_oConnectionHandle.close();
                                    owner.m_bConnectFinished = true;
                                }
                            }
                        }
                    }
                }
                else { // No login handshake; assume login was successful:
                    // In handshake-free mode, success is assumed if the handle is still open after
                    // 100 ms and no close has been reported in that time.
                    sleep( 100 );
                    if ( owner.m_oConnectionHandle.isConnected() && !closeRequested
                    ) {
                        connectError = null;

                        owner.resetConnectedState();
                    }

                    else {
                        connectError = CConnectionError.RESOURCE_UNAVAILABLE;
                    }
                }
            }
            catch ( CConnectionException e ) {
                // Configuration errors carry their own error code. Before a handle exists no close
                // callback can follow, so doConnect is released here.
                connectError = e.Error();
                if ( !bHandleCreated ) {
                    owner.m_bConnectFinished = true;
                }
            }
            catch ( IOException e ) {
                // String.valueOf turns a null message into "null", so the substring checks below
                // never meet a null.
                String message = String.valueOf( e.getMessage() );
                owner.logger.log(
                        LogLevel.DEBUG,
                        "CUserConnectionThread.ConnectUser",
                        "Caught IOException during connection attempt: " +
                        message );
                // Message text picks the outcome. "Illegal destination" and "Username/email " end
                // retrying; "Network error" and any other message are left to notifyClose's retry
                // logic, with different error codes.
                if ( message.indexOf( "Illegal destination" ) != -1 ) {
                    // Don't attempt to reconnect:
                    connectError = CConnectionError.CONNECTION_ERROR;
                    owner.m_bConnectFinished = true;
                }
                else if ( message.indexOf( "Network error" ) != -1 ) {
                    // Allow reconnect if configured:
                    connectError = CConnectionError.CONNECTION_ERROR;
                }
                else if ( message.indexOf( "Username/email " ) != -1 ) {
                    // Login information not set up, so don't attempt to reconnect:
                    connectError = CConnectionError.BAD_LOGIN;
                    owner.m_bConnectFinished = true;
                }
                else {
                    connectError = CConnectionError.RESOURCE_UNAVAILABLE;
                }
            }
            catch ( NumberFormatException e ) {
                // The close callback is run from a separate thread because notifyClose joins the
                // connect thread, and a thread that joins itself would wait forever; the join
                // completes once this run method returns.
                connectError = CConnectionError.RESOURCE_UNAVAILABLE;
                Thread t = new Thread( new Runnable() {
                    @Override
                    public void run() {
                        owner.logger.log( LogLevel.DEBUG, "CUserConnectionThread.run",
                                "SCS handshake problem" +
                                " OnClose_Workaround_Thread firing missing callback." );
                        owner.notifyClose();
                    }
                }, "OnClose_Workaround_Thread" );
                t.start();
            }
            catch ( Exception e ) {
                // Any other failure is final: CONNECTION_ERROR, and doConnect is released.
                owner.logger.log(LogLevel.DEBUG, "CUserConnectionThread.ConnectUser", "Caught Exception during connection attempt: " + e.getMessage() );
                connectError = CConnectionError.CONNECTION_ERROR;
                owner.m_bConnectFinished = true;
            }
            // Runs after every outcome apart from an early stop, so the next attempt waits for a
            // fresh reply.
            owner.m_oLoginXMLNode = null;
        }
    }
}
