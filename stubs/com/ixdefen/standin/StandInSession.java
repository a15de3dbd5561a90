package com.ixdefen.standin;

import com.fx.comms.SocketConnection;
import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.SpiRecordXml;
import com.ixdefen.lbn.spi.msg.CSPIMessage;
import com.ixdefen.lbn.spi.msg.CSPIMessageHeader;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRequestRecord;
import com.ixdefen.lbn.spi.record.CRequestedDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDateInfoRecord;
import com.ixdefen.lbn.spi.record.CUpdatableRequestedDealRecord;
import com.ixdefen.lbn.spi.record.login.ErrorCode;
import com.ixdefen.lbn.spi.record.login.LoginRequestRecord;
import com.ixdefen.lbn.spi.record.login.UpdatableLoginFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.UpdatableLoginPassResultRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CUpdatableDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.IModificationRecord;
import com.ixdefen.lbn.spi.record.modification.ModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryResultRecord;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlAttributes;
import com.ixdefen.utils.xml.XmlHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.xml.sax.AttributeList;

/**
 * One client socket of the stand-in server: reads and writes frames as the comms transport does
 * (SocketConnection), takes the resource the connect frame names, swallows heartbeats, checks
 * the login, then answers the client's messages from the deal book.
 */
final class StandInSession implements Runnable {

    private final StandInServer server;
    private final DealBook book;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private volatile String resource;
    private volatile DealBook.User user;

    StandInSession(StandInServer server, DealBook book, Socket socket) throws IOException {
        this.server = server;
        this.book = book;
        this.socket = socket;
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    public void run() {
        try {
            while (true) {
                String frame = SocketConnection.readFrame(in);
                try {
                    handle(frame.trim());
                } catch (RuntimeException e) {
                    System.out.println("stand-in: cannot handle " + frame + ": " + e);
                }
            }
        } catch (IOException e) {
            // the end of the stream, or the socket is gone
        } finally {
            close();
            server.remove(this);
        }
    }

    synchronized void send(String xml) {
        try {
            SocketConnection.writeFrame(out, xml);
        } catch (IOException e) {
            close();
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // closed already
        }
    }

    /** Whether server pushes (notifications, close of day) go to this socket: not to a publisher one. */
    boolean receivesPushes() {
        return user != null && !"GID.logs".equalsIgnoreCase(resource) && !"GID.reports".equalsIgnoreCase(resource);
    }

    private void handle(String frame) {
        if (frame.equals(SocketConnection.HEARTBEAT)) {
            return;
        }
        CXMLNode root = book.parse(frame);
        if (root == null) {
            return;
        }
        if (user == null) {
            if (root.Name().equals("login")) {
                login(root);
            } else if (root.Name().equals("connect")) {
                resource = root.Attributes().getValue("resource");
            }
            return;
        }
        CSPIMessage request = null;
        CXMLNode data = root;
        if (root.Name().equals("gid_message") || root.Name().equals("proxy")) {
            request = SpiRecordXml.parseMessage(root);
            data = child(child(root.Name().equals("proxy") ? child(root, null) : root, "data"), null);
            if (data == null) {
                return;
            }
        }
        ISPIDataRecord record = request != null ? request.m_oDataPayload : SpiRecordXml.parseRecord(data);
        if (record instanceof CQueryRecord) {
            CXMLNode select = child(child(data, "select"), null);
            query((CQueryRecord) record, select != null && select.Name().equals("gid_id"), request);
        } else if (record instanceof CDealRequestRecord) {
            CDealRequestRecord r = (CDealRequestRecord) record;
            CDealRecord d = book.deal(r.GidId());
            CUpdatableRequestedDealRecord answer = new CUpdatableRequestedDealRecord();
            answer.Error(d == null ? 2 : 0);
            if (d != null) {
                answer.Deal(d);
            }
            send(wrap("deal_record", new CRequestedDealRecord(answer), request));
        } else if (record instanceof CDealModificationRecord || record instanceof ModificationTransactionRecord) {
            modify((IModificationRecord) record, data, request);
        } else if (data.Name().endsWith("_personal_data")) {
            personalData(data, request);
        } else {
            System.out.println("stand-in: no answer to " + frame);
        }
    }

    /** The first child of a node with the given name (any name when null), or null. */
    private static CXMLNode child(CXMLNode node, String name) {
        if (node != null) {
            for (Enumeration e = node.Children(); e.hasMoreElements(); ) {
                CXMLNode c = (CXMLNode) e.nextElement();
                if (name == null || c.Name().equals(name)) {
                    return c;
                }
            }
        }
        return null;
    }

    private void login(CXMLNode node) {
        LoginRequestRecord r = (LoginRequestRecord) SpiRecordXml.parseRecord(node);
        String name = r.Username() != null ? r.Username() : r.UserEmailAddress();
        ErrorCode code = book.login(name, r.Password(), r.NewPassword());
        if (code != null) {
            UpdatableLoginFailureResultRecord fail = new UpdatableLoginFailureResultRecord();
            fail.ErrorCode(code);
            fail.Reason("login refused");
            send(SpiRecordXml.serializeRecord(fail.getImmutableInstance()));
            System.out.println("stand-in: login of " + name + " refused with " + code);
            close();
            return;
        }
        user = book.user(name);
        UpdatableLoginPassResultRecord pass = new UpdatableLoginPassResultRecord();
        pass.Username(user.name);
        pass.Fullname(user.fullName);
        pass.Group(user.group);
        pass.FirstLogin(Boolean.FALSE);
        pass.ServerVersion("stand-in");
        pass.SessionID(server.nextSessionId());
        send(SpiRecordXml.serializeRecord(pass.getImmutableInstance()));
        System.out.println("stand-in: " + name + " logged in" + (r.Role() == null ? "" : " as " + r.Role()) + (resource == null ? "" : " to " + resource));

        StringBuilder config = new StringBuilder();
        for (Map.Entry<String, String> e : book.config().entrySet()) {
            config.append(XmlHelper.textElementFlags(e.getKey(), e.getValue(), true, true));
        }
        config.append(XmlHelper.textElementFlags("rtns", XmlHelper.textElementFlags("applet_type", user.appletType, true, true), false, true));
        send(wrapXml("config", XmlHelper.textElementFlags("config", config.toString(), false, true), null));
        push("date_info", dateInfo(server.serverDate()));
    }

    static ISPIDataRecord dateInfo(String date) {
        CUpdatableDateInfoRecord info = new CUpdatableDateInfoRecord();
        info.ServerDate(date);
        info.TradeDate(date);
        return info.getImmutableInstance();
    }

    void push(String type, ISPIDataRecord record) {
        send(wrap(type, record, null));
    }

    /** Sends the matching rows (whole deals, or gid ids only) in pages of the book's page size. */
    private void query(CQueryRecord q, boolean gidOnly, CSPIMessage request) {
        List<CDealRecord> rows = book.select(q);
        int from = 0;
        do {
            int to = Math.min(rows.size(), from + book.pageSize());
            String result;
            if (gidOnly) {
                StringBuilder sb = new StringBuilder();
                for (CDealRecord d : rows.subList(from, to)) {
                    sb.append(XmlHelper.textElementFlags("record", XmlHelper.textElementFlags("gid_id", d.GidId(), true, true), false, true));
                }
                XmlAttributes atts = new XmlAttributes();
                atts.add("error", "0");
                result = XmlHelper.attributedElementFull("query_result", atts, true, sb.toString(), false, true);
            } else {
                CUpdatableQueryResultRecord r = new CUpdatableQueryResultRecord();
                r.Error(0);
                for (CDealRecord d : rows.subList(from, to)) {
                    r.AddRecord(d);
                }
                result = SpiRecordXml.serializeRecord(r.getImmutableInstance());
            }
            send(wrapXml("query_result", result, request, "record_count", String.valueOf(rows.size()),
                    "end_index", String.valueOf(to), "more_records", XmlHelper.formatBoolean(to < rows.size())));
            from = to;
        } while (from < rows.size());
    }

    private void modify(IModificationRecord record, CXMLNode data, CSPIMessage request) {
        List<IModificationRecord> mods = new ArrayList<IModificationRecord>();
        List<CXMLNode> sent = new ArrayList<CXMLNode>();
        if (record instanceof ModificationTransactionRecord) {
            for (Enumeration<IModificationRecord> e = ((ModificationTransactionRecord) record).modifications(); e.hasMoreElements(); ) {
                mods.add(e.nextElement());
            }
            for (Enumeration e = data.Children(); e.hasMoreElements(); ) {
                sent.add(child(child((CXMLNode) e.nextElement(), "modified_deal"), null));
            }
        } else {
            mods.add(record);
            sent.add(child(child(data, "modified_deal"), null));
        }
        DealBook.Outcome outcome = book.apply(mods, sent, user.name);
        CUpdatableDealModificationResultRecord result = new CUpdatableDealModificationResultRecord();
        result.AckNak(outcome.ackNak);
        send(wrap("deal_modification_result", result.getImmutableInstance(), request));
        for (CDealRecord d : outcome.added) {
            server.publish(this, d, true);
        }
        for (CDealRecord d : outcome.updated) {
            server.publish(this, d, false);
        }
    }

    private void personalData(CXMLNode data, CSPIMessage request) {
        AttributeList a = data.Attributes();
        String kind = data.Name();
        List<String[]> found = book.personalData(user.name, kind, a.getValue("name"), a.getValue("type"), a.getValue("id"),
                a.getValue("description"), data.Value());
        XmlAttributes atts = new XmlAttributes();
        atts.add("submit_id", a.getValue("submit_id"));
        StringBuilder entries = new StringBuilder();
        if (found == null) {
            atts.add("reason", kind.startsWith("insert") ? "entry exists" : "no such entry");
        } else {
            for (String[] entry : found) {
                XmlAttributes e = new XmlAttributes();
                e.add("name", entry[0]);
                e.add("type", entry[1]);
                e.add("id", entry[2]);
                e.add("description", entry[3]);
                entries.append(XmlHelper.attributedElementFull("entry", e, true, entry[4] == null ? "" : entry[4], true, true));
            }
        }
        String xml = XmlHelper.attributedElementFull(kind + (found == null ? "_fail" : "_pass"), atts, true, entries.toString(), false, true);
        send(request == null ? xml : wrapXml(kind, xml, request));
    }

    /**
     * A gid_message from this socket's resource (GID.logs when none was named) to the user,
     * echoing the request's request_id and proxy, with the given header parameters.
     */
    private String wrap(String type, ISPIDataRecord record, CSPIMessage request, String... parameters) {
        CSPIMessage m = new CSPIMessage();
        m.m_strMessageId = type;
        m.m_oHeader = new CSPIMessageHeader();
        m.m_oHeader.m_strSourceId = resource != null ? resource : "GID.logs";
        m.m_oHeader.m_strTargetId = user.name;
        if (request != null) {
            m.m_oProxiedLbn = request.m_oProxiedLbn;
            String id = request.m_oHeader == null ? null : request.m_oHeader.m_tblParameters.get("request_id");
            if (id != null) {
                m.m_oHeader.m_tblParameters.put("request_id", id);
            }
        }
        for (int i = 0; i + 1 < parameters.length; i += 2) {
            m.m_oHeader.m_tblParameters.put(parameters[i], parameters[i + 1]);
        }
        m.m_oDataPayload = record;
        return SpiRecordXml.serializeMessage(m);
    }

    /** As wrap, for a record the marshaller has no writer for, given as XML. */
    private String wrapXml(String type, String recordXml, CSPIMessage request, String... parameters) {
        String s = wrap(type, null, request, parameters);
        int i = s.lastIndexOf("<data></data>");
        return s.substring(0, i) + "<data>" + recordXml + "</data>" + s.substring(i + "<data></data>".length());
    }
}
