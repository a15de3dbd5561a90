package com.fx.comms;

import com.fx.xml.parser.XmlNode;
import com.ixdefen.utils.CLog;
import com.ixdefen.utils.xml.CSAXtoNodeParser;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The transport's link to a resource: one TCP socket, with TLS layered over it when the
 * config enables SSL (through the config's SSL context, else its {@link SslHandler}).
 * <p>The wire, the same in both directions:</p>
 * <ul>
 * <li>Every message is one frame: a 4-byte big-endian length n, then n bytes of UTF-8 text
 *  holding one XML document. {@link #writeFrame} and {@link #readFrame} are the only code that
 *  writes and reads frames.</li>
 * <li>When the config names a resource, the client's first frame is
 *  <code>&lt;connect resource="NAME"&gt;&lt;/connect&gt;</code>, with the attributes
 *  <code>mux_id</code> (and <code>update_url</code>) on a multiplexed link and
 *  <code>peer_address</code> and <code>peer_port</code> (the client's end) when peer info is
 *  sent. No reply is expected; the login, if any, follows as the next frame.</li>
 * <li>The frame {@link #HEARTBEAT} is sent every heartbeat interval when one is set. A received
 *  heartbeat frame is swallowed, never handed up.</li>
 * <li>Every other frame received is handed up to {@link ConnectionEvents#onMessage2}: parsed into
 *  an {@link XmlNode} (whose toString() is the frame's text) when the data type is 4, else as
 *  the text. A frame that does not parse is dropped.</li>
 * <li>End of stream or a read error ends the link: the socket is closed and
 *  {@link ConnectionEvents#onClose} is called once, from the link's reader thread (from a thread
 *  of its own when the socket could not be opened), never from the thread that called connect
 *  or close.</li>
 * </ul>
 */
public class SocketConnection
        implements Connection, Runnable {
    /** The heartbeat frame's text. */
    public static final String HEARTBEAT = "<heartbeat/>";
    /** The longest frame accepted, in bytes. */
    public static final int MAX_FRAME = 64 * 1024 * 1024;

    private static final String PARSER_CLASS = "org.xml.sax.helpers.XMLReaderAdapter";

    private final ConnectionConfig config;
    private final String host;
    private final int port;
    private final int level;

    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;
    private CSAXtoNodeParser parser;
    private Timer heartbeat;
    private volatile boolean connected = false;
    private volatile boolean closing = false;

    SocketConnection( ConnectionConfig config, String host, int port, int level ) {
        this.config = config;
        this.host = host;
        this.port = port;
        this.level = level;
    }

    /**
     * Writes one frame and flushes it.
     */
    public static void writeFrame( DataOutputStream out, String text ) throws IOException {
        byte[] bytes = text.getBytes( StandardCharsets.UTF_8 );
        out.writeInt( bytes.length );
        out.write( bytes );
        out.flush();
    }

    /**
     * Reads one frame.
     * @return the frame's text.
     * @throws IOException at the end of the stream, on a read error or on a length out of range.
     */
    public static String readFrame( DataInputStream in ) throws IOException {
        int length = in.readInt();
        if ( length < 0 || length > MAX_FRAME ) {
            throw new IOException( "Frame length out of range: " + length );
        }
        byte[] bytes = new byte[ length ];
        in.readFully( bytes );
        return new String( bytes, StandardCharsets.UTF_8 );
    }

    /**
     * Opens the socket, sends the connect frame and starts reading.
     * @throws IOException "Illegal destination: ..." when the config names no link this can
     *  make (no close is reported then), else the error that ended the attempt (a close is
     *  reported then).
     */
    @Override
    public void connect() throws IOException {
        if ( ( config.scsEnabled || config.ahmEnabled ) && config.encrypted ) {
            throw new IOException( "Illegal destination: encrypted links (type " +
                    config.encryptionType + ") are not supported" );
        }
        if ( host == null || port < 0 ) {
            throw new IOException( "Illegal destination: no host and port" );
        }
        if ( config.registryEnabled ) {
            status( StatusHandler.REGISTRY_USED );
        }
        status( StatusHandler.CONNECTING );
        Socket s = null;
        try {
            try {
                parser = new CSAXtoNodeParser( PARSER_CLASS );
            }
            catch ( ReflectiveOperationException e ) {
                throw new IOException( "No XML parser: " + e, e );
            }
            s = new Socket( proxy() );
            s.connect( new InetSocketAddress( host, port ) );
            if ( config.sslEnabled ) {
                status( StatusHandler.SSL_HANDSHAKE );
                SSLSocketFactory factory = config.sslContext != null ?
                        config.sslContext.getSocketFactory() : config.sslHandler.getSocketFactory();
                SSLSocket ssl = (SSLSocket)factory.createSocket( s, host, port, true );
                ssl.startHandshake();
                s = ssl;
            }
            socket = s;
            in = new DataInputStream( new BufferedInputStream( s.getInputStream() ) );
            out = new DataOutputStream( new BufferedOutputStream( s.getOutputStream() ) );
            if ( config.resource != null ) {
                writeFrame( out, connectFrame( s ) );
                status( StatusHandler.RESOURCE_SENT );
            }
        }
        catch ( IOException e ) {
            status( StatusHandler.CONNECT_FAILED );
            if ( s != null ) {
                s.close();
            }
            new Thread( new Runnable() {
                @Override
                public void run() {
                    reportClose();
                }
            }, "Comms close " + host + ":" + port ).start();
            throw e;
        }
        connected = true;
        status( StatusHandler.CONNECTED );
        if ( config.heartbeatInterval > 0 ) {
            long millis = config.heartbeatInterval * 1000L;
            heartbeat = new Timer( "Comms heartbeat " + host + ":" + port, true );
            heartbeat.schedule( new TimerTask() {
                @Override
                public void run() {
                    if ( sendMessage2( HEARTBEAT ) ) {
                        status( StatusHandler.HEARTBEAT_SENT );
                    }
                }
            }, millis, millis );
        }
        new Thread( this, "Comms reader " + host + ":" + port ).start();
    }

    @Override
    public int close() {
        closing = true;
        connected = false;
        Socket s = socket;
        if ( s != null ) {
            try {
                s.close();
            }
            catch ( IOException e ) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean sendMessage2( String _sMessage ) {
        if ( !connected ) {
            return false;
        }
        try {
            synchronized ( out ) {
                writeFrame( out, _sMessage );
            }
            return true;
        }
        catch ( IOException e ) {
            CLog.DebugPrintln( level, "comms " + host + ":" + port + " send failed: " + e );
            return false;
        }
    }

    /**
     * Reads frames until the link ends, then reports the close.
     */
    @Override
    public void run() {
        try {
            while ( true ) {
                String text = readFrame( in );
                if ( HEARTBEAT.equals( text ) ) {
                    status( StatusHandler.HEARTBEAT_RECEIVED );
                }
                else {
                    handUp( text );
                }
            }
        }
        catch ( IOException e ) {
            CLog.DebugPrintln( level, "comms " + host + ":" + port + " read ended: " + e );
        }
        connected = false;
        if ( heartbeat != null ) {
            heartbeat.cancel();
        }
        try {
            socket.close();
        }
        catch ( IOException e ) {}
        status( closing ? StatusHandler.CLOSED : StatusHandler.CONNECTION_LOST );
        reportClose();
    }

    private void handUp( String text ) {
        int type = config.dataTypeSource != null ? config.dataTypeSource.getDataType() : 1;
        if ( type == 4 ) {
            CXMLNode node = parser.ParseMsg( new StringReader( text ) );
            if ( node == null ) {
                status( StatusHandler.FRAME_DROPPED );
                return;
            }
            config.events.onMessage2( this, new XmlNode( node, text ), type );
        }
        else {
            config.events.onMessage2( this, text, type );
        }
    }

    private void reportClose() {
        if ( config.events != null ) {
            config.events.onClose( this );
        }
    }

    private String connectFrame( Socket s ) {
        XmlAttributes attrs = new XmlAttributes();
        attrs.add( "resource", config.resource );
        if ( config.muxIdEnabled ) {
            attrs.add( "mux_id", config.muxId );
            attrs.add( "update_url", config.preMuxIdUpdateUrl );
        }
        if ( config.sendPeerInfo ) {
            attrs.add( "peer_address", s.getLocalAddress().getHostAddress() );
            attrs.add( "peer_port", String.valueOf( s.getLocalPort() ) );
        }
        return XmlHelper.attributeElement( "connect", attrs );
    }

    private Proxy proxy() {
        if ( config.proxyEnabled && config.proxies != null ) {
            for ( Proxy p : config.proxies ) {
                if ( p.type() == Proxy.Type.SOCKS ) {
                    status( StatusHandler.PROXY_USED );
                    return p;
                }
            }
        }
        return Proxy.NO_PROXY;
    }

    private void status( int status ) {
        CLog.DebugPrintln( level, "comms " + host + ":" + port + " " +
                StatusHandler.DESCRIPTIONS[ status ] );
        if ( config.statusHandler != null ) {
            config.statusHandler.onConnectionStatus( status );
        }
    }
}
