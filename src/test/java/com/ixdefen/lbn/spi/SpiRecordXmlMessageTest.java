package com.ixdefen.lbn.spi;

import static com.ixdefen.lbn.spi.SpiRecordXmlDealTest.node;
import static com.ixdefen.lbn.spi.SpiRecordXmlDealTest.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ixdefen.lbn.spi.msg.CSPIMessage;
import com.ixdefen.lbn.spi.msg.CSPIMessageHeader;
import com.ixdefen.lbn.spi.record.ArchivedPersistentOrderRecord;
import com.ixdefen.lbn.spi.record.CAckNakRecord;
import com.ixdefen.lbn.spi.record.CCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CDateInfoRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRequestRecord;
import com.ixdefen.lbn.spi.record.CRequestedDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableAckNakRecord;
import com.ixdefen.lbn.spi.record.CUpdatableCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CUpdatableConversationLineRecord;
import com.ixdefen.lbn.spi.record.CUpdatableConversationRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDateInfoRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealNotificationRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRequestRecord;
import com.ixdefen.lbn.spi.record.CUpdatableRequestedDealRecord;
import com.ixdefen.lbn.spi.record.ConfigGidLogsRecord;
import com.ixdefen.lbn.spi.record.FillElementRecord;
import com.ixdefen.lbn.spi.record.UpdatableArchivedPersistentOrderRecord;
import com.ixdefen.lbn.spi.record.UpdatableFillDataRecord;
import com.ixdefen.lbn.spi.record.UpdatableFillElementRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataCheckType;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataModificationResultRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataQueryRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataQueryResultRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataUpdateRecord;
import com.ixdefen.lbn.spi.record.application_data.UpdatableApplicationDataModificationResultRecord;
import com.ixdefen.lbn.spi.record.application_data.UpdatableApplicationDataUpdateRecord;
import com.ixdefen.lbn.spi.record.login.ErrorCode;
import com.ixdefen.lbn.spi.record.login.LoginFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.LoginPassResultRecord;
import com.ixdefen.lbn.spi.record.login.LoginRequestRecord;
import com.ixdefen.lbn.spi.record.login.UpdatableLoginFailureResultRecord;
import com.ixdefen.lbn.spi.record.login.UpdatableLoginPassResultRecord;
import com.ixdefen.lbn.spi.record.login.UpdatableLoginRequestRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationType;
import com.ixdefen.lbn.spi.record.modification.CUpdatableDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CUpdatableDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.ModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.modification.UpdatableModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.query.CFieldOperand;
import com.ixdefen.lbn.spi.record.query.CQueryCondition;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CQueryType;
import com.ixdefen.lbn.spi.record.query.CUpdatableFieldOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryRecord;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CUpdatableValueOperand;
import com.ixdefen.lbn.spi.record.query.CValueOperand;
import com.ixdefen.utils.xml.CXMLNode;

/**
 * The messages the blotter exchanges with the server, through SpiRecordXml as the connection uses
 * it: whole gid_message texts and the records they carry.
 */
public class SpiRecordXmlMessageTest {

    static CUpdatableDealRecord deal(String gidId) {
        CUpdatableDealRecord deal = new CUpdatableDealRecord();
        deal.Instrument("fx");
        deal.GidId(gidId);
        deal.State("done");
        return deal;
    }

    static CUpdatableDateInfoRecord dateInfo() {
        CUpdatableDateInfoRecord info = new CUpdatableDateInfoRecord();
        info.ServerDate("20261218");
        info.TradeDate("20261221");
        return info;
    }

    static CUpdatableQueryCondition gidIdIs(String gidId) {
        CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
        condition.Operator(CQueryOperator.EQ);
        CUpdatableFieldOperand field = new CUpdatableFieldOperand();
        field.Value(CQueryConditionField.DEAL_GID_ID);
        condition.AddOperand(field);
        CUpdatableValueOperand value = new CUpdatableValueOperand();
        value.Value(gidId);
        condition.AddOperand(value);
        return condition;
    }

    static void assertGidIdIs(String gidId, CQueryCondition condition) {
        assertEquals(CQueryOperator.EQ, condition.Operator());
        assertEquals(2, condition.NumOperands());
        assertEquals(CQueryConditionField.DEAL_GID_ID.toString(), ((CFieldOperand) condition.Operands().nextElement()).Value());
        Object value = java.util.Collections.list(condition.Operands()).get(1);
        assertEquals(gidId, ((CValueOperand) value).Value());
    }

    @Test
    public void parseMessageReadsHeaderAndConfig() throws Exception {
        CSPIMessage message = SpiRecordXml.parseMessage(node(
                "<gid_message type=\"config\"><header><source>GID.logs</source><target>blotter</target>"
                + "<parameters><request_id>42</request_id></parameters></header>"
                + "<data><config><canPublish>true</canPublish><accept_modcancel_manual>Y</accept_modcancel_manual>"
                + "<applet_type>bank</applet_type><rtns><rtn>R1</rtn><rtn>R2</rtn></rtns></config></data></gid_message>"));
        assertEquals("config", message.m_strMessageId);
        assertEquals("GID.logs", message.m_oHeader.m_strSourceId);
        assertEquals("blotter", message.m_oHeader.m_strTargetId);
        assertEquals("42", message.m_oHeader.m_tblParameters.get("request_id"));
        assertNull(message.m_oProxiedLbn);
        ConfigGidLogsRecord config = (ConfigGidLogsRecord) message.m_oDataPayload;
        assertEquals(Boolean.TRUE, config.canPublish());
        assertEquals(Boolean.TRUE, config.acceptModifyCancelManual());
        assertNull(config.acceptModifyCancelElectronic());
        assertEquals("bank", config.appletType());
        assertEquals("R1,R2", config.getConfigValue("rtns.rtn"));
    }

    @Test
    public void messageRoundTripUnwrapsProxy() throws Exception {
        CSPIMessage message = new CSPIMessage();
        message.m_strMessageId = "date_info";
        message.m_oHeader = new CSPIMessageHeader();
        message.m_oHeader.m_strSourceId = "GID.orders";
        message.m_oHeader.m_strTargetId = "blotter";
        message.m_oHeader.m_tblParameters.put("request_id", "7");
        message.m_oProxiedLbn = new ProxiedLbn();
        message.m_oProxiedLbn.setUsername("desk1");
        message.m_oDataPayload = dateInfo().getImmutableInstance();
        String xml = SpiRecordXml.serializeMessage(message);
        assertTrue(xml, xml.startsWith("<proxy username=\"desk1\"><gid_message type=\"date_info\">"));

        CSPIMessage back = SpiRecordXml.parseMessage(node(xml));
        assertEquals("desk1", back.m_oProxiedLbn.getUsername());
        assertEquals("date_info", back.m_strMessageId);
        assertEquals("GID.orders", back.m_oHeader.m_strSourceId);
        assertEquals("7", back.m_oHeader.m_tblParameters.get("request_id"));
        CDateInfoRecord info = (CDateInfoRecord) back.m_oDataPayload;
        assertEquals("20261218", info.ServerDate());
        assertEquals("20261221", info.TradeDate());
        assertEquals(xml, SpiRecordXml.serializeMessage(back));
    }

    @Test
    public void closeOfDayAndDealNotification() throws Exception {
        CUpdatableCloseOfDayRecord closeOfDay = new CUpdatableCloseOfDayRecord();
        closeOfDay.DateInfo(dateInfo());
        CCloseOfDayRecord cod = roundTrip(closeOfDay.getImmutableInstance());
        assertEquals("20261221", cod.DateInfo().TradeDate());

        CUpdatableDealNotificationRecord notification = new CUpdatableDealNotificationRecord();
        notification.Type(CDealNotificationType.UPDATE);
        notification.setDealPersisted(true);
        notification.Deal(deal("G-1"));
        CDealNotificationRecord n = roundTrip(notification.getImmutableInstance());
        assertEquals(CDealNotificationType.UPDATE, n.Type());
        assertTrue(n.isDealPersisted());
        assertEquals("G-1", n.Deal().GidId());
        assertEquals("done", n.Deal().State());
    }

    @Test
    public void dealModificationAndTransaction() throws Exception {
        CUpdatableDealModificationRecord modification = new CUpdatableDealModificationRecord();
        modification.Type(CDealModificationType.MODIFY);
        modification.Deal(deal("G-2"));
        modification.Condition(gidIdIs("G-2"));
        CDealModificationRecord m = roundTrip(modification.getImmutableInstance());
        assertEquals("modify", m.Type());
        assertEquals("G-2", m.Deal().GidId());
        assertGidIdIs("G-2", m.Condition());

        UpdatableApplicationDataUpdateRecord update = new UpdatableApplicationDataUpdateRecord();
        update.SubmitId(12);
        update.Name("columns");
        update.Type("blotter");
        update.Id("desk1");
        update.CheckType(ApplicationDataCheckType.Parse("none"));
        update.Data("gid_id,state");
        UpdatableModificationTransactionRecord transaction = new UpdatableModificationTransactionRecord();
        transaction.addModification(modification.getImmutableInstance());
        transaction.addModification(update.getImmutableInstance());
        ModificationTransactionRecord t = roundTrip(transaction.getImmutableInstance());
        java.util.List<?> mods = java.util.Collections.list(t.modifications());
        assertEquals(2, mods.size());
        assertEquals("G-2", ((CDealModificationRecord) mods.get(0)).Deal().GidId());
        ApplicationDataUpdateRecord u = (ApplicationDataUpdateRecord) mods.get(1);
        assertEquals(Integer.valueOf(12), u.SubmitId());
        assertEquals("columns", u.Name());
        assertEquals("gid_id,state", u.Data());
    }

    @Test
    public void modificationAndPersonalDataResults() throws Exception {
        CUpdatableAckNakRecord nak = new CUpdatableAckNakRecord();
        nak.Ack(0);
        nak.NakIndex(1);
        nak.ErrorCode("LBN-0012");
        nak.Description("deal is locked");
        CUpdatableDealModificationResultRecord result = new CUpdatableDealModificationResultRecord();
        result.AckNak(nak);
        CAckNakRecord a = ((CDealModificationResultRecord) roundTrip(result.getImmutableInstance())).AckNak();
        assertEquals(0, a.Ack());
        assertEquals(Integer.valueOf(1), a.NakIndex());
        assertEquals("LBN-0012", a.ErrorCode());
        assertEquals("deal is locked", a.Description());
        assertEquals("", a.Message());

        UpdatableApplicationDataModificationResultRecord fail = new UpdatableApplicationDataModificationResultRecord();
        fail.Pass(false);
        fail.SubmitId(12);
        fail.FailReason("stale");
        ApplicationDataModificationResultRecord f = roundTrip(fail.getImmutableInstance());
        assertFalse(f.Pass());
        assertEquals(Integer.valueOf(12), f.SubmitId());
        assertEquals("stale", f.FailReason());
    }

    @Test
    public void personalDataView() throws Exception {
        assertEquals("<view_personal_data submit_id=\"3\" name=\"columns\" type=\"blotter\" id=\"desk1\"></view_personal_data>",
                SpiRecordXml.viewPersonalDataXml(new ApplicationDataQueryRecord("columns", "blotter", "desk1"), 3));
        ApplicationDataQueryResultRecord result = (ApplicationDataQueryResultRecord) SpiRecordXml.parseRecord(node(
                "<view_personal_data_pass submit_id=\"3\"><entry name=\"columns\" type=\"blotter\" id=\"desk1\">gid_id,state</entry>"
                + "<entry name=\"filter\" type=\"blotter\" id=\"desk1\">fx</entry></view_personal_data_pass>"));
        assertTrue(result.Pass());
        assertEquals(Integer.valueOf(3), result.SubmitId());
        assertEquals(2, result.QueryResults().NumRecords());
        ApplicationDataRecord entry = result.QueryResults().Records().nextElement();
        assertEquals("columns", entry.Name());
        assertEquals("gid_id,state", entry.Data());
    }

    @Test
    public void queryAndQueryResult() throws Exception {
        CUpdatableQueryRecord query = new CUpdatableQueryRecord();
        query.QueryType(CQueryType.DEAL);
        query.Instrument("fx");
        query.Condition(gidIdIs("G-3"));
        CQueryRecord q = roundTrip(query.getImmutableInstance());
        assertEquals("deal", q.QueryType());
        assertEquals("fx", q.Instrument());
        assertGidIdIs("G-3", q.Condition());

        CUpdatableQueryResultRecord result = new CUpdatableQueryResultRecord();
        result.Error(0);
        result.AddRecord(deal("G-3").getImmutableInstance());
        result.AddRecord(deal("G-4").getImmutableInstance());
        // the rows come back as nodes, which the connection turns into records one by one
        CQueryResultRecord r = (CQueryResultRecord) SpiRecordXml.parseRecord(node(SpiRecordXml.serializeRecord(result.getImmutableInstance())));
        assertEquals(0, r.Error());
        assertEquals(2, r.NumRecords());
        CXMLNode row = (CXMLNode) java.util.Collections.list(r.Records()).get(1);
        assertEquals("G-4", ((CDealRecord) SpiRecordXml.parseRecord(row)).GidId());
    }

    @Test
    public void parsedQueryResultIsWrittenAgain() throws Exception {
        CUpdatableQueryResultRecord result = new CUpdatableQueryResultRecord();
        result.Error(0);
        CUpdatableDealRecord deal = deal("G-3");
        deal.TakerName("A & <B>");
        result.AddRecord(deal.getImmutableInstance());
        CQueryResultRecord r = roundTrip(result.getImmutableInstance());
        assertEquals("A & <B>", ((CDealRecord) SpiRecordXml.parseRecord((CXMLNode) r.Records().nextElement())).TakerName());
    }

    @Test
    public void dealRequestAndDealRecord() throws Exception {
        CUpdatableDealRequestRecord request = new CUpdatableDealRequestRecord();
        request.Instrument("fx");
        request.GidId("G-5");
        CDealRequestRecord q = roundTrip(new CDealRequestRecord(request));
        assertEquals("fx", q.Instrument());
        assertEquals("G-5", q.GidId());

        CUpdatableRequestedDealRecord requested = new CUpdatableRequestedDealRecord();
        requested.Error(0);
        requested.Deal(deal("G-5"));
        CRequestedDealRecord r = roundTrip(new CRequestedDealRecord(requested));
        assertEquals(0, r.Error());
        assertEquals("G-5", r.Deal().GidId());
    }

    @Test
    public void login() throws Exception {
        UpdatableLoginRequestRecord login = new UpdatableLoginRequestRecord();
        login.Username("desk1");
        login.Password("encoded");
        login.ClientName("blotter");
        login.ClientVersion("3.2");
        LoginRequestRecord l = roundTrip(login.getImmutableInstance());
        assertEquals("desk1", l.Username());
        assertEquals("encoded", l.Password());
        assertEquals("blotter", l.ClientName());
        assertEquals("3.2", l.ClientVersion());

        UpdatableLoginPassResultRecord pass = new UpdatableLoginPassResultRecord();
        pass.Username("desk1");
        pass.Fullname("Desk One");
        pass.Group("fx");
        pass.FirstLogin(Boolean.FALSE);
        pass.SessionID("S-9");
        LoginPassResultRecord p = roundTrip(pass.getImmutableInstance());
        assertEquals("Desk One", p.Fullname());
        assertEquals("fx", p.Group());
        assertEquals(Boolean.FALSE, p.FirstLogin());
        assertEquals("S-9", p.SessionID());

        UpdatableLoginFailureResultRecord fail = new UpdatableLoginFailureResultRecord();
        fail.ErrorCode(ErrorCode.BAD_LOGIN);
        fail.Reason("bad password");
        LoginFailureResultRecord f = roundTrip(fail.getImmutableInstance());
        assertEquals(ErrorCode.BAD_LOGIN, f.ErrorCode());
        assertEquals("bad password", f.Reason());
    }

    @Test
    public void loginKeepsNewPasswordRoleAndClientHost() throws Exception {
        String xml = "<login username=\"desk1\" password=\"old\" new_password=\"new\" role=\"trader\">"
                + "<client name=\"blotter\" hostname=\"desk-pc\" os_name=\"Linux\" os_version=\"6.1\"></client></login>";
        assertEquals(xml, SpiRecordXml.serializeRecord(SpiRecordXml.parseRecord(node(xml))));
        // the blotter puts its role on the client element
        xml = "<login username=\"desk1\"><client role=\"RTA\"></client></login>";
        assertEquals("RTA", ((LoginRequestRecord) SpiRecordXml.parseRecord(node(xml))).Role());
    }

    @Test
    public void archivedOrder() throws Exception {
        UpdatableFillElementRecord fill = new UpdatableFillElementRecord();
        fill.setNum(1);
        fill.setAmount("250000");
        fill.setCreateResidue(Boolean.TRUE);
        UpdatableFillDataRecord fills = new UpdatableFillDataRecord();
        fills.setDone(Boolean.FALSE);
        fills.addFillElementRecord(fill);
        UpdatableArchivedPersistentOrderRecord order = new UpdatableArchivedPersistentOrderRecord();
        order.Id("O-8");
        order.State("filled");
        order.setAccepted(Boolean.TRUE);
        order.DealData(deal("G-8"));
        order.setFillDataRecord(fills);
        ArchivedPersistentOrderRecord back = roundTrip(order.getImmutableInstance());
        assertEquals("O-8", back.Id());
        assertEquals("filled", back.State());
        assertEquals("G-8", back.DealData().GidId());
        FillElementRecord f = back.getFillDataRecord().getAllFillElementRecords().nextElement();
        assertEquals("250000", f.getAmount());
        assertEquals(Boolean.TRUE, f.getCreateResidue());
    }

    @Test
    public void unknownElementIsSkipped() throws Exception {
        CDealRecord deal = (CDealRecord) SpiRecordXml.parseRecord(node(
                "<deal instrument=\"fx\"><gid_id>G-6</gid_id><future_part a=\"1\"><deeper>x</deeper></future_part>"
                + "<state>done</state></deal>"));
        assertEquals("G-6", deal.GidId());
        assertEquals("done", deal.State());
        assertNull(SpiRecordXml.parseRecord(node("<future_record/>")));
    }

    @Test
    public void missingOptionalPartWritesNothing() throws Exception {
        CUpdatableQueryRecord query = new CUpdatableQueryRecord();
        query.QueryType(CQueryType.DEAL);
        assertEquals("<query type=\"deal\" recurse=\"true\"></query>", SpiRecordXml.serializeRecord(query.getImmutableInstance()));
        assertEquals("<close_of_day></close_of_day>", SpiRecordXml.serializeRecord(new CUpdatableCloseOfDayRecord().getImmutableInstance()));
        CUpdatableConversationLineRecord line = new CUpdatableConversationLineRecord();
        line.LineNum("1");
        line.Text("hello");
        CUpdatableConversationRecord conversation = new CUpdatableConversationRecord();
        conversation.AddLine(line);
        assertEquals("<conversation_ref><chat line=\"1\" message=\"hello\"></chat></conversation_ref>",
                SpiRecordXml.serializeRecord(conversation.getImmutableInstance()));
        assertEquals("", SpiRecordXml.serializeRecord(null));
    }
}
