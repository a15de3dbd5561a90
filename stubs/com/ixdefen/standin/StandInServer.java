// Stands in for the trading server that the blotter and the API log in to (no machine here has
// one): a small server on a local TCP port that speaks the comms layer's transport, checks
// logins against the users of its data file, and answers queries, deal requests, modifications
// and personal-data requests from the deals of that file, which it keeps and changes in memory.
//
// Start: java -cp <classes> com.ixdefen.standin.StandInServer <port> [data file]
// (data file default stubs/standin-data.txt). Console: "cod" pushes a close of day (the server
// date moves one day on), "quit" stops. A change of the machine's date also pushes a close of day.
package com.ixdefen.standin;

import com.ixdefen.lbn.spi.record.CDealNotificationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDateInfoRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealNotificationRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {

    private final int port;
    private final String dataPath;
    private final List<StandInSession> sessions = new CopyOnWriteArrayList<StandInSession>();
    private ServerSocket serverSocket;
    private Timer clock;
    private String serverDate;
    private volatile String machineDate;
    private int sessionCount;

    /** A server for the given port (0: any free one) and data file; start() opens it. */
    public StandInServer(int port, String dataPath) {
        this.port = port;
        this.dataPath = dataPath;
    }

    /** Loads the data file and starts accepting connections on localhost. */
    public synchronized void start() throws IOException {
        machineDate = today();
        serverDate = machineDate;
        final DealBook book = new DealBook(dataPath, serverDate);
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        final ServerSocket listening = serverSocket;
        Thread accept = new Thread("stand-in accept " + getPort()) {
            public void run() {
                while (!listening.isClosed()) {
                    try {
                        Socket s = listening.accept();
                        StandInSession session = new StandInSession(StandInServer.this, book, s);
                        sessions.add(session);
                        Thread t = new Thread(session, "stand-in session " + s.getPort());
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }
        };
        accept.setDaemon(true);
        accept.start();
        clock = new Timer("stand-in clock", true);
        clock.schedule(new TimerTask() {
            public void run() {
                String today = today();
                if (!today.equals(machineDate)) {
                    machineDate = today;
                    if (today.compareTo(serverDate()) > 0) {
                        closeOfDay(today);
                    }
                }
            }
        }, 30000, 30000);
    }

    /** Closes the port and every client socket. */
    public synchronized void stop() {
        if (clock != null) {
            clock.cancel();
        }
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            // closed already
        }
        for (StandInSession s : sessions) {
            s.close();
        }
    }

    /** The port the server listens on (the free one chosen when it was given 0). */
    public int getPort() {
        return serverSocket.getLocalPort();
    }

    synchronized String serverDate() {
        return serverDate;
    }

    synchronized String nextSessionId() {
        return "S" + (++sessionCount);
    }

    void remove(StandInSession session) {
        sessions.remove(session);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** Moves the server date to the given one and tells every logged-in client. */
    void closeOfDay(String date) {
        synchronized (this) {
            serverDate = date;
        }
        CUpdatableCloseOfDayRecord cod = new CUpdatableCloseOfDayRecord();
        CUpdatableDateInfoRecord info = new CUpdatableDateInfoRecord();
        info.ServerDate(date);
        info.TradeDate(date);
        cod.DateInfo(info);
        for (StandInSession s : sessions) {
            if (s.receivesPushes()) {
                s.push("close_of_day", cod.getImmutableInstance());
            }
        }
        System.out.println("stand-in: close of day, server date now " + date);
    }

    /** Tells the clients of the other sessions about a new or changed deal. */
    void publish(StandInSession from, CDealRecord deal, boolean isNew) {
        CUpdatableDealNotificationRecord n = new CUpdatableDealNotificationRecord();
        n.Deal(deal.getMutableCopy());
        n.Type(isNew ? CDealNotificationType.NEW : CDealNotificationType.UPDATE);
        n.setDealPersisted(true);
        for (StandInSession s : sessions) {
            if (s != from && s.receivesPushes()) {
                s.push("deal_notification", n.getImmutableInstance());
            }
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StandInServer <port> [data file]");
            System.exit(2);
        }
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/standin-data.txt");
        server.start();
        System.out.println("stand-in: listening on localhost:" + server.getPort() + ", server date " + server.serverDate());
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            if (line.trim().equals("cod")) {
                server.closeOfDay(DealBook.shiftDate(server.serverDate(), 1));
            } else if (line.trim().equals("quit")) {
                server.stop();
                return;
            }
        }
        // no console: serve until killed
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
