package com.ixdefen.standin;

import com.fx.util.PasswordObfuscator;
import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.SpiRecordXml;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableAckNakRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.login.ErrorCode;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationType;
import com.ixdefen.lbn.spi.record.modification.IModificationRecord;
import com.ixdefen.lbn.spi.record.modification.UpdatableDealModificationAckRecord;
import com.ixdefen.lbn.spi.record.query.CConditionOperand;
import com.ixdefen.lbn.spi.record.query.CFieldOperand;
import com.ixdefen.lbn.spi.record.query.CQueryCondition;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperand;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CQueryRangeType;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CValueOperand;
import com.ixdefen.utils.LicenceCipher;
import com.ixdefen.utils.xml.CSAXtoNodeParser;
import com.ixdefen.utils.xml.CXMLNode;
import com.ixdefen.utils.xml.XmlAttributes;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the stand-in server keeps: its users, its deals and each user's personal data. Users,
 * deals and settings are loaded from the data file; deals, passwords and personal data change
 * only in memory.
 */
final class DealBook {

    /** One user line of the data file. */
    static final class User {
        final String name;
        String password;
        final String group;
        final String appletType;
        /** The login_fail code this user gets even with the right password; null to pass. */
        ErrorCode code;
        final String fullName;

        User(String[] f) {
            name = f[1];
            password = f[2];
            group = f[3];
            appletType = f[4];
            code = "-".equals(f[5]) ? null : ErrorCode.Parse(f[5]);
            fullName = f.length > 6 ? f[6] : f[1];
        }
    }

    /** What a modification request did: the ack or nak to send, and the deals it added or changed. */
    static final class Outcome {
        final CUpdatableAckNakRecord ackNak = new CUpdatableAckNakRecord();
        final List<CDealRecord> added = new ArrayList<CDealRecord>();
        final List<CDealRecord> updated = new ArrayList<CDealRecord>();
    }

    private static final Pattern DATE_TOKEN = Pattern.compile("\\{today([+-]\\d+)?\\}");

    private final Map<String, User> users = new HashMap<String, User>();
    private Map<String, CDealRecord> deals = new LinkedHashMap<String, CDealRecord>();
    private final Map<String, String> config = new LinkedHashMap<String, String>();
    /** Per user: "name|type|id" to {name, type, id, description, data}. */
    private final Map<String, Map<String, String[]>> personalData = new HashMap<String, Map<String, String[]>>();
    private final CSAXtoNodeParser parser;
    private final Set<String> defaultElements = new HashSet<String>();
    private int pageSize = 50;
    private long lastGid;

    /**
     * Reads the data file. Lines "user ...", "config ..." and "page_size n" are settings, lines
     * starting with # are comments, everything else is deal XML; {today}, {today-n} and
     * {today+n} in it become the date today (yyyyMMdd) and n days before or after it.
     */
    DealBook(String path, String today) throws IOException {
        try {
            parser = new CSAXtoNodeParser("org.xml.sax.helpers.XMLReaderAdapter");
        } catch (Exception e) {
            throw new IOException("no XML parser: " + e);
        }
        StringBuilder xml = new StringBuilder("<deals>");
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            String t = line.trim();
            String[] f = t.split("\\s+", 7);
            if (t.startsWith("#") || t.length() == 0) {
                continue;
            } else if (f[0].equals("user") && f.length >= 6) {
                users.put(f[1], new User(f));
            } else if (f[0].equals("config") && f.length >= 3) {
                config.put(f[1], t.split("\\s+", 3)[2]);
            } else if (f[0].equals("page_size") && f.length == 2) {
                pageSize = Integer.parseInt(f[1]);
            } else {
                xml.append(line).append('\n');
            }
        }
        xml.append("</deals>");
        Matcher m = DATE_TOKEN.matcher(xml);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, shiftDate(today, m.group(1) == null ? 0 : Integer.parseInt(m.group(1))));
        }
        m.appendTail(sb);
        CXMLNode root = parse(sb.toString());
        if (root == null) {
            throw new IOException("bad deal XML in " + path);
        }
        for (Enumeration e = root.Children(); e.hasMoreElements(); ) {
            ISPIDataRecord r = SpiRecordXml.parseRecord((CXMLNode) e.nextElement());
            if (r instanceof CDealRecord) {
                putDeal((CDealRecord) r);
            }
        }
        // what a deal with no fields set still writes: such elements in a modification set nothing
        CXMLNode empty = parse(SpiRecordXml.serializeDeal(new CUpdatableDealRecord().getImmutableInstance()));
        for (Enumeration e = empty.Children(); e.hasMoreElements(); ) {
            defaultElements.add(((CXMLNode) e.nextElement()).toXMLString());
        }
    }

    /** The date days after (or before, when negative) the given yyyyMMdd date. */
    static String shiftDate(String date, int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            c.setTime(f.parse(date));
            c.add(Calendar.DATE, days);
            return f.format(c.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(date);
        }
    }

    synchronized CXMLNode parse(String xml) {
        return parser.ParseMsg(new StringReader(xml));
    }

    int pageSize() {
        return pageSize;
    }

    Map<String, String> config() {
        return config;
    }

    synchronized User user(String name) {
        return users.get(name);
    }

    /**
     * Checks a login: the password as the client sends it (encoded by the client's own encoding),
     * and a new password when the user changes it. Returns the login_fail code, or null to pass.
     */
    synchronized ErrorCode login(String name, String sentPassword, String newPassword) {
        User u = users.get(name);
        if (u == null || sentPassword == null) {
            return ErrorCode.BAD_LOGIN;
        }
        boolean plain = sentPassword.equals(new PasswordObfuscator(u.password).obfuscate(u.password));
        if (!plain && !sentPassword.equals(LicenceCipher.encrypt(u.name, u.password))) {
            return ErrorCode.BAD_LOGIN;
        }
        if (newPassword != null) {
            // the new password travels as it is only on the plain path
            if (!plain || newPassword.length() < 6 || newPassword.equals(u.name)) {
                return ErrorCode.NEW_PASSWORD_INVALID;
            }
            if (newPassword.equals(u.password)) {
                return ErrorCode.NEW_PASSWORD_ALREADY_USED;
            }
            u.password = newPassword;
            if (u.code == ErrorCode.PASSWORD_EXPIRED || u.code == ErrorCode.PASSWORD_RESET_REQUIRED) {
                u.code = null;
            }
        }
        return u.code;
    }

    synchronized CDealRecord deal(String gid) {
        return gid == null ? null : deals.get(gid);
    }

    /** The deals that match a query's instrument, range and condition, in gid order. */
    synchronized List<CDealRecord> select(CQueryRecord q) {
        List<CDealRecord> out = new ArrayList<CDealRecord>();
        for (CDealRecord d : deals.values()) {
            if (q.Instrument() != null && q.Instrument().length() > 0 && !q.Instrument().equalsIgnoreCase(d.Instrument())) {
                continue;
            }
            if (CQueryRangeType.DATETIME.toString().equals(q.RangeType())) {
                String when = d.DealDateTime() != null ? d.DealDateTime() : d.DealDate() + "000000";
                if (q.RangeFrom() != null && when.compareTo(q.RangeFrom()) < 0
                        || q.RangeTo() != null && when.compareTo(q.RangeTo()) > 0) {
                    continue;
                }
            }
            if (holds(q.Condition(), parse(SpiRecordXml.serializeDeal(d)))) {
                out.add(d);
            }
        }
        return out;
    }

    /**
     * Evaluates a condition on a deal's XML. Field and value operands pair up in order; an OR
     * holds when one pair or nested condition holds, any other predicate when all of them hold.
     */
    private static boolean holds(CQueryCondition c, CXMLNode deal) {
        if (c == null) {
            return true;
        }
        String op = CQueryOperator.toString(c.Operator());
        boolean any = false;
        boolean all = true;
        int seen = 0;
        String field = null;
        for (Enumeration<CQueryOperand> e = c.Operands(); e.hasMoreElements(); ) {
            CQueryOperand o = e.nextElement();
            boolean r;
            if (o instanceof CFieldOperand) {
                field = ((CFieldOperand) o).Value();
                continue;
            } else if (o instanceof CConditionOperand) {
                r = holds(((CConditionOperand) o).Value(), deal);
            } else if (o instanceof CValueOperand && field != null) {
                r = compare(op, values(deal, field), ((CValueOperand) o).Value());
                field = null;
            } else {
                continue;
            }
            seen++;
            any |= r;
            all &= r;
        }
        if (field != null) {
            boolean r = compare(op, values(deal, field), "");
            seen++;
            any |= r;
            all &= r;
        }
        return seen == 0 || ("or".equals(op) ? any : all);
    }

    private static boolean compare(String op, List<String> values, String v) {
        String value = v == null ? "" : v;
        if ("empty".equals(op)) {
            for (String s : values) {
                if (s.length() > 0) {
                    return false;
                }
            }
            return true;
        } else if ("ne".equals(op)) {
            return !values.contains(value);
        } else if ("like".equals(op)) {
            String re = Pattern.quote(value).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
            for (String s : values) {
                if (s.matches(re)) {
                    return true;
                }
            }
            return false;
        }
        return values.contains(value);
    }

    /**
     * The values a condition field names in a deal's XML. "deal::a::b[*]::c" walks child
     * elements (all of a repeated one); a last name that is no child is an attribute of the
     * element reached, or that element's own text; "#..." qualifiers are dropped. A deal without
     * is_parent reads as N: it is no parent.
     */
    private static List<String> values(CXMLNode deal, String field) {
        String[] path = field.split("::");
        List<String> out = new ArrayList<String>();
        List<CXMLNode> nodes = new ArrayList<CXMLNode>();
        nodes.add(deal);
        for (int i = 1; i < path.length; i++) {
            int hash = path[i].indexOf('#');
            String name = (hash < 0 ? path[i] : path[i].substring(0, hash)).replace("[*]", "");
            List<CXMLNode> next = new ArrayList<CXMLNode>();
            for (CXMLNode n : nodes) {
                boolean found = false;
                for (Enumeration e = n.Children(); e.hasMoreElements(); ) {
                    CXMLNode child = (CXMLNode) e.nextElement();
                    if (child.Name().equals(name)) {
                        next.add(child);
                        found = true;
                    }
                }
                if (!found && i == path.length - 1) {
                    String a = n.Attributes().getValue(name);
                    if (a != null) {
                        out.add(a);
                    } else if (n.Name().equals(name)) {
                        out.add(n.Value() == null ? "" : n.Value());
                    }
                }
            }
            nodes = next;
        }
        for (CXMLNode n : nodes) {
            out.add(n.Value() == null ? "" : n.Value());
        }
        if (out.isEmpty() && field.equals(CQueryConditionField.DEAL_IS_PARENT.toString())) {
            out.add("N");
        }
        return out;
    }

    /**
     * Applies the deal modifications of a request, all or none: an add stores the deal under a
     * new gid, a modify merges the fields it sets into the stored deal when the deal exists and
     * its condition holds. Each applied one gets an ack with its gid and submit id. sent holds
     * each modification's deal XML as it came.
     */
    synchronized Outcome apply(List<IModificationRecord> mods, List<CXMLNode> sent, String user) {
        Outcome out = new Outcome();
        Map<String, CDealRecord> work = new LinkedHashMap<String, CDealRecord>(deals);
        long gid = lastGid;
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        for (int i = 0; i < mods.size(); i++) {
            if (!(mods.get(i) instanceof CDealModificationRecord)) {
                continue;
            }
            CDealModificationRecord m = (CDealModificationRecord) mods.get(i);
            boolean add = CDealModificationType.ADD.toString().equals(m.Type()) && m.Deal() != null;
            CDealRecord old = m.Deal() == null ? null : work.get(m.Deal().GidId());
            CUpdatableDealRecord d;
            if (add) {
                d = m.Deal().getMutableCopy();
                d.GidId(String.valueOf(++gid));
            } else if (old != null && holds(m.Condition(), parse(SpiRecordXml.serializeDeal(old)))) {
                d = merge(old, sent.get(i));
            } else {
                out.ackNak.Ack(1);
                out.ackNak.NakIndex(i);
                out.ackNak.Description("no such deal");
                out.added.clear();
                out.updated.clear();
                return out;
            }
            d.LastModified(now);
            d.LastModifiedBy(user);
            CDealRecord stored = d.getImmutableInstance();
            work.put(stored.GidId(), stored);
            (add ? out.added : out.updated).add(stored);
            UpdatableDealModificationAckRecord ack = new UpdatableDealModificationAckRecord();
            ack.Num(i);
            ack.Ack(0);
            ack.GidId(stored.GidId());
            ack.SubmitId(stored.GTMSId());
            out.ackNak.AddModificationAck(ack);
        }
        out.ackNak.Ack(0);
        deals = work;
        lastGid = gid;
        return out;
    }

    /**
     * The stored deal with the attributes and elements the modification's deal sets, read from its
     * XML as sent: an element sent empty clears the field (the parsed deal holds no such field).
     */
    private CUpdatableDealRecord merge(CDealRecord stored, CXMLNode delta) {
        CXMLNode base = parse(SpiRecordXml.serializeDeal(stored));
        XmlAttributes attributes = new XmlAttributes();
        for (int i = 0; i < base.Attributes().getLength(); i++) {
            String name = base.Attributes().getName(i);
            String v = delta.Attributes().getValue(name);
            attributes.add(name, v != null ? v : base.Attributes().getValue(i));
        }
        for (int i = 0; i < delta.Attributes().getLength(); i++) {
            if (base.Attributes().getValue(delta.Attributes().getName(i)) == null) {
                attributes.add(delta.Attributes().getName(i), delta.Attributes().getValue(i));
            }
        }
        CXMLNode merged = new CXMLNode(base.Name());
        merged.Attributes(attributes);
        List<CXMLNode> set = new ArrayList<CXMLNode>();
        Set<String> names = new HashSet<String>();
        for (Enumeration e = delta.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            if (!child.Name().equals("gid_id") && !defaultElements.contains(child.toXMLString())) {
                set.add(child);
                names.add(child.Name());
            }
        }
        for (Enumeration e = base.Children(); e.hasMoreElements(); ) {
            CXMLNode child = (CXMLNode) e.nextElement();
            if (!names.contains(child.Name())) {
                merged.AddChild(child);
            }
        }
        for (CXMLNode child : set) {
            merged.AddChild(child);
        }
        return ((CDealRecord) SpiRecordXml.parseRecord(merged)).getMutableCopy();
    }

    private void putDeal(CDealRecord d) {
        deals.put(d.GidId(), d);
        try {
            lastGid = Math.max(lastGid, Long.parseLong(d.GidId()));
        } catch (NumberFormatException e) {
            // a gid that is no number takes no part in numbering
        }
    }

    /**
     * One personal-data request of a user: view, insert, update or delete, with the request's
     * name, type and id (and description and data to store). Returns the entries a view finds,
     * or null when an insert finds the entry there already or a delete finds none (an update
     * stores the entry either way).
     */
    synchronized List<String[]> personalData(String user, String request, String name, String type, String id,
            String description, String data) {
        Map<String, String[]> mine = personalData.get(user);
        if (mine == null) {
            mine = new LinkedHashMap<String, String[]>();
            personalData.put(user, mine);
        }
        String key = name + "|" + type + "|" + id;
        List<String[]> out = new ArrayList<String[]>();
        if (request.startsWith("view")) {
            for (String[] entry : mine.values()) {
                if ((name == null || name.equals(entry[0])) && (type == null || type.equals(entry[1]))
                        && (id == null || id.equals(entry[2]))) {
                    out.add(entry);
                }
            }
        } else if (request.startsWith("insert") ? mine.containsKey(key) : request.startsWith("delete") && !mine.containsKey(key)) {
            return null;
        } else if (request.startsWith("delete")) {
            mine.remove(key);
        } else {
            mine.put(key, new String[] { name, type, id, description, data });
        }
        return out;
    }
}
