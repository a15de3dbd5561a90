package com.ixdefen.lbn.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixdefen.comms.CConnectionError;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.comms.CConnectionInfo;
import com.ixdefen.comms.CConnectionType;
import com.ixdefen.comms.CEncryptionType;
import com.ixdefen.comms.CTransferProtocol;
import com.ixdefen.comms.CUserInfo;
import com.ixdefen.lbn.spi.record.CCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CDateInfoRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRequestRecord;
import com.ixdefen.lbn.spi.record.CRequestedDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRequestRecord;
import com.ixdefen.lbn.spi.record.ConfigGidLogsRecord;
import com.ixdefen.lbn.spi.record.ConfigGidOrdersRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataInsertRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataQueryRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataRecordList;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationType;
import com.ixdefen.lbn.spi.record.modification.CUpdatableDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.DealModificationAckRecord;
import com.ixdefen.lbn.spi.record.modification.ModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.modification.UpdatableModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CQueryRangeType;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CQuerySelectField;
import com.ixdefen.lbn.spi.record.query.CQueryType;
import com.ixdefen.lbn.spi.record.query.CUpdatableConditionOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableFieldOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryRecord;
import com.ixdefen.lbn.spi.record.query.CUpdatableValueOperand;
import com.ixdefen.standin.StandInServer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The connection against the stand-in trading server on a free local port, with its shipped data.
 */
public class CLocalBankNodeConnectionExTest {

	private StandInServer server;
	private final List<CLocalBankNodeConnectionEx> connections = new ArrayList<CLocalBankNodeConnectionEx>();
	private final Recorder recorder = new Recorder();

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(0, "stubs/standin-data.txt");
		server.start();
	}

	@After
	public void stopServer() {
		for (CLocalBankNodeConnectionEx c : connections) {
			try {
				c.Disconnect();
			} catch (CConnectionException e) {
				// closed already
			}
		}
		server.stop();
	}

	@Test
	public void connectReceivesConfigAndDateInfo() throws Exception {
		connect(recorder, new CUserInfo("alice", "alice1"));
		ConfigGidLogsRecord config = (ConfigGidLogsRecord) recorder.await("OnConfigGidLogs");
		assertEquals("RTA", config.getConfigValue("rtns.applet_type"));
		CDateInfoRecord date = (CDateInfoRecord) recorder.await("OnDateInfo");
		assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), date.ServerDate());
	}

	@Test
	public void receivesDealNotificationOfAnotherSessionsChange() throws Exception {
		connect(recorder, new CUserInfo("alice", "alice1"));
		Recorder other = new Recorder();
		connect(other, new CUserInfo("rob", "rob123")).SendModificationRequest(other, modify("1001", "checked"));
		CDealNotificationRecord notification = (CDealNotificationRecord) recorder.await("OnDealNotification");
		assertSame(CDealNotificationType.UPDATE, notification.Type());
		assertEquals("1001", notification.Deal().GidId());
		assertEquals("checked", notification.Deal().MakerLogRecord());
	}

	@Test
	public void queryGetsTheMatchingDealsOfAllPages() throws Exception {
		CLocalBankNodeConnectionEx c = connect(recorder, new CUserInfo("alice", "alice1"));
		String today = ((CDateInfoRecord) recorder.await("OnDateInfo")).ServerDate();
		String yesterday = LocalDate.parse(today, DateTimeFormatter.BASIC_ISO_DATE).minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
		// unprocessed deals, and today's and yesterday's: 11 of the 12, more than the page size 10
		CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
		condition.Operator(CQueryOperator.OR);
		condition.AddOperand(nested(CQueryOperator.EMPTY, CQueryConditionField.DEAL_LBN_CONFIRMATION, ""));
		condition.AddOperand(nested(CQueryOperator.EQ, CQueryConditionField.DEAL_DEAL_DATE, today));
		condition.AddOperand(nested(CQueryOperator.EQ, CQueryConditionField.DEAL_DEAL_DATE, yesterday));
		CUpdatableQueryRecord query = new CUpdatableQueryRecord();
		query.QueryType(CQueryType.DEAL);
		query.Condition(condition);

		int id = c.SendQuery(recorder, new CQueryRecord(query));
		CQueryResultRecord result = (CQueryResultRecord) recorder.await("OnQueryResult", id);
		assertEquals(0, result.Error());
		assertEquals(21, result.NumRecords());
		assertEquals(21, result.getPagingInfo().getRecordCount());
		assertFalse(result.getPagingInfo().isMoreRecords());
		List<String> gids = new ArrayList<String>();
		for (Enumeration e = result.Records(); e.hasMoreElements(); ) {
			gids.add(((CDealRecord) e.nextElement()).GidId());
		}
		assertFalse(gids.contains("1011"));
		assertEquals("1012", gids.get(10));
	}

	@Test
	public void requestsOneDealById() throws Exception {
		CLocalBankNodeConnectionEx c = connect(recorder, new CUserInfo("alice", "alice1"));
		int id = c.RequestDeal(recorder, request("1003"));
		CRequestedDealRecord deal = (CRequestedDealRecord) recorder.await("OnDealRecord", id);
		assertEquals(0, deal.Error());
		assertEquals("1003", deal.Deal().GidId());
	}

	@Test
	public void modificationAndTransactionAckEachModificationWithGidAndSubmitId() throws Exception {
		CLocalBankNodeConnectionEx.UseExtendedModificationResultFormat();
		CLocalBankNodeConnectionEx c = connect(recorder, new CUserInfo("alice", "alice1"));
		int single = c.SendModificationRequest(recorder, modify("1002", "seen"));

		CUpdatableDealRecord fdc = new CUpdatableDealRecord();
		fdc.Instrument("FX.CROSS");
		fdc.GidId("?");
		fdc.GTMSId("T1003_sc");
		CUpdatableDealModificationRecord add = new CUpdatableDealModificationRecord();
		add.Type(CDealModificationType.ADD);
		add.Deal(fdc);
		UpdatableModificationTransactionRecord transaction = new UpdatableModificationTransactionRecord();
		transaction.addModification(modify("1003", "self confirmed"));
		transaction.addModification(new CDealModificationRecord(add));
		transaction.addModification(modify("1001", "parent"));
		int three = c.SendModificationRequest(recorder, new ModificationTransactionRecord(transaction));

		List<DealModificationAckRecord> acks = acks((CDealModificationResultRecord) recorder.await("OnDealModificationResult", single));
		assertEquals(1, acks.size());
		assertEquals("1002", acks.get(0).GidId());
		assertEquals("T1002", acks.get(0).SubmitId());
		acks = acks((CDealModificationResultRecord) recorder.await("OnDealModificationResult", three));
		assertEquals(3, acks.size());
		assertEquals("1003", acks.get(0).GidId());
		assertEquals("T1003_sc", acks.get(1).SubmitId());
		assertEquals("1023", acks.get(1).GidId());
		assertEquals("T1001", acks.get(2).SubmitId());
	}

	@Test
	public void storesAndReadsPersonalDataSetting() throws Exception {
		CLocalBankNodeConnectionEx c = connect(recorder, new CUserInfo("alice", "alice1"));
		int insert = c.SendApplicationDataModification(recorder,
				new ApplicationDataInsertRecord("Theme", "setting", "bankblotter", "blotter theme", "dark"));
		recorder.await("OnApplicationDataModificationPass", insert);
		int view = c.SendApplicationDataQuery(recorder, new ApplicationDataQueryRecord("Theme", "setting", "bankblotter"));
		ApplicationDataRecordList entries = (ApplicationDataRecordList) recorder.await("OnApplicationDataQueryPass", view);
		assertEquals(1, entries.NumRecords());
		assertEquals("dark", entries.Records().nextElement().Data());
	}

	@Test
	public void droppedConnectionIsReportedAsDisconnect() throws Exception {
		connect(recorder, new CUserInfo("alice", "alice1"));
		server.stop();
		recorder.await("OnDisconnect");
	}

	@Test
	public void refusedLoginSurfacesItsError() throws Exception {
		try {
			connect(recorder, new CUserInfo("alice", "wrong1"));
			fail("login passed");
		} catch (CConnectionException e) {
			assertSame(CConnectionError.BAD_LOGIN, e.Error());
		}
	}

	@Test
	public void passwordChangedAtLoginIsSentByTheSecondLogin() throws Exception {
		CUserInfo user = new CUserInfo("evan", "evan12", "evan99");
		connect(recorder, user);
		assertEquals("evan99", user.Password());
		assertNull(user.NewPassword());
	}

	@Test
	public void callbackMayWaitForItsOwnRequestsAnswer() throws Exception {
		final CLocalBankNodeConnectionEx c = connect(recorder, new CUserInfo("alice", "alice1"));
		final Recorder inner = new Recorder();
		final BlockingQueue<Object> seen = new LinkedBlockingQueue<Object>();
		IDealRequester outer = new IDealRequester() {
			@Override
			public void OnDealRecord(int requestID, CRequestedDealRecord deal) {
				seen.add(deal.Deal().GidId());
				try {
					seen.add(inner.await("OnDealRecord", c.RequestDeal(inner, request("1002"))));
				} catch (Throwable t) {
					seen.add(t);
				}
			}
			@Override
			public void OnConnectionLost() {
			}
			@Override
			public void OnConnect() {
			}
		};
		c.RequestDeal(outer, request("1001"));
		assertEquals("1001", seen.poll(10, TimeUnit.SECONDS));
		Object answer = seen.poll(10, TimeUnit.SECONDS);
		assertTrue(String.valueOf(answer), answer instanceof CRequestedDealRecord);
		assertEquals("1002", ((CRequestedDealRecord) answer).Deal().GidId());
	}

	@Test
	public void fieldSelectRowsArriveAsTextVectors() throws Exception {
		CLocalBankNodeConnectionEx c = connect(recorder, new CUserInfo("alice", "alice1"));
		String today = ((CDateInfoRecord) recorder.await("OnDateInfo")).ServerDate();
		CUpdatableQueryRecord query = new CUpdatableQueryRecord();
		query.QueryType(CQueryType.DEAL);
		query.SelectField(CQuerySelectField.DEAL_GID_ID);
		query.RangeType(CQueryRangeType.DATETIME);
		query.RangeFrom(today + "000000");
		query.RangeTo(today + "235959");
		int id = c.SendQuery(recorder, new CQueryRecord(query));
		CQueryResultRecord result = (CQueryResultRecord) recorder.await("OnQueryResult", id);
		assertEquals(18, result.NumRecords());
		assertEquals(new Vector<String>(List.of("1001")), result.RecordAt(0));
	}

	@Test
	public void requestWithoutConnectionFails() {
		try {
			new CLocalBankNodeConnectionEx().SendQuery(recorder, new CQueryRecord(new CUpdatableQueryRecord()));
			fail("sent");
		} catch (CConnectionException e) {
			assertSame(CConnectionError.NOT_CONNECTED, e.Error());
		}
	}

	private CLocalBankNodeConnectionEx connect(Recorder listener, CUserInfo user) throws CConnectionException {
		CLocalBankNodeConnectionEx c = new CLocalBankNodeConnectionEx();
		c.AddListener(listener);
		c.SetExtraXML("<client role=\"RTA\"></client>");
		connections.add(c);
		c.Connect(info("GID.orders"), user, info("GID.logs"), user);
		return c;
	}

	private CConnectionInfo info(String resource) {
		return new CConnectionInfo(CConnectionType.DIRECT_SCS, resource, "localhost", null, server.getPort(),
				CTransferProtocol.STANDARD, 0, CEncryptionType.NONE, 1, 0, 1, 0, false);
	}

	private static CDealModificationRecord modify(String gid, String logRecord) {
		CUpdatableDealRecord deal = new CUpdatableDealRecord();
		deal.GidId(gid);
		deal.Instrument("FX.CROSS");
		deal.MakerLogRecord(logRecord);
		CUpdatableDealModificationRecord m = new CUpdatableDealModificationRecord();
		m.Type(CDealModificationType.MODIFY);
		m.Deal(deal);
		return new CDealModificationRecord(m);
	}

	private static CDealRequestRecord request(String gid) {
		CUpdatableDealRequestRecord r = new CUpdatableDealRequestRecord();
		r.Instrument("FX.CROSS");
		r.GidId(gid);
		return new CDealRequestRecord(r);
	}

	private static CUpdatableConditionOperand nested(CQueryOperator operator, CQueryConditionField field, String value) {
		CUpdatableQueryCondition c = new CUpdatableQueryCondition();
		c.Operator(operator);
		CUpdatableFieldOperand f = new CUpdatableFieldOperand();
		f.Value(field);
		CUpdatableValueOperand v = new CUpdatableValueOperand();
		v.Value(value);
		c.AddOperand(f);
		c.AddOperand(v);
		CUpdatableConditionOperand operand = new CUpdatableConditionOperand();
		operand.Value(c);
		return operand;
	}

	private static List<DealModificationAckRecord> acks(CDealModificationResultRecord result) {
		assertEquals(0, result.AckNak().Ack());
		List<DealModificationAckRecord> acks = new ArrayList<DealModificationAckRecord>();
		for (Enumeration e = result.AckNak().ModificationAcks(); e.hasMoreElements(); ) {
			acks.add((DealModificationAckRecord) e.nextElement());
		}
		return acks;
	}

	/** Keeps every callback as {name, request id or null, record}. */
	private static class Recorder implements IConfigListener, IDateInfoListener, IDealListener, IConnectionListener,
			IQuerySubmitter, IDealModifier, IDealRequester, IApplicationDataQuerySubmitter, IApplicationDataModifier {

		private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<Object[]>();

		/** The record of the next callback of that name (and request id, when given). */
		Object await(String name, Integer... requestId) throws InterruptedException {
			long end = System.currentTimeMillis() + 10000;
			for (Object[] e = events.poll(10, TimeUnit.SECONDS); e != null;
					e = events.poll(Math.max(0, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) {
				if (e[0].equals(name) && (requestId.length == 0 || requestId[0].equals(e[1]))) {
					return e[2];
				}
			}
			throw new AssertionError("no " + name);
		}

		private void add(String name, Integer requestId, Object record) {
			events.add(new Object[] { name, requestId, record });
		}

		public void OnConfigGidOrders(ConfigGidOrdersRecord record) { add("OnConfigGidOrders", null, record); }
		public void OnConfigGidLogs(ConfigGidLogsRecord record) { add("OnConfigGidLogs", null, record); }
		public void OnDateInfo(CDateInfoRecord record) { add("OnDateInfo", null, record); }
		public void OnCloseOfDay(CCloseOfDayRecord record) { add("OnCloseOfDay", null, record); }
		public void OnDealNotification(CDealNotificationRecord record) { add("OnDealNotification", null, record); }
		public void OnDisconnect() { add("OnDisconnect", null, null); }
		public void OnConnectionLost() { add("OnConnectionLost", null, null); }
		public void OnConnect() { add("OnConnect", null, null); }
		public void OnQueryResult(int id, CQueryResultRecord record) { add("OnQueryResult", id, record); }
		public void OnDealModificationResult(int id, CDealModificationResultRecord result) { add("OnDealModificationResult", id, result); }
		public void OnDealRecord(int id, CRequestedDealRecord deal) { add("OnDealRecord", id, deal); }
		public void OnApplicationDataQueryPass(int id, ApplicationDataRecordList records) { add("OnApplicationDataQueryPass", id, records); }
		public void OnApplicationDataQueryFail(int id, String message) { add("OnApplicationDataQueryFail", id, message); }
		public void OnApplicationDataModificationPass(int id) { add("OnApplicationDataModificationPass", id, null); }
		public void OnApplicationDataModificationFail(int id, String message) { add("OnApplicationDataModificationFail", id, message); }
	}
}
