package com.fx.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fx.util.PasswordObfuscator;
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

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A ClientConnection against a server socket the test plays, speaking SocketConnection's frames.
 */
public class ClientConnectionTest {
    private static final String PASS = "<login_pass fullname=\"Ann Lee\" group=\"G1\" session_id=\"S1\"/>";

    private ServerSocket server;
    private ClientConnection client;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
    private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

    @Before
    public void openServer() throws Exception {
        server = new ServerSocket( 0 );
        server.setSoTimeout( 5000 );
    }

    @After
    public void closeAll() throws Exception {
        if ( client != null ) {
            client.disconnect();
        }
        server.close();
    }

    private void newClient( int reconnects, long firstReconnectSeconds ) {
        CConnectionInfo info = new CConnectionInfo( CConnectionType.DIRECT_SCS, "GID.orders",
                "localhost", null, server.getLocalPort(), CTransferProtocol.STANDARD, 0,
                CEncryptionType.NONE, 1, reconnects, 0, firstReconnectSeconds, false );
        client = new ClientConnection( info, new CUserInfo( "ann", "secret" ),
                new CLoginInfo( true, false, CPasswordEncryptionType.STANDARD ) );
        client.setMessageListener( new MessageListener() {
            @Override
            public void OnNewRemoteMessage( ConnectionHandle aHandle, String aMessage ) {
                received.add( aMessage );
            }
        } );
        client.setConnectionListener( new ConnectionListener() {
            @Override
            public void OnDisconnect( ConnectionHandle aHandle, CConnectionError aError ) {
                events.add( "disconnect " + aError );
            }

            @Override
            public void OnConnect( ConnectionHandle aHandle ) {
                events.add( "connect" );
            }

            @Override
            public void OnConnectionLost( ConnectionHandle aHandle ) {
                events.add( "lost" );
            }
        } );
    }

    /** One accepted socket of the test's server. */
    private class Peer {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        final String login;

        /** Accepts the next socket and reads its connect and login frames. */
        Peer() throws Exception {
            socket = server.accept();
            in = new DataInputStream( socket.getInputStream() );
            out = new DataOutputStream( socket.getOutputStream() );
            assertEquals( "<connect resource=\"GID.orders\"></connect>", SocketConnection.readFrame( in ) );
            login = SocketConnection.readFrame( in );
        }

        void send( String text ) throws Exception {
            SocketConnection.writeFrame( out, text );
        }
    }

    /** Plays the server's side of a connect in the background; a login_fail ends the socket. */
    private BlockingQueue<Object> serve( final String reply ) {
        final BlockingQueue<Object> peers = new LinkedBlockingQueue<Object>();
        new Thread() {
            @Override
            public void run() {
                try {
                    Peer peer = new Peer();
                    peer.send( reply );
                    peers.add( peer );
                    if ( reply.startsWith( "<login_fail" ) ) {
                        peer.socket.close();
                    }
                }
                catch ( Exception e ) {
                    peers.add( e );
                }
            }
        }.start();
        return peers;
    }

    private Peer take( BlockingQueue<Object> peers ) throws Exception {
        Object peer = peers.poll( 5, TimeUnit.SECONDS );
        if ( peer instanceof Exception ) {
            throw (Exception)peer;
        }
        return (Peer)peer;
    }

    @Test
    public void logsInWithTheEncodedPassword() throws Exception {
        newClient( 0, 0 );
        BlockingQueue<Object> peers = serve( PASS );
        client.connect();

        Matcher m = Pattern.compile( " password=\"([^\"]*)\"" ).matcher( take( peers ).login );
        assertTrue( m.find() );
        assertEquals( new PasswordObfuscator( "secret" ).obfuscate( "secret" ), m.group( 1 ) );
        assertEquals( "Ann Lee", client.getLoginPassInfo().getFullname() );
        assertEquals( "connect", events.poll( 5, TimeUnit.SECONDS ) );
    }

    @Test
    public void loginFailEndsConnectWithItsError() throws Exception {
        Object[][] cases = {
            { "AVT-0004", CConnectionError.BAD_LOGIN }, { "AVT-0006", CConnectionError.PASSWORD_EXPIRED },
            { "AVT-0005", CConnectionError.ACCOUNT_LOCKED }, { "AVT-0999", CConnectionError.BAD_LOGIN }
        };
        for ( Object[] c : cases ) {
            newClient( 0, 0 );
            serve( "<login_fail error_code=\"" + c[ 0 ] + "\"/>" );
            try {
                client.connect();
                fail( (String)c[ 0 ] );
            }
            catch ( CConnectionException e ) {
                assertEquals( (String)c[ 0 ], c[ 1 ], e.Error() );
            }
            assertNull( client.getLoginPassInfo() );
        }
    }

    @Test
    public void messagesFlowBothWaysAfterLogin() throws Exception {
        newClient( 0, 0 );
        BlockingQueue<Object> peers = serve( PASS );
        client.connect();
        Peer peer = take( peers );

        client.sendMessage( "<gid_message type=\"query\"/>" );
        assertEquals( "<gid_message type=\"query\"/>", SocketConnection.readFrame( peer.in ) );
        peer.send( SocketConnection.HEARTBEAT );
        peer.send( "<not xml" );
        peer.send( "<gid_message type=\"date_info\"><data>\u00e9</data></gid_message>" );
        assertEquals( "<gid_message type=\"date_info\"><data>\u00e9</data></gid_message>",
                received.poll( 5, TimeUnit.SECONDS ) );
        assertNull( received.poll( 100, TimeUnit.MILLISECONDS ) );
    }

    @Test
    public void droppedSocketReconnectsThenIsLost() throws Exception {
        newClient( 1, 0 );
        BlockingQueue<Object> peers = serve( PASS );
        client.connect();
        assertEquals( "connect", events.poll( 5, TimeUnit.SECONDS ) );

        BlockingQueue<Object> second = serve( PASS );
        take( peers ).socket.close();
        assertEquals( "disconnect null", events.poll( 5, TimeUnit.SECONDS ) );
        assertEquals( "connect", events.poll( 5, TimeUnit.SECONDS ) );

        // the one reconnect configured finds the server gone, and the connection is lost
        Peer peer = take( second );
        server.close();
        peer.socket.close();
        assertEquals( "disconnect null", events.poll( 5, TimeUnit.SECONDS ) );
        assertEquals( "disconnect resource_unavailable", events.poll( 5, TimeUnit.SECONDS ) );
        assertEquals( "lost", events.poll( 5, TimeUnit.SECONDS ) );
        try {
            client.sendMessage( "<gid_message/>" );
            fail();
        }
        catch ( CConnectionException e ) {
            assertEquals( CConnectionError.NOT_CONNECTED, e.Error() );
        }
    }

    @Test( timeout = 10000 )
    public void closeDuringTheReconnectWaitReturnsAtOnce() throws Exception {
        newClient( 1, 60 );
        BlockingQueue<Object> peers = serve( PASS );
        client.connect();
        assertEquals( "connect", events.poll( 5, TimeUnit.SECONDS ) );
        take( peers ).socket.close();
        assertEquals( "disconnect null", events.poll( 5, TimeUnit.SECONDS ) );
        while ( !reconnectWaiting() ) {
            Thread.sleep( 10 );
        }
        client.disconnect();
        client = null;
    }

    private static boolean reconnectWaiting() {
        for ( Thread t : Thread.getAllStackTraces().keySet() ) {
            if ( t.getName().equals( "CUserConnectionThread" ) &&
                    t.getState() == Thread.State.TIMED_WAITING ) {
                return true;
            }
        }
        return false;
    }
}
