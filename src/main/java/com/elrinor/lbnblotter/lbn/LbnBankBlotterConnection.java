/*
 * Runs a client session against an LBN server: the constructor logs in and then blocks until
 * OnConfigGidLogs or OnConnectionLost signals configLock. Records from onRecords, onQueryComplete
 * and NEW notifications pass through consumeDeal, which caches them, fetches missing chains on
 * background threads and hands each record to one of five consume methods that notify
 * DealEventListeners. Deal actions send partial modification records and keep each request id in
 * pendingRequests, which OnDealModificationResult decodes to update the cache locally or request
 * the deal again. queryDeals waits up to five seconds for the server date from OnDateInfo, and an
 * MTS applet type turns on make trades safe mode.
 */
package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.PendingModificationRegistry;
import com.elrinor.lbnblotter.lbn.exceptions.AccountInUseException;
import com.elrinor.lbnblotter.lbn.exceptions.AccountLockedException;
import com.elrinor.lbnblotter.lbn.exceptions.ConnectionException;
import com.elrinor.lbnblotter.lbn.exceptions.DealConsumptionException;
import com.elrinor.lbnblotter.lbn.exceptions.InvalidCredentialsException;
import com.elrinor.lbnblotter.lbn.exceptions.InvalidLicenseException;
import com.elrinor.lbnblotter.lbn.exceptions.LicenseNotFoundException;
import com.elrinor.lbnblotter.lbn.exceptions.LoginException;
import com.elrinor.lbnblotter.lbn.exceptions.PasswordExpiredException;
import com.elrinor.lbnblotter.lbn.exceptions.PasswordReusedException;
import com.elrinor.lbnblotter.lbn.exceptions.PasswordRulesException;
import com.elrinor.lbnblotter.lbn.exceptions.ResourceUnavailableException;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.BlotterFormatter;
import com.elrinor.lbnblotter.models.DealActionHandler;
import com.elrinor.lbnblotter.models.DealBatchListener;
import com.elrinor.lbnblotter.models.DealEventListener;
import com.elrinor.lbnblotter.models.DealLookup;
import com.elrinor.lbnblotter.models.DealObserver;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.models.PanelBinder;
import com.elrinor.lbnblotter.models.Persistable;
import com.elrinor.lbnblotter.models.Refreshable;
import com.elrinor.lbnblotter.panels.BlotterPanel;
import com.elrinor.lbnblotter.panels.ErrorMessage;
import com.elrinor.lbnblotter.util.ColumnLayoutBuilder.PartyIdField;
import com.ixdefen.comms.CConnectionError;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.comms.CConnectionInfo;
import com.ixdefen.comms.CConnectionType;
import com.ixdefen.comms.CEncryptionType;
import com.ixdefen.comms.CTransferProtocol;
import com.ixdefen.comms.CUserInfo;
import com.ixdefen.lbn.spi.CLBNProperties;
import com.ixdefen.lbn.spi.CLocalBankNodeConnectionEx;
import com.ixdefen.lbn.spi.ICloseOfDayListener;
import com.ixdefen.lbn.spi.IConfigListener;
import com.ixdefen.lbn.spi.IConnectionListener;
import com.ixdefen.lbn.spi.IDateInfoListener;
import com.ixdefen.lbn.spi.IDealListener;
import com.ixdefen.lbn.spi.IDealModifier;
import com.ixdefen.lbn.spi.ILocalBankNodeService;
import com.ixdefen.lbn.spi.record.CAckNakRecord;
import com.ixdefen.lbn.spi.record.CCloseOfDayRecord;
import com.ixdefen.lbn.spi.record.CDateInfoRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationRecord;
import com.ixdefen.lbn.spi.record.CDealNotificationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.ConfigGidLogsRecord;
import com.ixdefen.lbn.spi.record.ConfigGidOrdersRecord;
import com.ixdefen.lbn.spi.record.ExecutionType;
import com.ixdefen.lbn.spi.record.PartyIdType;
import com.ixdefen.lbn.spi.record.PartyRole;
import com.ixdefen.lbn.spi.record.RelatedTo;
import com.ixdefen.lbn.spi.record.SubPartyRole;
import com.ixdefen.lbn.spi.record.TradeLinkRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyIdRecord;
import com.ixdefen.lbn.spi.record.UpdatablePartyRecord;
import com.ixdefen.lbn.spi.record.UpdatableSubPartyRecord;
import com.ixdefen.lbn.spi.record.UpdatableTradeLinkRecord;
import com.ixdefen.lbn.spi.record.fx.CFXCrossDealRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationResultRecord;
import com.ixdefen.lbn.spi.record.modification.CDealModificationType;
import com.ixdefen.lbn.spi.record.modification.CUpdatableDealModificationRecord;
import com.ixdefen.lbn.spi.record.modification.DealModificationAckRecord;
import com.ixdefen.lbn.spi.record.modification.IModificationRecord;
import com.ixdefen.lbn.spi.record.modification.ModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.modification.UpdatableModificationTransactionRecord;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CUpdatableFieldOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableValueOperand;
import com.ixdefen.utils.CLog;
import com.ixdefen.utils.ILogDevice;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This one object has two roles. It implements the library listener interfaces (connection,
 * config, date, close of day, deal and modification callbacks, and the log device), so it is the
 * server's callback target. It also implements the application's action and lookup interfaces, so
 * it is the UI's command handler. Incoming callbacks and outgoing actions therefore share the same
 * cache, pending request map and instance monitor.
 */
public final class LbnBankBlotterConnection implements DealRecordListener, DealModificationListener, DealActionHandler, DealLookup,
        ICloseOfDayListener, IConfigListener, IConnectionListener, IDateInfoListener, IDealListener, IDealModifier,
        ILocalBankNodeService, ILogDevice {
    /**
     * Both formats are set to GMT, so a rejection stamped at 14:05:09 GMT gets entry time "140509"
     * whatever the local zone. Only sendDealModification uses these shared static formats;
     * canAmend builds its own formatter on each call.
     */
    private static final SimpleDateFormat timeOfDayFormat;
    private static final SimpleDateFormat dateFormat;
    private static final TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");
    static {
        timeOfDayFormat = new SimpleDateFormat("HHmmss");
        timeOfDayFormat.setTimeZone(gmtTimeZone);
        dateFormat = new SimpleDateFormat("yyyyMMdd");
        dateFormat.setTimeZone(gmtTimeZone);
    }
    private Logger logger = new Logger();
    /**
     * Null before login and again after disconnect. The deal action methods check it and log "not
     * performed" instead of sending, so disconnect turns them into no-ops.
     */
    private CLocalBankNodeConnectionEx connection = null;
    private PanelBinder dealStore;
    /**
     * The listener lists are Vectors that the fire loops scan by index. The add methods skip a
     * listener that is already present by equals, so each registered listener is called once per
     * event.
     */
    private Vector dealListeners = new Vector();
    private Vector transferListeners = new Vector();
    private Vector connectionListeners = new Vector();
    private Vector mailBoxListeners = new Vector();
    private Vector stateModifyListeners = new Vector();
    private Vector closeOfDayListeners = new Vector();
    /**
     * Keyed by the Integer request id returned from SendModificationRequest. The value records
     * what was sent, and OnDealModificationResult decodes it by type: a plain gidID String for
     * mark processed, a String starting with "CANCEL" for cancellation confirmations, a Deal for
     * confirm, reject, clear-reject and comment changes, and a Vector of CDealRecords for make
     * safe and undo make safe.
     */
    private Hashtable pendingRequests = new Hashtable();
    /**
     * Maps a make safe request id to its direction: Boolean.TRUE for make safe (printDeal),
     * Boolean.FALSE for undo make safe (exportDeal). OnDealModificationResult reads it for each
     * result.
     */
    private Hashtable makeSafeDirections = new Hashtable();
    /**
     * Holds the date from OnDateInfo or OnCloseOfDay, or the machine-date fallback set in
     * queryDeals. canConfirm and canCancel compare it as a string with trade dates, and canAmend
     * parses it as yyyyMMdd.
     */
    private String serverDate = null;
    /**
     * Wait/notify object used only for the arrival of the first server date. It is kept apart from
     * the instance monitor.
     */
    private Object dateLock = new Object();
    /**
     * Null until the first queryDeals. While it is null or not finished, OnDealNotification
     * buffers NEW deals in notifiedDealsDuringQuery instead of consuming them.
     */
    private DealQueryTask queryTask = null;
    // Holds deals notified while the initial query is in progress,
    // they are merged in after the query is finished.
    private Vector notifiedDealsDuringQuery = new Vector();
    /**
     * Created as the last step of the constructor and cleared by disconnect. lookupValues
     * delegates its searches to this object.
     */
    private ReportsConnector session;


    /**
     * Whether the server configuration was received.
     */
    private boolean configReceived;
    /**
     * Lock for config receive state
     */
    private Object configLock = new Object();
    /**
     * Applet type.
     */
    private LbnConstants appletType;


    /**
     * Electronic accept/modify/cancel enabled.
     */
    private boolean acceptModifyCancelElectronic;
    /**
     * Manual accept/modify/cancel enabled.
     */
    private boolean acceptModifyCancelManual;

    /**
     * Connection is lost or not.
     */
    private boolean connectionLost = false;

    /**
     * Local cache.
     */
    private DealRecordHelper dealCache = new DealRecordHelper();

    /**
     * Request hashtable for sfn_top_parent chains already requested.
     */
    private Hashtable chainRequests = new Hashtable();
    /**
     * Request hashtable for post trade allocation chains already requested.
     */
    private Hashtable allocationChainRequests = new Hashtable();

    /**
     * Allocation chains received.
     */
    private Hashtable allocationChainsLoaded = new Hashtable();

    /**
     * Username used to login.
     */
    private String username;

    /**
     * Parses the connection type.
     *
     * @return the connection type
     */
    protected static CConnectionType parseConnectionType() {
        // Read the configured connection type
        String connectionTypeName = CLBNProperties
                .GetStringProperty("com.fx.api.lbn.bankblotter.connectionType",
                        "direct_scs");
        // Starts from DIRECT_SCS, so the default property value and any unrecognized name both
        // give DIRECT_SCS. Each comparison lower-cases the configured name first, so "AHM" or
        // "Socket_Mux" also match.
        CConnectionType connectionType = CConnectionType.DIRECT_SCS;
        if (connectionTypeName.toLowerCase().equals("ahm")) {
            connectionType = CConnectionType.AHM;
        } else
            if (connectionTypeName.toLowerCase().equals("direct_scs")) {
                connectionType = CConnectionType.DIRECT_SCS;
            } else
                if (connectionTypeName.toLowerCase().equals("registry")) {
                    connectionType = CConnectionType.REGISTRY;
                } else
                    if (connectionTypeName.toLowerCase().equals("direct_resource")) {
                        connectionType = CConnectionType.DIRECT_RESOURCE;
                    } else
                        if (connectionTypeName.toLowerCase().equals("socket_mux")) {
                            connectionType = CConnectionType.SOCKET_MUX;
                        }
        return connectionType;
    }

    /**
     * Connects to the LBN server and waits for the server configuration.
     *
     * @param useThreePartLogin
     *            the use three part login
     * @param userName
     *            the user name
     * @param userPassword
     *            the user password
     * @param groupName
     *            the group name
     * @param newPassword
     *            the new password
     * @param parameterList
     *            the parameter list
     *
     * @throws LoginException
     *             the login exception
     */
    public LbnBankBlotterConnection(final boolean useThreePartLogin,
            final String userName,
            final String userPassword,
            final String groupName,
            final String newPassword,
            final Properties parameterList) throws LoginException {
        // Routes the library's CLog output to this object's Println, DebugPrintln, PrintXML and
        // DebugPrintXML, which forward it to logger. This happens before any other library call,
        // so logging during property setup and connect is captured too.
        CLog.SetLogDevice(this);
        logger.info("Use 3 part login scheme=" + useThreePartLogin);
        logger.info("LBN Connection initializing with username=\"" + userName
                + "\", password=<not shown>,  secureCode=<not shown>");
        // Kept for stampLastModified, and as the affirmer value in the counterparty parties added
        // to self-confirmed and cancellation FDC records.
        username = userName;
        // The three part flag is written into parameterList before SetProperties is called with
        // it, so it is part of the properties the library receives.
        if (useThreePartLogin) {
            // Enable three part login scheme
            parameterList.put("com.ixdefen.lbn.java_comms", "yes");
        }
        CLBNProperties.SetProperties(parameterList);
        logger.info("Read in config");
        String licenseString = (String) parameterList
                .get("com.fx.api.lbn.bankblotter.licence_string");
        // A missing licence property and a licence that LicenceChecker rejects both end
        // construction with LicenseNotFoundException. Either way, no connection object has been
        // created yet.
        if (licenseString == null) {
            throw new LicenseNotFoundException(
                    "Could not initialize LBN API. License not defined in settings.");
        }
        if (!LicenceChecker.validate(logger, licenseString)) {
            throw new LicenseNotFoundException("Could not initialize LBN API");
        }
        logger.info("Connecting...");
        connection = new CLocalBankNodeConnectionEx();
        CLocalBankNodeConnectionEx.UseExtendedModificationResultFormat();
        // Registered before Connect so that config, date and connection callbacks arriving during
        // login reach this object. OnConfigGidLogs in particular must be able to run while Connect
        // is still in progress.
        connection.AddListener(this);
        CUserInfo userInfo;
        // There are four CUserInfo forms. A non-null newPassword selects the constructors that
        // carry both old and new password, which is the path logged as an expired-password login.
        // useThreePartLogin selects the forms that also take groupName, and passes true as their
        // first argument.
        if (newPassword == null) {
            if (useThreePartLogin) {
                userInfo = new CUserInfo(true, userName, groupName,
                        userPassword);
            } else {
                userInfo = new CUserInfo(userName, userPassword);
            }
        } else {
            logger.info("***Password has expired, creating userinfo with both new and old password");

            if (useThreePartLogin) {
                userInfo = new CUserInfo(true, userName, groupName,
                        userPassword, newPassword);
            } else {
                userInfo = new CUserInfo(userName, userPassword, newPassword);
            }
        }

        // The product name and build string, and the two application properties rta_url and
        // rta_cookies_enabled from parameterList, are attached to userInfo, which is sent with the
        // login. userInfo is later reused for the ReportsConnector.
        userInfo.setProductInformation("Refinitiv Trade Affirmation", "2.39 1118");
        userInfo.setApplicationProperty("rta_url",
                parameterList.getProperty("rta_url"));
        logger.debug("Set Application Property rta_url='"
                + parameterList.getProperty("rta_url") + "'");
        userInfo.setApplicationProperty("rta_cookies_enabled",
                parameterList.getProperty("rta_cookies_enabled"));
        logger.debug("Set Application Property rta_cookies_enabled='"
                + parameterList.getProperty("rta_cookies_enabled") + "'");
        // Reset before Connect, not after it. OnConfigGidLogs can run during Connect, and a reset
        // placed afterwards would erase its true value and leave the wait below blocked forever.
        configReceived = false;
        connection.SetExtraXML("<client role=\"RTA\"></client>");
        // Two CConnectionInfo values are built from the same host, port, protocol, heartbeat,
        // encryption and retry properties. They differ only in resource, which defaults to
        // GID.orders for the first and GID.logs for the second. A protocol of "https" in any case
        // selects SECURE; anything else, including a missing property, selects STANDARD.
        try {
            connection
                    .Connect(
                            new CConnectionInfo(
                                    this.parseConnectionType(),
                                    CLBNProperties
                                            .GetStringProperty(
                                                    "com.fx.api.lbn.bankblotter.gds.resource",
                                                    "GID.orders"),
                                    CLBNProperties
                                            .GetStringProperty("com.fx.api.lbn.bankblotter.host"),
                                    null,
                                    CLBNProperties
                                            .GetIntegerProperty("com.fx.api.lbn.bankblotter.port"),
                                    "https"
                                            .equalsIgnoreCase(CLBNProperties
                                                    .GetStringProperty("com.fx.api.lbn.bankblotter.protocol"))
                                            ? CTransferProtocol.SECURE
                                            : CTransferProtocol.STANDARD,
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.heartbeat.interval", 0),
                                    CEncryptionType
                                            .Parse(CLBNProperties
                                                    .GetStringProperty(
                                                            "com.fx.api.lbn.bankblotter.encryption",
                                                            CEncryptionType.NONE
                                                                    .toString())),
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.connection.InitialConnectionAttempts", -1),
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.connection.ReconnectionAttempts", -1),
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.connection.ReconnectInterval", -1)
                                            .longValue(),
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.connection.FirstReconnectInterval", 0)
                                            .longValue(),
                                    false),
                            userInfo,
                            new CConnectionInfo(
                                    this.parseConnectionType(),
                                    CLBNProperties
                                            .GetStringProperty(
                                                    "com.fx.api.lbn.bankblotter.las.resource",
                                                    "GID.logs"),
                                    CLBNProperties
                                            .GetStringProperty("com.fx.api.lbn.bankblotter.host"),
                                    null,
                                    CLBNProperties
                                            .GetIntegerProperty("com.fx.api.lbn.bankblotter.port"),
                                    "https"
                                            .equalsIgnoreCase(CLBNProperties
                                                    .GetStringProperty("com.fx.api.lbn.bankblotter.protocol"))
                                            ? CTransferProtocol.SECURE
                                            : CTransferProtocol.STANDARD,
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.heartbeat.interval", 0),
                                    CEncryptionType
                                            .Parse(CLBNProperties
                                                    .GetStringProperty(
                                                            "com.fx.api.lbn.bankblotter.encryption",
                                                            CEncryptionType.NONE
                                                                    .toString())),
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.connection.InitialConnectionAttempts", -1),
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.connection.ReconnectionAttempts", -1),
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.connection.ReconnectInterval", -1)
                                            .longValue(),
                                    CLBNProperties
                                            .GetIntegerProperty(
                                                    "com.fx.api.lbn.bankblotter.connection.FirstReconnectInterval", 0)
                                            .longValue(),
                                    false), userInfo);
        } catch (SecurityException securityException) {
            logger.debug("SecurityException caught:"
                    + securityException);
            throw new LoginException("Can not connect due to exception: "
                    + securityException);
        } catch (CConnectionException connectionException) {
            // Each recognized CConnectionError is mapped to its own exception type. Each check
            // compares one error value, so their order has no effect. Any other error, and any
            // SecurityException, becomes a generic LoginException that carries the library
            // exception's text.
            CConnectionError error = connectionException.Error();
            if (error == CConnectionError.PASSWORD_EXPIRED) {
                logger.info(
                        "Caught a password expired exception, throwing own exception",
                        connectionException);
                throw new PasswordExpiredException(
                        "User's password has expired");
            }

            if (error == CConnectionError.NEW_PASSWORD_INVALID) {
                logger.info(
                        "Caught a password invalid exception, throwing own exception",
                        connectionException);
                throw new PasswordRulesException(
                        "Invalid new password. It does not meet the configured password rules");
            }

            if (error == CConnectionError.NEW_PASSWORD_ALREADY_USED) {
                logger.info(
                        "Caught a NEW_PASSWORD_ALREADY_USED exception, throwing own exception",
                        connectionException);
                throw new PasswordReusedException(
                        "Selected password already used before!");
            }

            if (error == CConnectionError.ACCOUNT_IN_USE) {
                logger.info(
                        "Caught an account in use exception, throwing own exception",
                        connectionException);
                throw new AccountInUseException("User's account already in use");
            }

            if (error == CConnectionError.BAD_LOGIN) {
                logger.info(
                        "Caught a bad login exception, throwing own exception",
                        connectionException);
                throw new InvalidCredentialsException(
                        "User Name or password invalid");
            }

            if (error == CConnectionError.LICENCE_INVALID) {
                logger.info(
                        "Caught a LICENCE_INVALID exception, throwing own exception",
                        connectionException);
                throw new InvalidLicenseException("User license is invalid");
            }

            if (error == CConnectionError.RESOURCE_UNAVAILABLE) {
                logger.info(
                        "Caught a RESOURCE_UNAVAILABLE exception, throwing own exception",
                        connectionException);
                throw new ResourceUnavailableException("Resource unavailable");
            }

            if (error == CConnectionError.ACCOUNT_LOCKED) {
                logger.info(
                        "Caught a ACCOUNT_LOCKED exception, throwing own exception",
                        connectionException);
                throw new AccountLockedException("User's account has been locked");
            }

            if (error == CConnectionError.INVALID_VERSION) {
                logger.info(
                        "Caught a INVALID_VERSION exception, throwing own exception",
                        connectionException);
                throw new ConnectionException("Invalid version");
            }

            logger.info(
                    "Caught",
                    connectionException);
            throw new LoginException("Can not connect due to exception: "
                    + connectionException);
        }

        logger.info("Connected waiting for configuration...");
        // wait for the server config
        synchronized (configLock) {
            // Checking the flag inside the monitor covers a config that arrived before this point;
            // without the check its notify would already be spent and the wait would never end.
            // The wait has no timeout. Apart from an interruption, which becomes a LoginException,
            // only the notify calls in OnConfigGidLogs and OnConnectionLost release it.
            if (!configReceived) {
                try {
                    configLock.wait();
                } catch (InterruptedException exception) {
                    throw new LoginException(
                            "Server config receive interrupted:"
                                    + exception.toString());
                }
            }
        }
        // A false flag after waking means the config never arrived, as happens when
        // OnConnectionLost sends the notify. The half-open connection is closed before the
        // exception is thrown.
        if (!configReceived) {
            disconnect();
            throw new LoginException(
                    "Connection lost during initialization!");
        }
        // OnConfigGidLogs sets appletType to null when rtns.applet_type holds an unrecognized
        // value, and that case stops login here, also after disconnecting.
        if (appletType == null) {
            disconnect();
            throw new LoginException(
                    "Invalid applet type in configuration!");
        }
        logger.info("Configuration received. AppletType=" + appletType);
        // The deal store and the reports session both reuse the open connection and userInfo. They
        // are created only after login and config have succeeded, so getDealStore returns them
        // only on a fully constructed instance.
        this.dealStore = new DealStore(this.connection);
        session = new ReportsConnector(this, userInfo);
    }

    /**
     * Disconnects from server.
     */
    public final synchronized void disconnect() {
        // Removes this object as a library listener before calling Disconnect. A disconnect error
        // is only logged. Both connection and session end up null whatever happens, and a second
        // call finds them null and just sets them null again.
        if (this.connection != null) {
            this.connection.RemoveListener(this);
            try {
                this.connection.Disconnect();
            } catch (CConnectionException exception) {
                logger.info(
                        "Exception in disconnect",
                        exception);
            }
            logger.info("Closed LBN Connection.");
        }
        this.connection = null;
        if (session != null) {
            session.disconnect();
        }
        session = null;
    }

    /**
     * Adds a deal listener.
     *
     * @param listener
     *            the listener
     */
    public final void addDealListener(final DealEventListener listener) {
        // Null is rejected with IllegalArgumentException, and a listener equal to one already
        // registered is ignored. Every consume method refuses records while this list is empty.
        if (listener == null) {
            throw new IllegalArgumentException(
                    "Argument listener can not be null!");
        }
        if (!this.dealListeners.contains(listener)) {
            this.dealListeners.addElement(listener);
        }
    }

    /**
     * Adds a transfer listener.
     *
     * @param listener
     *            the listener
     */
    public final void addTransferListener(final Persistable listener) {
        if (listener == null) {
            throw new IllegalArgumentException(
                    "Argument listener can not be null!");
        }
        if (!this.transferListeners.contains(listener)) {
            this.transferListeners.addElement(listener);
        }
    }

    /**
     * Adds a connection listener.
     *
     * @param listener
     *            the listener
     */
    public final void addConnectionListener(final ConnectionListener listener) {
        // Duplicates are ignored here as well, but this method does not check for null.
        if (!this.connectionListeners.contains(listener)) {
            this.connectionListeners.addElement(listener);
        }
    }

    /**
     * Adds a mail box listener.
     *
     * @param listener
     *            the listener
     */
    public final void addMailBoxListener(final BlotterPanel listener) {
        // Panels receive every ErrorMessage passed to fireMailBoxEvent, in registration order.
        if (!this.mailBoxListeners.contains(listener)) {
            this.mailBoxListeners.addElement(listener);
        }
    }

    /**
     * Adds the state modify listener.
     *
     * @param listener
     *            the listener
     */
    public final void addStateModifyListener(final DealObserver listener) {
        if (listener == null) {
            throw new IllegalArgumentException(
                    "Argument listener can not be null!");
        }
        if (!this.stateModifyListeners.contains(listener)) {
            this.stateModifyListeners.addElement(listener);
        }
    }

    /**
     * Adds a close of day listener.
     *
     * @param listener
     *            the listener
     */
    public final void addCloseOfDayListener(final Refreshable listener) {
        // Refreshed from OnCloseOfDay after serverDate has been replaced.
        if (listener == null) {
            throw new IllegalArgumentException(
                    "Argument listener can not be null!");
        }
        if (!this.closeOfDayListeners.contains(listener)) {
            this.closeOfDayListeners.addElement(listener);
        }
    }

    /**
     * Fires data transfer events.
     */
    protected final void fireDataTransfer() {
        // Called at the start of onRecords, OnDealNotification and OnDealModificationResult, and
        // after each send that did not throw. Each Persistable is flushed in turn. An exception
        // from one listener is logged and the remaining listeners are still flushed.
        Persistable listener;
        for (int i = 0; i < this.transferListeners.size(); i++) {
            listener = (Persistable) this.transferListeners
                    .elementAt(i);
            try {
                listener.flush();
            } catch (Exception exception) {
                logger
                        .info(
                                "Exception occured at data transfer listener!", exception);
            }
        }
    }

    /**
     * Fires MailBoxEvent.
     *
     * @param message
     *            the message
     */
    protected final void fireMailBoxEvent(final ErrorMessage message) {
        // Every BlotterPanel gets the same ErrorMessage, and an exception from one panel is logged
        // without stopping the loop. As used in this class, the first ErrorMessage argument is a
        // level: 0 for received data, 1 for sent requests and warnings, and 2 for errors.
        BlotterPanel listener;
        for (int i = 0; i < this.mailBoxListeners.size(); i++) {
            listener = (BlotterPanel) this.mailBoxListeners
                    .elementAt(i);
            try {
                listener.showMessage(message);
            } catch (Exception exception) {
                logger
                        .info(
                                "Exception occured at MailBoxEventListener!", exception);
            }
        }
    }

    /**
     * Consume deal.
     *
     * @param dealRecord
     *            the deal record
     * @throws DealConsumptionException
     *             the deal consumption exception
     */
    private void consumeNormalDeal(final CDealRecord dealRecord) throws DealConsumptionException {
        // Every consume method starts with this check. With no deal listener the record is refused
        // with DealConsumptionException, which consumeDeal turns into a level 2 mailbox message.
        if (this.dealListeners.size() == 0) {
            throw new DealConsumptionException("Assertion error, no deal listener was set, trashing incoming data!");
        }
        // If the deal is to_follow, the deal properties are taken from the
        // original deal

        CDealRecord deal = dealRecord;

        // to_follow handling for non-cancellations
        if (this.dealCache.isToFollow(dealRecord)) {
            // A to_follow record is replaced by the original deal it follows. Everything below
            // uses that original: the mapping, the confirmation flags and the highlight lookup.
            CDealRecord originalDeal = this.dealCache.findOriginalToFollow(dealRecord);
            deal = originalDeal;
        }
        Deal dealModel = LbnDealMapper.toDeal(deal, this.isMakeTradesSafeMode());

        // Skip processed deals that are not confirmed.
        if (dealModel.isProcessed() && !dealModel.isConfirmed()) {
            logger.debug("Skipped unconfirmed processed deal (gtmsID:" + dealModel.getGtmsID() + ")");
            return;
        }
        // An unprocessed parent outside make trades safe mode is marked processed on the server
        // through archiveDeal. The mapped model is still passed to listeners below, without
        // waiting for the server's answer.
        if (!dealModel.isProcessed() && dealModel.isParent() && !this.isMakeTradesSafeMode()) {
            logger.debug("Parent deal is not marked processed, marking it processed. (gidId:" + dealModel.getGidID()
                    + " gtmsID:" + dealModel.getGtmsID() + ")");
            this.archiveDeal(dealModel);
        }

        // Both history flags come from dealCache for this record. reviewDeal below may still set
        // the manual flag, but only when this lookup gave false.
        dealModel.setWasConfirmed(this.dealCache.isConfirmed(deal));
        dealModel.setWasManualConfirmed(this.dealCache.isManualConfirmed(deal));
        // A cancellation that came in the same load shows on the deal from the start
        CDealRecord cancellation = this.dealCache.findCancellation(dealModel.getGidID());
        if (cancellation != null) {
            dealModel.setCancelled(cancellation);
        }

        // Look up the manual confirmation state from the cached chain
        if (!dealModel.isFDC()) {
            this.reviewDeal(dealModel);
        }

        CDealRecord relatedDeal = null;
        // The highlight reference depends on state. to_follow deals use findHighlightRecord,
        // confirmed deals the cached confirmed record, and pending deals the cached pending
        // record. When the cache has no such record, no highlight is set.
        if (this.dealCache.isToFollow(deal)) {
            relatedDeal = this.dealCache.findHighlightRecord(deal);
        } else {
            if (dealModel.wasConfirmed()) {
                relatedDeal = this.dealCache.findConfirmedRecord(deal);
            } else {
                relatedDeal = this.dealCache.findPendingRecord(deal);
            }
        }

        if (relatedDeal != null) {
            Deal highlightDeal = LbnDealMapper.toDeal(relatedDeal, this.isMakeTradesSafeMode());
            dealModel.setHighlightRefDeal(highlightDeal);
        }

        // The two mailbox texts differ only in the Affirmed or Pending tag, which is chosen by the
        // mapped model's isConfirmed.
        if (dealModel.isConfirmed()) {
            this.fireMailBoxEvent(new ErrorMessage(
                    0,
                    "Received deal details for dealID:\"" + dealModel.getDealID()
                            + "\" (Affirmed) GtmsID:\"" + dealModel.getGtmsID()
                            + "\""));
        } else {
            this.fireMailBoxEvent(new ErrorMessage(
                    0,
                    "Received deal details for dealID:\"" + dealModel.getDealID()
                            + "\" (Pending) GtmsID:\"" + dealModel.getGtmsID()
                            + "\""));
        }

        DealEventListener listener;
        // dealAdded is called on each listener in registration order. An exception from one is
        // logged and the others still receive the deal.
        for (int i = 0; i < this.dealListeners.size(); i++) {
            listener = (DealEventListener) this.dealListeners
                    .elementAt(i);
            try {
                listener.dealAdded(dealModel);
            } catch (Exception exception) {
                logger
                        .info(
                                "Exception occured at deal listener!", exception);
            }
        }
    }

    /**
     * Consume cancellation.
     *
     * @param dealRecord
     *            the deal record
     * @throws DealConsumptionException
     *             the deal consumption exception
     */
    private void consumeCancellation(final CDealRecord dealRecord) throws DealConsumptionException {
        if (this.dealListeners.size() == 0) {
            throw new DealConsumptionException("Assertion error, no deal listener was set, trashing incoming data!");
        }
        // Each mandatory field is checked in turn, and the first null or empty one aborts with
        // DealConsumptionException. The messages name gidID and gtmsID once both are known to be
        // present.
        String gid = dealRecord.GidId();
        if ((gid == null) || (gid.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty gidID");
        }
        String gtmsID = dealRecord.GTMSId();
        if ((gtmsID == null) || (gtmsID.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty GTMSId");
        }
        String instrument = dealRecord.Instrument();
        if ((instrument == null) || (instrument.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty instrument, (gidID:" + gid + ", gtmsID:"
                    + gtmsID + ")");
        }
        if ((dealRecord.DealDate() == null) || (dealRecord.DealDate().length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty DealDate, (gidID:" + gid + ", gtmsID:"
                    + gtmsID + ")");
        }
        // ParentTrade links the cancellation to the deal it cancels. Its gidId is the cache key
        // used below to find that deal.
        TradeLinkRecord parent = dealRecord.ParentTrade();
        if (parent == null) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty parent trade");
        }

        String parentGid = parent.gidId();
        if ((parentGid == null) || (parentGid.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty GidID at its parent trade");
        }
        logger.debug("Received FDC cancellation (gidID:" + gid + ", cancelledGidID:" + parentGid + "), informing router with parent deal");
        // The deal details are taken from the cancelled deal, which should be in cache
        CDealRecord originalDeal = this.dealCache.findByGidId(parentGid);
        // The cancelled deal must already be cached, because the model is built from its details,
        // not the cancellation's. A parent that is itself a cancellation is refused.
        if (originalDeal == null) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecords parent FDC Trade does not exist in cache!");
        }
        if (originalDeal.ExecutionType() != null) {
            if (ExecutionType.CANCELLATION.equals(originalDeal.ExecutionType())) {
                throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecords parent is also a cancellation!");
            }
        }
        // to_follow handling
        if (this.dealCache.isToFollow(originalDeal)) {
            CDealRecord original = this.dealCache.findOriginalToFollow(originalDeal);
            originalDeal = original;
        }
        Deal dealModel = LbnDealMapper.toDeal(originalDeal, this.isMakeTradesSafeMode());
        // wasConfirmed is taken from the cancelled deal and wasManualConfirmed from the
        // cancellation record. setCancelled then attaches the cancellation record to the model
        // that listeners receive.
        dealModel.setWasConfirmed(this.dealCache.isConfirmed(originalDeal));
        dealModel.setWasManualConfirmed(this.dealCache.isManualConfirmed(dealRecord));
        dealModel.setCancelled(dealRecord);
        DealEventListener listener;
        // Listeners get dealRemoved with the model of the cancelled deal, not with a model of the
        // cancellation record.
        for (int i = 0; i < this.dealListeners.size(); i++) {
            listener = (DealEventListener) this.dealListeners
                    .elementAt(i);
            try {
                listener.dealRemoved(dealModel);
            } catch (Exception exception) {
                logger
                        .info(
                                "Exception occured at deal listener!", exception);
            }
        }
    }

    /**
     * Consume processed cancellation.
     *
     * @param dealRecord
     *            the deal record
     * @throws DealConsumptionException
     *             the deal consumption exception
     */
    private void consumeProcessedCancellation(final CDealRecord dealRecord) throws DealConsumptionException {
        if (this.dealListeners.size() == 0) {
            throw new DealConsumptionException("Assertion error, no deal listener was set, trashing incoming data!");
        }
        // The field and parent checks are the same as in consumeCancellation. After them the two
        // paths diverge on LBNConfirmation.
        String gid = dealRecord.GidId();
        if ((gid == null) || (gid.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty gidID");
        }
        String gtmsID = dealRecord.GTMSId();
        if ((gtmsID == null) || (gtmsID.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty GTMSId");
        }
        String instrument = dealRecord.Instrument();
        if ((instrument == null) || (instrument.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty instrument, (gidID:" + gid + ", gtmsID:"
                    + gtmsID + ")");
        }
        if ((dealRecord.DealDate() == null) || (dealRecord.DealDate().length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty DealDate, (gidID:" + gid + ", gtmsID:"
                    + gtmsID + ")");
        }
        TradeLinkRecord parent = dealRecord.ParentTrade();
        if (parent == null) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty parent trade");
        }

        String parentGid = parent.gidId();
        if ((parentGid == null) || (parentGid.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecord has null or empty GidID at its parent trade");
        }
        boolean cancellationDidNotRequirePublishing = false;
        // A non-empty LBNConfirmation means the cancellation has already been processed. Such a
        // cancellation takes the dealRemoved path with a full model. Any other cancellation is
        // passed raw to dealRecordReceived.
        String LBNConfirmation = dealRecord.LBNConfirmation();
        if ((LBNConfirmation != null) && (LBNConfirmation.length() > 0)) {
            cancellationDidNotRequirePublishing = true;
        }
        if (cancellationDidNotRequirePublishing) {
            logger.debug("Received processed cancellation (gidID:" + gid + ", cancelledGidID:" + parentGid + "), informing router with parent deal");
            // The deal details are taken from the cancelled deal, which should be in cache
            CDealRecord originalDeal = this.dealCache.findByGidId(parentGid);
            if (originalDeal == null) {
                throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecords parent Trade does not exist in cache!");
            }
            if (originalDeal.ExecutionType() != null) {
                if (ExecutionType.CANCELLATION.equals(originalDeal.ExecutionType())) {
                    throw new DealConsumptionException("LBN Data Assertion error, cancellation dealRecords parent is also a cancellation!");
                }
            }

            Deal dealModel = LbnDealMapper.toDeal(originalDeal, this.isMakeTradesSafeMode());
            dealModel.setWasConfirmed(this.dealCache.isConfirmed(originalDeal));
            dealModel.setWasManualConfirmed(this.dealCache.isManualConfirmed(dealRecord));
            // Unlike consumeCancellation, reviewDeal runs here before setCancelled and no
            // to_follow replacement is done. The manual flag may therefore be filled from the
            // cached original trade of the cancelled deal.
            this.reviewDeal(dealModel);
            dealModel.setCancelled(dealRecord);

            DealEventListener listener;
            for (int i = 0; i < this.dealListeners.size(); i++) {
                listener = (DealEventListener) this.dealListeners
                        .elementAt(i);
                try {
                    listener.dealRemoved(dealModel);
                } catch (Exception exception) {
                    logger
                            .info(
                                    "Exception occured at deal listener!", exception);
                }
            }
        } else {
            // The cancellation is not processed yet: listeners are informed
            // with the cancelled deal's gidID

            boolean confirmationByUser = false;
            // confirmationByUser is true when the order confirmation on the record's own side is
            // manual_confirm or self_confirm. The maker field is used for role MAKER and the taker
            // field for any other non-null role; a null role leaves the flag false.
            if (dealRecord.Role() != null) {
                if (dealRecord.Role().equals(CDealRole.MAKER)) {
                    // Cancellation affirmed by user (Manual confirm or self confirm)
                    if ("manual_confirm".equals(dealRecord.MakerOrderConfirmation())) {
                        confirmationByUser = true;
                    }
                    if ("self_confirm".equals(dealRecord.MakerOrderConfirmation())) {
                        confirmationByUser = true;
                    }
                } else {
                    if ("manual_confirm".equals(dealRecord.TakerOrderConfirmation())) {
                        confirmationByUser = true;
                    }
                    if ("self_confirm".equals(dealRecord.TakerOrderConfirmation())) {
                        confirmationByUser = true;
                    }
                }
            }
            if (confirmationByUser) {
                this.fireMailBoxEvent(new ErrorMessage(0,
                        "Received cancellation confirmation for gtmsID:\"" + gtmsID
                                + "\" (Cancelled gidID: " + parentGid + ")"));
            } else {
                this.fireMailBoxEvent(new ErrorMessage(0,
                        "Received cancellation for gtmsID:\"" + gtmsID
                                + "\" (Cancelled gidID: " + parentGid + ")"));
            }

            DealEventListener listener;
            for (int i = 0; i < this.dealListeners.size(); i++) {
                listener = (DealEventListener) this.dealListeners
                        .elementAt(i);
                try {
                    // Listeners receive the cancelled deal's gidID, the raw cancellation record,
                    // the user-confirmation flag and the instrument code, not a Deal model.
                    listener.dealRecordReceived(parentGid, dealRecord, confirmationByUser, instrument);
                } catch (Exception exception) {
                    logger
                            .info(
                                    "Exception occured at deal listener!", exception);
                }
            }
        }
    }

    /**
     * Consumes a post trade allocation. Marks it processed if needed and
     * re-adds the original to_follow deal.
     *
     * @param dealRecord
     *            the deal record
     * @throws DealConsumptionException
     *             the deal consumption exception
     */
    private void consumeAllocation(final CDealRecord dealRecord) throws DealConsumptionException {
        if (this.dealListeners.size() == 0) {
            throw new DealConsumptionException("Assertion error, no deal listener was set, trashing incoming data!");
        }

        // An allocation with empty LBNConfirmation is marked processed on the server through
        // handleMessage, but only outside make trades safe mode. Consumption continues without
        // waiting for the result.
        if (((dealRecord.LBNConfirmation() == null) || (dealRecord.LBNConfirmation().length() == 0))) {
            if (!this.isMakeTradesSafeMode()) {
                logger.debug("Allocation deal is not marked processed, marking it processed. (gidId:" + dealRecord.GidId()
                        + " gtmsID:" + dealRecord.GTMSId() + ")");
                this.handleMessage(dealRecord.GidId(), dealRecord.Instrument());
            }
        }

        // we have a post trade allocation
        CDealRecord originalDeal = this.dealCache.findOriginalToFollow(dealRecord);
        if (originalDeal == null) {
            throw new DealConsumptionException("LBN Data Assertion error, original to_follow trade not found for post trade allocation with, (gidID:" + dealRecord.GidId()
                    + ", gtmsID:" + dealRecord.GTMSId() + ", mmetsID:" + dealRecord.MMETSId() + ")");

        }
        // The model is built from the original to_follow deal the allocation belongs to, so
        // listeners receive dealAdded for that original. The allocation itself is used only for
        // the highlight lookup and for the AllocationId in the mailbox text.
        Deal dealModel = LbnDealMapper.toDeal(originalDeal, this.isMakeTradesSafeMode());

        CDealRecord relatedDeal = this.dealCache.findHighlightRecord(dealRecord);

        if (relatedDeal != null) {
            Deal highlightDeal = LbnDealMapper.toDeal(relatedDeal, this.isMakeTradesSafeMode());
            dealModel.setHighlightRefDeal(highlightDeal);
        }

        this.fireMailBoxEvent(new ErrorMessage(
                0,
                "Received allocation details for dealID:\"" + dealModel.getDealID()
                        + "\" (Affirmed) GtmsID:\"" + dealModel.getGtmsID()
                        + "\" AllocationId:\"" + dealRecord.AllocationId()
                        + "\""));

        // The confirmation state is taken from the original deal
        dealModel.setWasConfirmed(this.dealCache.isConfirmed(originalDeal));
        dealModel.setWasManualConfirmed(this.dealCache.isManualConfirmed(originalDeal));

        DealEventListener listener;
        for (int i = 0; i < this.dealListeners.size(); i++) {
            listener = (DealEventListener) this.dealListeners
                    .elementAt(i);
            try {
                listener.dealAdded(dealModel);
            } catch (Exception exception) {
                logger
                        .info(
                                "Exception occured at deal listener!", exception);
            }
        }
    }

    /**
     * Consumes a published allocation cancellation by re-adding the original
     * to_follow deal.
     *
     * @param dealRecord
     *            the deal record
     * @throws DealConsumptionException
     *             the deal consumption exception
     */
    private void consumeAllocationCancellation(final CDealRecord dealRecord) throws DealConsumptionException {
        if (this.dealListeners.size() == 0) {
            throw new DealConsumptionException("Assertion error, no deal listener was set, trashing incoming data!");
        }
        // Validation runs in the same order as in consumeCancellation: fields, parent link, parent
        // cached, and parent not itself a cancellation. Only then is the allocation cancellation
        // marked processed and the original to_follow deal re-added.
        String gid = dealRecord.GidId();
        if ((gid == null) || (gid.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, allocation cancellation dealRecord has null or empty gidID");
        }
        String gtmsID = dealRecord.GTMSId();
        if ((gtmsID == null) || (gtmsID.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, allocation cancellation dealRecord has null or empty GTMSId");
        }
        String instrument = dealRecord.Instrument();
        if ((instrument == null) || (instrument.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, allocation cancellation dealRecord has null or empty instrument, (gidID:" + gid + ", gtmsID:"
                    + gtmsID + ")");
        }
        if ((dealRecord.DealDate() == null) || (dealRecord.DealDate().length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, allocation cancellation dealRecord has null or empty DealDate, (gidID:" + gid + ", gtmsID:"
                    + gtmsID + ")");
        }
        TradeLinkRecord parent = dealRecord.ParentTrade();
        if (parent == null) {
            throw new DealConsumptionException("LBN Data Assertion error, allocation cancellation dealRecord has null or empty parent trade");
        }

        String parentGid = parent.gidId();
        if ((parentGid == null) || (parentGid.length() == 0)) {
            throw new DealConsumptionException("LBN Data Assertion error, allocation cancellation dealRecord has null or empty GidID at its parent trade");
        }

        logger.debug("Received FDC allocation cancellation (gidID:" + gid + ", cancelledGidID:" + parentGid + "), informing router with parent deal");

        // The cancelled deal should be in cache
        CDealRecord originalDeal = this.dealCache.findByGidId(parentGid);
        if (originalDeal == null) {
            throw new DealConsumptionException("LBN Data Assertion error, allocation cancellation dealRecords parent FDC Trade does not exist in cache!");
        }
        if (originalDeal.ExecutionType() != null) {
            if (ExecutionType.CANCELLATION.equals(originalDeal.ExecutionType())) {
                throw new DealConsumptionException("LBN Data Assertion error, allocation cancellation dealRecords parent is also a cancellation!");
            }
        }

        // Marked processed only after every check has passed, so a refused record is never changed
        // on the server by this method.
        if (((dealRecord.LBNConfirmation() == null) || (dealRecord.LBNConfirmation().length() == 0))) {
            if (!this.isMakeTradesSafeMode()) {
                logger.debug("Allocation cancellation deal is not marked processed, marking it processed. (gidId:" + dealRecord.GidId()
                        + " gtmsID:" + dealRecord.GTMSId() + ")");
                this.handleMessage(dealRecord.GidId(), dealRecord.Instrument());
            }
        }
        // The to_follow lookup uses the allocation cancellation record itself, not the cancelled
        // parent found above. That parent serves only as a consistency check.
        CDealRecord originalAllocation = this.dealCache.findOriginalToFollow(dealRecord);
        if (originalAllocation == null) {
            throw new DealConsumptionException("LBN Data Assertion error, original to_follow trade not found for post trade allocation cancellation with, (gidID:" + gid
                    + ", gtmsID:" + gtmsID + ", mmetsID:" + dealRecord.MMETSId() + ")");

        }
        Deal dealModel = LbnDealMapper.toDeal(originalAllocation, this.isMakeTradesSafeMode());

        CDealRecord relatedDeal = this.dealCache.findHighlightRecord(dealRecord);

        if (relatedDeal != null) {
            Deal highlightDeal = LbnDealMapper.toDeal(relatedDeal, this.isMakeTradesSafeMode());
            dealModel.setHighlightRefDeal(highlightDeal);
        }

        dealModel.setWasConfirmed(this.dealCache.isConfirmed(originalAllocation));
        dealModel.setWasManualConfirmed(this.dealCache.isManualConfirmed(originalAllocation));

        DealEventListener listener;
        for (int i = 0; i < this.dealListeners.size(); i++) {
            listener = (DealEventListener) this.dealListeners
                    .elementAt(i);
            try {
                listener.dealAdded(dealModel);
            } catch (Exception exception) {
                logger
                        .info(
                                "Exception occured at deal listener!", exception);
            }
        }
    }

    /**
     * Caches and consumes a deal record, retrieving its missing chain first if needed.
     *
     * @param immutableDeal
     *            the immutable deal
     * @param allowSameVerUpdates
     *            whether the whole chain is retrieved if missing from cache
     * @param multimodBugFix
     *            whether the allocation chain is retrieved if missing from cache
     */
    private synchronized void consumeDeal(
            final CDealRecord immutableDeal,
            final boolean allowSameVerUpdates,
            final boolean multimodBugFix) {
        // A null record gets a level 2 mailbox message and is dropped. onRecords reports null
        // entries too and still passes them here, so a null entry produces two messages.
        if (immutableDeal == null) {
            fireMailBoxEvent(new ErrorMessage(
                    2,
                    "LBN data Assertion error, requested deal record does not contain a deal!"));
            return;
        }

        // A null RequiresPublishing counts as published, and the messages below call published
        // records FDC. Unpublished records are refused in make trades safe mode, for allocations,
        // and for CFXCrossDealRecord instruments whose Type prints as "BLOCK".
        boolean published;
        if (immutableDeal.RequiresPublishing() == null) {
            published = true;
        } else {
            published = immutableDeal.RequiresPublishing().booleanValue();
        }
        if (this.isMakeTradesSafeMode() && !published) {
            logger.warn("Skipped non-FDC deal, since applet is in 'Make Trades Safe' mode. (gtmsID:" +
                    immutableDeal.GTMSId() + ")");
            return;
        }
        String gidId = immutableDeal.GidId();
        if (gidId == null) {
            fireMailBoxEvent(new ErrorMessage(
                    2,
                    "LBN data Assertion error, requested deal record does not contain a gidID!"));
            return;
        }
        if (this.dealCache.isAllocation(immutableDeal) && !published) {
            fireMailBoxEvent(new ErrorMessage(
                    2,
                    "LBN data Assertion error, only FDC deals are supported for allocations!"));
            return;
        }
        if (!published && (immutableDeal.InstrumentDealRecord() instanceof CFXCrossDealRecord)
                && ("BLOCK".equals(((CFXCrossDealRecord) immutableDeal.InstrumentDealRecord()).Type()
                        .toString())
                )) {
            fireMailBoxEvent(new ErrorMessage(
                    2,
                    "LBN data Assertion error, only FDC deals are supported for blocks!"));
            return;
        }
        // The record is cached before the chain checks. It is therefore in the cache even when its
        // consumption is deferred to a retrieval thread, or refused by the assertion checks that
        // follow.
        this.dealCache.put(immutableDeal);

        // This is the allocation chain path. It is taken when the third argument is true and the
        // record is to_follow or a post trade allocation whose DealRecordHelper.chainKey is not
        // yet in allocationChainsLoaded. MMETSId, SourceOfData and ProxyGroupName must all be
        // non-null, or the record is reported and dropped.
        if (multimodBugFix
                && (this.dealCache.isToFollow(immutableDeal) || this.dealCache
                        .isPostTradeAllocation(immutableDeal))) {
            if (!this.allocationChainsLoaded.containsKey(DealRecordHelper.chainKey(immutableDeal))) {
                logger.debug("Cache does not contain to_folow allocation chain for mmetsID="
                        + immutableDeal.MMETSId() + ", SourceOfData="
                        + immutableDeal.SourceOfData() + ", ProxyGroupName="
                        + immutableDeal.ProxyGroupName() + ", retrieving allocation chain...");

                if (immutableDeal.MMETSId() == null) {
                    fireMailBoxEvent(new ErrorMessage(
                            2,
                            "LBN data Assertion error, Allocation deal has null MMETSId() (GidID="
                                    + gidId + ")"));
                    return;
                }

                if (immutableDeal.SourceOfData() == null) {
                    fireMailBoxEvent(new ErrorMessage(
                            2,
                            "LBN data Assertion error, Allocation deal has null SourceOfData() (GidID="
                                    + gidId + ")"));
                    return;
                }

                if (immutableDeal.ProxyGroupName() == null) {
                    fireMailBoxEvent(new ErrorMessage(
                            2,
                            "LBN data Assertion error, Allocation deal has null ProxyGroupName() (GidID="
                                    + gidId + ")"));
                    return;
                }
                // allocationChainRequests keeps at most one request per chain key. The first deal
                // of a chain starts a retrieval thread, and later deals of the same chain only
                // log. Both return without being consumed directly, so their consumption happens
                // only through the records the retriever returns.
                String existingGidID = (String) this.allocationChainRequests.get(DealRecordHelper
                        .chainKey(immutableDeal));
                if (existingGidID == null) {
                    this.allocationChainRequests.put(DealRecordHelper
                            .chainKey(immutableDeal), immutableDeal.GidId());

                    // Retrieval runs on a new thread. Its recursive consumeDeal calls are
                    // synchronized, so they wait for the instance lock and run only once the
                    // current caller has left the monitor.
                    Thread runner = new Thread() {
                        @Override
                        public final void run() {
                            AllocationChainRetriever retrievalTask = new AllocationChainRetriever(
                                    LbnBankBlotterConnection.this,
                                    immutableDeal);
                            retrievalTask.retrieve();

                            Vector allocationChainDeals = retrievalTask.getRecords();
                            logger.debug("Sorting " + allocationChainDeals.size()
                                    + " allocation chain deals by gid_id");
                            // Records are sorted by gid_id before being cached and consumed, the
                            // same ordering onQueryComplete applies to query results.
                            DealTableUtils.sortByGidId(allocationChainDeals);

                            logger.debug("Adding allocation chain deals to cache");
                            for (int y = 0; y < allocationChainDeals.size(); y++) {
                                CDealRecord nextDeal = (CDealRecord) allocationChainDeals.elementAt(y);
                                LbnBankBlotterConnection.this.dealCache.put(nextDeal);
                            }
                            // If the retrieved set still lacks the post trade chain, an error is
                            // reported and none of its records are consumed. The key is not added
                            // to allocationChainsLoaded in that case.
                            if (!LbnBankBlotterConnection.this.dealCache.hasPostTradeChain(immutableDeal)) {
                                LbnBankBlotterConnection.this.fireMailBoxEvent(new ErrorMessage(
                                        2,
                                        "LBN data Assertion error, Allocation chain retrieval failed for GidID="
                                        + gidId + ", MmetsID="
                                        + immutableDeal.MMETSId()
                                        + ", SourceOfData="
                                        + immutableDeal.SourceOfData()
                                        + ", ProxyGroupName="
                                        + immutableDeal.ProxyGroupName()
                                        + ", This deal's history can not be determined correctly!"));
                                return;
                            }
                            // The key is marked loaded before the recursive consumption, so those
                            // calls skip the allocation branch. They also pass false for both
                            // flags, so neither retrieval path can start again from them.
                            LbnBankBlotterConnection.this.allocationChainsLoaded
                            .put(DealRecordHelper.chainKey(immutableDeal), immutableDeal);
                            // Now recurse to consume
                            for (int z = 0; z < allocationChainDeals.size(); z++) {
                                CDealRecord nextDeal = (CDealRecord) allocationChainDeals.elementAt(z);
                                LbnBankBlotterConnection.this.consumeDeal(nextDeal, false, false);
                            }
                        }
                    };
                    runner.start();
                } else {
                    logger.debug("Skipping allocation chain request since the request was already made for this chain with another deal with GidID="
                            + existingGidID);
                }
                return;
            }

        }

        // This is the whole chain path. It applies to callers that pass true first (onRecords,
        // onQueryComplete and NEW notifications) when the cache lacks the full chain.
        // chainRequests is keyed by the OriginalTrade gidId, so one retrieval serves every version
        // that shares that original.
        if (allowSameVerUpdates
                && !this.dealCache.hasFullChain(immutableDeal)) {
            logger.debug("Cache does not contain whole chain for gidID=" + gidId
                    + ", retrieving chain...");
            // A record without OriginalTrade, or whose OriginalTrade has no gidId, cannot name its
            // chain. It is reported as a non-parent deal with that field missing and is dropped.
            if (immutableDeal.OriginalTrade() == null) {
                fireMailBoxEvent(new ErrorMessage(
                        2,
                        "LBN data Assertion error, Non-Parent deal has null OriginalTrade() (GidID="
                                + gidId + ")"));
                return;
            }
            if (immutableDeal.OriginalTrade().gidId() == null) {
                fireMailBoxEvent(new ErrorMessage(
                        2,
                        "LBN data Assertion error, Non-Parent deal has null OriginalTrade().gidId() (GidID="
                                + gidId + ")"));
                return;
            }
            String existingGidID = (String) this.chainRequests.get(immutableDeal.OriginalTrade()
                    .gidId());
            if (existingGidID == null) {
                this.chainRequests.put(immutableDeal.OriginalTrade().gidId(), immutableDeal.GidId());

                Thread runner = new Thread() {
                    @Override
                    public final void run() {
                        ChainRetriever retrievalTask = new ChainRetriever(LbnBankBlotterConnection.this,
                                immutableDeal);
                        retrievalTask.retrieve();

                        Vector dealsList = retrievalTask.getRecords();
                        LbnBankBlotterConnection.this.logger.debug("Sorting " + dealsList.size()
                                + " chain deals by gid_id");
                        DealTableUtils.sortByGidId(dealsList);

                        LbnBankBlotterConnection.this.logger.debug("Adding chain deals to cache");
                        for (int y = 0; y < dealsList.size(); y++) {
                            CDealRecord nextDeal = (CDealRecord) dealsList.elementAt(y);
                            LbnBankBlotterConnection.this.dealCache.put(nextDeal);
                        }
                        if (!LbnBankBlotterConnection.this.dealCache.hasFullChain(immutableDeal)) {
                            LbnBankBlotterConnection.this.fireMailBoxEvent(new ErrorMessage(
                                    2,
                                    "LBN data Assertion error, Whole chain retrieval failed for GidID="
                                            + gidId
                                            + ", This deal's history can not be determined correctly!"));
                            return;
                        }
                        // Now recurse to consume
                        for (int z = 0; z < dealsList.size(); z++) {
                            // The recursion passes false then true. Whole chain checks are off for
                            // these records, but a to_follow record among them can still start an
                            // allocation chain retrieval.
                            CDealRecord nextDeal = (CDealRecord) dealsList.elementAt(z);
                            LbnBankBlotterConnection.this.consumeDeal(nextDeal, false, true);
                        }
                    }
                };
                runner.start();
            } else {
                logger.debug("Skipping whole chain request since the request was already made for this chain with another deal with GidID="
                        + existingGidID);
            }
            return;
        }

        // The order of checks matters. Post trade allocations are tested first, so an allocation
        // cancellation reaches consumeAllocationCancellation and never the generic cancellation
        // handlers. Other cancellations split on published: published ones go to
        // consumeCancellation and unpublished ones to consumeProcessedCancellation. Everything
        // else is a normal deal.
        try {
            if (this.dealCache.isPostTradeAllocation(immutableDeal)) {
                if (immutableDeal.ExecutionType() != null) {
                    if (ExecutionType.CANCELLATION.equals(immutableDeal.ExecutionType())) {
                        this.consumeAllocationCancellation(immutableDeal);
                        return;
                    }
                }
                this.consumeAllocation(immutableDeal);
                return;
            }

            if (immutableDeal.ExecutionType() != null) {
                if (ExecutionType.CANCELLATION.equals(immutableDeal.ExecutionType())) {
                    // Cancellations may or may not be published
                    if (published) {
                        this.consumeCancellation(immutableDeal);
                    } else {
                        this.consumeProcessedCancellation(immutableDeal);
                    }
                    return;
                }
            }
            this.consumeNormalDeal(immutableDeal);
        } catch (DealConsumptionException exception) {
            // DealConsumptionException texts go to the mailbox at level 2. Any other exception is
            // only logged. Either way a failure on one record does not stop the loops in onRecords
            // or onQueryComplete.
            this.fireMailBoxEvent(new ErrorMessage(2, exception
                    .getMessage()));
            logger
                    .info(
                            "Deal consumption exception!", exception);

        } catch (Exception exception) {
            logger
                    .info(
                            "Unexpected Exception in consumeDeal handler!", exception);

        }

    }

    /**
     * Clears modification requests.
     */
    public final synchronized void clearPendingRequests() {
        // Both maps are emptied together. A result that arrives later for a cleared id finds no
        // entry, and OnDealModificationResult reports it as an assertion error.
        this.pendingRequests.clear();
        this.makeSafeDirections.clear();
    }

    /**
     * query deals.
     */
    public final synchronized void queryDeals() {
        // Clearing the cache and the three chain maps makes the new query rebuild state from
        // scratch. Earlier chain requests and loaded chains no longer suppress retrieval.
        this.dealCache.clear();
        chainRequests.clear();
        this.allocationChainRequests.clear();
        this.allocationChainsLoaded.clear();
        // Server may not have responded with its date at this point, so
        // wait for it
        if (serverDate == null) {
            logger.debug("Server date not yet received waiting up to 5 seconds before sending query...");
            {
                try {
                    // The null check is repeated inside dateLock so that a date set between the
                    // outer check and taking the lock does not lead to a needless wait.
                    synchronized (dateLock) {
                        if (serverDate == null) {
                            // Waits at most 5000 ms. An interruption is swallowed and handled like
                            // a timeout.
                            dateLock.wait(5000);
                        }
                    }
                } catch (InterruptedException ie) {
                }
            }
        }
        // If the server date is still missing, the local machine date is used
        if (serverDate == null) {
            String msg = "Server date still not received after 5 seconds, using machine time as a fall back!";
            logger.error(msg);
            this.fireMailBoxEvent(new ErrorMessage(2,
                    msg));
            // The fallback becomes serverDate. Later queries and the trade-date checks in
            // canConfirm, canCancel and canAmend also use the machine date until OnDateInfo or
            // OnCloseOfDay replaces it.
            serverDate = BlotterFormatter.getCurrentDate();
        }

        // A new DealQueryTask replaces any earlier one. Until it reports finished, NEW
        // notifications are buffered rather than consumed.
        this.queryTask = new DealQueryTask(this, serverDate, this);
        queryTask.start();
        this.fireMailBoxEvent(new ErrorMessage(
                0,
                "Latest deals requested from server"));
    }

    /**
     * Handles deal events.
     *
     * @param records
     *            the records
     */
    @Override
    public final synchronized void onRecords(final CDealRecord[] records) {
        this.fireDataTransfer();
        if (Logger.isDebugEnabled()) {
            this.logger.debug("Received "
                    + records.length + " deal data");
        }
        // Every record is consumed with both chain flags set, so missing whole or allocation
        // chains are fetched for these records.
        for (int i = 0; i < records.length; i++) {
            if (records[i] == null) {
                fireMailBoxEvent(new ErrorMessage(2,
                        "Communication error at initial deal query ERROR: CRequestedDealRecord contains NULL CDealRecord!!!"));
            }
            this.consumeDeal(records[i], true, true);
        }
    }

    /**
     * Wakes up the thread waiting for a pending multiple modification of the given deal.
     *
     * @param deal
     *            the received deal.
     */
    public final void handleDealResponse(final CDealRecord deal) {
        // Looks up the waiter that PendingModificationRegistry holds for the deal's gidID and
        // wakes one thread waiting on it. Deals without a pending entry are ignored. notify acts
        // on object identity, so the waiting side must wait on the exact String object that
        // getWaiter returns.
        if ((deal != null) && (deal.getMutableCopy().GidId() != null)) {
            String gidID = deal.getMutableCopy().GidId();
            if (PendingModificationRegistry.getInstance().isPending(gidID)) {
                logger.info("Handle deal multiple modification response: " + gidID);
                String recordLock = PendingModificationRegistry.getInstance().getWaiter(gidID);
                synchronized (recordLock) {
                    recordLock.notify();
                }
            }
        }
    }

    /**
     * Used if a deal record needs to be loaded specially. Will only query for one deal.
     *
     * @param instrument
     *            deal's instrument
     * @param gidID
     *            deal's gidID
     * @param shouldBeProcessed
     *            deal's shouldBeProcessed
     */
    private void requestDeal(final String instrument, final String gidID,
            final boolean shouldBeProcessed) {
        // A null instrument is taken from the cached record. When the gidID is not cached, the
        // request is still submitted with a null instrument.
        String internalInstrument = instrument;
        if (internalInstrument == null) {
            CDealRecord cachedDeal = this.dealCache.findByGidId(gidID);
            if (cachedDeal == null) {
                logger.warn("No corresponding cache item found for gidID: "
                        + gidID);
            } else {
                internalInstrument = cachedDeal.Instrument();
            }
        }

        // The flag is passed to DealSearchRequest unchanged. Callers pass true after this client's
        // own successful confirmations, and false for update notifications and for published _sc
        // FDCs.
        DealSearchRequest request = new DealSearchRequest(
                this,
                internalInstrument,
                gidID,
                shouldBeProcessed);
        if (!request.submit(this)) {
            logger.error("Fatal. Deal retrieval failed for gidId:'"
                    + gidID + "'");
            this.fireMailBoxEvent(new ErrorMessage(2,
                    "Communication error at deal request for deal with GidID=\""
                            + gidID + "\""));
        }
    }

    /**
     * Handles <code>CDealModificationResultRecord</code> objects. Once a modification request has
     * been sent the server will send a response indicating the result of the transaction.
     *
     * @param requestID
     *            Client's context.
     * @param result
     *            container for the server's response to the client's request.
     */
    @Override
    public final synchronized void OnDealModificationResult(
            final int requestID,
            final CDealModificationResultRecord result) {
        this.fireDataTransfer();
        // The placeholder stays only when the entry yields no gidID. The value is used only in log
        // and mailbox texts.
        String gidID = "<unknown>";
        // A result whose id is not in pendingRequests, for example after clearPendingRequests, is
        // reported at level 2 and otherwise ignored.
        Object entry = this.pendingRequests.get(new Integer(requestID));
        // check that this response was requested by this client.
        if (entry == null) {
            this.logger.error("No entry found in map for requestID:"
                    + requestID);
            this.fireMailBoxEvent(new ErrorMessage(
                    2,
                    "Assertion Error! OnDealModificationResult::No map entry found for requestID:"
                            + requestID));
            return;
        }

        // Four flags classify the entry. manualConfirm is set for a plain gidID String (mark
        // processed) or for a Deal whose confirmation starts with clear_rejected.
        // cancellationConfirm is set for a "CANCEL" String, makeSafeConfirm for a Vector, and
        // selfConfirmed for a "CANCELself_confirm" String.
        boolean manualConfirm = false;
        boolean cancellationConfirm = false;
        boolean makeSafeConfirm = false;
        boolean selfConfirmed = false;

        Vector makeSafeVector = null;

        Deal deal = null;
        if (entry instanceof String) {
            String cancellationModification = (String) entry;
            // Cancellation entries have the form "CANCEL", then "self_confirm" or
            // "manual_confirm", then the gidID. The prefixes are stripped in that order, so
            // "CANCELmanual_confirm42" yields gidID "42" with selfConfirmed false.
            if (cancellationModification.startsWith("CANCEL")) {
                cancellationModification = cancellationModification.substring("CANCEL".length());
                if(cancellationModification.startsWith("self_confirm")) {
                  selfConfirmed = true;
                  cancellationModification = cancellationModification.substring("self_confirm".length());
                } else if(cancellationModification.startsWith("manual_confirm")) {
                  cancellationModification = cancellationModification.substring("manual_confirm".length());
                }
                cancellationConfirm = true;
            } else
            {
                manualConfirm = true;
            }
            gidID = cancellationModification;
        }
        if (entry instanceof Vector) {
            makeSafeVector = (Vector) entry;
            // printDeal and exportDeal add the target deal last, so the last element supplies the
            // gidID reported for the whole chain.
            gidID = ((CDealRecord) makeSafeVector.elementAt(makeSafeVector.size() - 1)).GidId();
            makeSafeConfirm = true;
        }
        if (entry instanceof Deal) {
            deal = (Deal) entry;
            gidID = deal.getGidID();
            if (deal.getOrderConfirmation() != null) {
                if (deal.getOrderConfirmation().startsWith("clear_rejected")) {
                    manualConfirm = true;
                }
            }
        }

        // The id is removed from both maps before any handling, so each result is processed once.
        // A missing direction reads as false, which means undo, but the direction is only
        // consulted for Vector entries.
        this.pendingRequests.remove(new Integer(requestID));
        boolean makeSafeDirection = Boolean.TRUE.equals(this.makeSafeDirections.remove(new Integer(requestID)));
        if (gidID == null) {
            gidID = "<unknown>";
        }

        CAckNakRecord ackNak = result.AckNak();
        String message = ackNak.Message();
        if (message == null) {
            message = ackNak.Description();
        }
        // Ack 0 is the success branch. Any other value is handled as a rejection by the server.
        if (ackNak.Ack() == 0) {
            logger
                    .debug("Deal (GidId:" + gidID + ") modified succesfully -> \""
                            + message + "\"");
            // On success, manualConfirm entries (mark processed and clear_rejected) need no
            // follow-up. All other entries update the cache locally or request the deal again.
            if (!manualConfirm) {
                if (makeSafeConfirm) {
                    // A successful make safe result updates every record in the Vector:
                    // markMakeSafe for printDeal requests and unmarkMakeSafe for exportDeal
                    // requests, as given by the stored direction.
                    for(int a = 0; a < makeSafeVector.size(); a++){
                        if (makeSafeDirection) {
                            this.dealCache.markMakeSafe((CDealRecord) makeSafeVector
                                        .elementAt(a));
                        } else {
                            this.dealCache.unmarkMakeSafe((CDealRecord) makeSafeVector
                                        .elementAt(a));

                        }
                    }
                }
                // Apply the modification to the cached deal if present, otherwise
                // request the updated deal data
                bypass: {
                    // When the affected deal is cached, the expected outcome is applied to a
                    // mutable copy and fed back through onRecords, which avoids a server round
                    // trip; handleDealResponse then wakes any waiter. The first case that finds a
                    // cached deal breaks out. A case whose deal is not cached falls through to the
                    // later cases and ends in the cancellation handling or in requestDeal.
                    if (isSelfConfirmed(entry)) {
                        CDealRecord dealRecord = this.dealCache.findByGidId(gidID);
                        if (dealRecord != null) {
                            CUpdatableDealRecord updateRecord = dealRecord.getMutableCopy();
                            this.applyConfirmation(deal, updateRecord);
                            updateRecord.LBNConfirmation("Processed");
                            this.onRecords(new CDealRecord[] {updateRecord.getImmutableInstance() });
                            this.handleDealResponse(dealRecord);
                            logger.debug("Successfull bypass a query after accepting for gidID: " + gidID);
                            break bypass;
                        }
                    }
                    // A successful reject copies the reject string and a new LastModified stamp
                    // into the cache. Unlike the self and manual confirm cases, LBNConfirmation is
                    // left unchanged.
                    if ((entry instanceof Deal) && ((Deal) entry).getOrderConfirmation() != null
                            && (((Deal) entry).getOrderConfirmation().startsWith("reject:"))) {
                        CDealRecord dealRecord = this.dealCache.findByGidId(gidID);
                        if (dealRecord != null) {
                            CUpdatableDealRecord updateRecord = dealRecord.getMutableCopy();
                            this.applyConfirmation((Deal) entry, updateRecord);
                            this.onRecords(new CDealRecord[] {updateRecord.getImmutableInstance() });
                            this.handleDealResponse(dealRecord);
                            logger.debug("Successfull bypass a query after rejecting for gidID: " + gidID);
                            break bypass;
                        }
                    }
                    if ((entry instanceof Deal) && ((Deal) entry).getOrderConfirmation() != null
                            && (((Deal) entry).getOrderConfirmation().startsWith("manual_confirm"))) {
                        CDealRecord dealRecord = this.dealCache.findByGidId(gidID);
                        if (dealRecord != null) {
                            CUpdatableDealRecord updateRecord = dealRecord.getMutableCopy();
                            this.applyConfirmation((Deal) entry, updateRecord);
                            updateRecord.LBNConfirmation("Processed");
                            this.onRecords(new CDealRecord[] {updateRecord.getImmutableInstance() });
                            this.handleDealResponse(dealRecord);
                            logger.debug("Successfull bypass a query after booking manually for gidID: " + gidID);
                            break bypass;
                        }
                    }
                    // A cancellation confirmation updates the cached cancellation record:
                    // LBNConfirmation becomes Processed, and self_confirm or manual_confirm is
                    // written on the side given by the record's Role. A cancellation not cached in
                    // this session is requested with shouldBeProcessed true.
                    if (cancellationConfirm) {
                        boolean dummyConfirm = selfConfirmed;

                        CDealRecord dealRecord = this.dealCache.findByGidId(gidID);
                        // if dealRecord == null then we did not get the deal in
                        // this session. So we need to request
                        if (dealRecord == null) {
                            this.requestDeal(null, gidID, true);
                        } else {
                            CUpdatableDealRecord updateRecord = dealRecord.getMutableCopy();
                            this.stampLastModified(updateRecord);
                            updateRecord.LBNConfirmation("Processed");
                            if (dealRecord.Role()
                                    .equals(CDealRole.MAKER)) {
                                updateRecord.MakerOrderConfirmation(dummyConfirm ? "self_confirm"
                                        : "manual_confirm");
                            } else {
                                updateRecord.TakerOrderConfirmation(dummyConfirm ? "self_confirm"
                                        : "manual_confirm");
                            }
                            this.onRecords(new CDealRecord[] {updateRecord.getImmutableInstance() });
                            this.handleDealResponse(dealRecord);
                            logger.debug("Successfull bypass a query after confirming cancellation for gidID: " + gidID);
                        }

                    } else {
                        // ...submit a request for the updated deal data.
                        this.requestDeal(null, gidID, true);
                    }
                }
                // ModificationAcks are scanned for every successful non-cancellation result, make
                // safe results included. An ack whose SubmitId ends in "_sc" is treated as a
                // published self confirmation FDC, identified by the GidId the ack carries.
                if (!cancellationConfirm
                        && ackNak.ModificationAcks() != null) {
                    Enumeration acks = ackNak.ModificationAcks();
                    while (acks.hasMoreElements()) {
                        DealModificationAckRecord modAck = (DealModificationAckRecord) acks
                                .nextElement();
                        if (modAck.SubmitId() != null) {
                            // A published self confirmation FDC
                            if (modAck.SubmitId().endsWith("_sc")) {
                                logger.debug("Re-requesting published FDC with gidId=" + modAck.GidId());
                                boolean dummyConfirm = isSelfConfirmed(entry);

                                // For a self confirm, the FDC copy that sendDealModification
                                // stored with setAcceptedFdcDeal gets the ack's GidId and is fed
                                // to onRecords instead of being fetched. Without a stored copy, or
                                // for other entries, the FDC is requested by that GidId.
                                if (dummyConfirm) {
                                    CDealRecord generateAffirmation = ((Deal) entry)
                                            .getAcceptedFdcDeal();
                                    if (generateAffirmation != null) {
                                        CUpdatableDealRecord updateRecord = generateAffirmation.getMutableCopy();
                                        // Stamp last modified
                                        this.stampLastModified(updateRecord);
                                        updateRecord.GidId(modAck.GidId());
                                        this.onRecords(new CDealRecord[] {updateRecord.getImmutableInstance() });
                                        logger
                                                .debug("Successfull bypass a query after generating accepted FDC for gidID: " + modAck.GidId());
                                        continue;
                                    }
                                }
                                this.requestDeal(null, modAck.GidId(), false);
                            }
                        }
                    }
                }
            }
        } else {
            // Failed manual, cancellation and make safe requests only produce a level 2 message
            // and a log entry. The cache is not touched, so a failed make safe leaves nothing to
            // unmark.
            if (manualConfirm || cancellationConfirm || makeSafeConfirm) {
                this.fireMailBoxEvent(new ErrorMessage(
                        2,
                        "Deal (GidId:" + gidID + ") modification error -> \""
                                + message + "\""));
                this.logger.error("Deal (GidId:" + gidID + ") make processed modify error -> \""
                        + message + "\"");
            } else {
                // Only a Deal entry can reach this branch. Strings always set manualConfirm or
                // cancellationConfirm and Vectors set makeSafeConfirm, so the cast holds.
                deal = (Deal) entry;
                // State listeners already got dealChanged when the request was sent. On failure
                // they get dealSelected with the same Deal.
                for (int i = 0; i < this.stateModifyListeners.size(); i++) {
                    DealObserver listener = (DealObserver) this.stateModifyListeners
                            .elementAt(i);
                    try {
                        listener.dealSelected(deal);
                    } catch (Exception exception) {
                        this.logger
                                .info(
                                        "Exception occured at DealStateModifyResponseListener!", exception);
                    }
                }
                // A "no such deal" message, compared case-insensitively, is reported at level 1 as
                // a modification already made by another user. It is logged as a warning rather
                // than an error.
                if ((message != null) && message.toLowerCase().equals("no such deal")) {
                    this
                            .fireMailBoxEvent(new ErrorMessage(
                                    1,
                                    "Deal with GtmsID=\"" + deal.getGtmsID() + "\" (GidId:" + gidID
                                    + ") could not be modified, since it has already been modified by another user."));
                    this.logger.warn("Deal GtmsID=\"" + deal.getGtmsID() + "\" (GidId:" + gidID
                            + ") modify error (lost modify race?)-> \"" + message + "\"");
                } else {
                    String errorMessage = "Deal (GidId:" + gidID + ") modification error -> \""
                            + message + "\"";
                    if (entry instanceof Deal) {
                        // The server error code is translated against the deal's LBN record. A
                        // null translation falls back to the generic text built above.
                        ErrorCodeTranslator translator = ErrorCodeTranslator.getInstance();
                        errorMessage = translator.translate(ackNak.ErrorCode(), ((Deal) entry)
                                .getLbnDeal());
                        if (errorMessage == null) {
                            errorMessage = "Deal (GidId:" + gidID
                                    + ") modification error -> \"" + message + "\"";
                        }
                    }

                    this.fireMailBoxEvent(new ErrorMessage(
                            2,
                            errorMessage));
                    this.logger.error("Deal (GidId:" + gidID + ") deal modify error -> \""
                            + message + "\"");
                }
            }
        }
    }

    /**
     * Checks if is self confirmed.
     *
     * @param entry
     *            the entry
     * @return true, if is self confirmed
     */
    private static boolean isSelfConfirmed(final Object entry) {
        // True only for a Deal whose order confirmation starts with "self_confirm". Strings,
        // Vectors, null and other Deals give false.
        boolean dealConfirmed = false;
        if ((entry instanceof Deal) && ((Deal) entry).getOrderConfirmation() != null
                && (((Deal) entry).getOrderConfirmation().startsWith("self_confirm"))) {
            dealConfirmed = true;
        }
        return dealConfirmed;
    }

    /**
     * Apply a change in confirmation. Sets the order confirmation fields and the last
     * modified status in the updatable deal record.
     *
     * @param deal
     *            The deal modified.
     * @param record
     *            the record to manipulate.
     */
    private void applyConfirmation(final Deal deal, final CUpdatableDealRecord record) {
        // The confirmation value is written first, then LastModified and LastModifiedBy are
        // stamped with the current GMT time and username.
        setOrderConfirmation(deal, record);
        stampLastModified(record);
    }

    /**
     * Set order confirmation field.
     *
     * @param deal
     *            the deal to manipulate.
     * @param record
     *            the record to manipulate.
     */
    private static void setOrderConfirmation(final Deal deal, final CUpdatableDealRecord record) {
        // Writes the model's full confirmation string, for example "reject:Bad rate", to the maker
        // field when the model is the maker and to the taker field otherwise.
        if (deal.isMaker()) {
            record.MakerOrderConfirmation(deal.getOrderConfirmation());
        } else {
            record.TakerOrderConfirmation(deal.getOrderConfirmation());
        }
    }

    /**
     * Stamps the record with current gmt datetime.
     *
     * @param record
     *            record
     */
    private void stampLastModified(final CUpdatableDealRecord record) {
        // The current GMT time in yyyyMMddHHmmss form is reformatted by
        // BlotterFormatter.formatDateTime before it is stored. The user recorded is the login
        // username.
        String gmt = DealTableUtils.currentTimestamp("GMT", "yyyyMMddHHmmss");
        record.LastModified(BlotterFormatter.getInstance().formatDateTime(gmt));
        record.LastModifiedBy(username);
    }

    /**
     * Handles <code>CDealNotificationRecord</code> objects. New deals are consumed, updated
     * deals are requested again.
     *
     * @param notification
     *            Container for the server's response to the client's request.
     */
    @Override
    public final synchronized void OnDealNotification(
            final CDealNotificationRecord notification) {
        this.fireDataTransfer();
        // A NEW notification's deal is consumed directly, or buffered while the initial query
        // runs. An UPDATE notification only triggers a fresh requestDeal; its record is used just
        // for the gidID, the instrument and the no-op check.
        CDealRecord deal = notification.Deal();
        if (deal == null) {
            this
                    .logger
                    .error("LBN data Assertion error, requested deal record does not contain a deal!");
            return;
        }
        String gidID = deal.GidId();
        if (gidID == null) {
            this
                    .logger
                    .error("LBN data Assertion error, requested deal record has null GidID!");
            return;
        }
        if (notification.Type() == CDealNotificationType.NEW) {
            fireMailBoxEvent(new ErrorMessage(0,
                    "Received notification for GidId=\"" + gidID + "\""));
            // A null queryTask also leads to buffering, so notifications that arrive before the
            // first queryDeals wait for onQueryComplete.
            if ((queryTask != null) && queryTask.isFinished()) {
                this.consumeDeal(deal, true, true);
            } else {
                this.logger.debug("Adding notification for gidID=" + deal.GidId()
                        + " to NotifiedDealsDuringQuery since initial query is not yet finished!");

                this.notifiedDealsDuringQuery.addElement(deal);
            }
        } else
            if (notification.Type() == CDealNotificationType.UPDATE) {
                if (notification.Deal() == null) {
                    this.logger.warn("Ignored notification with no deal record! GidID:" + gidID);
                    return;
                }
                // Skip No-Op notifications
                if ((notification.Deal().MakerOrderConfirmation() == null)
                        && (notification.Deal().TakerOrderConfirmation() == null)
                        && (notification.Deal().MakerLogRecord() == null)
                        && (notification.Deal().TakerLogRecord() == null)) {
                    this.logger
                            .warn("Ignored notification since M(T)akerOrderConfirmation and M(T)akerLogRecord are all empty! GidID:"
                                    + gidID);
                    return;
                }
                // An update that passes the no-op check is reloaded in full by gidID and
                // instrument, with shouldBeProcessed false.
                String currentInstrument = deal.Instrument();
                this.requestDeal(currentInstrument, gidID, false);
            } else {
                // Any notification type other than NEW or UPDATE is logged and ignored.
                this.logger.warn("Ignored notification with due to notification type mismatch! GidID:" + gidID);
            }
    }

    /**
     * Logs a message.
     *
     * @param message
     *            String
     */
    @Override
    public final void Println(final String message) {
        // These four ILogDevice callbacks receive CLog output: plain and XML messages go to info,
        // and their debug variants to debug.
        this.logger.info(message);
    }

    /**
     * Logs a debug message.
     *
     * @param message
     *            String
     */
    @Override
    public final void DebugPrintln(final String message) {
        this.logger.debug(message);
    }

    /**
     * Logs a XML network message.
     *
     * @param message
     *            String
     */
    @Override
    public final void PrintXML(final String message) {
        this.logger.info(message);
    }

    /**
     * Logs a XML debug message.
     *
     * @param message
     *            String
     */
    @Override
    public final void DebugPrintXML(final String message) {
        this.logger.debug(message);
    }

    /**
     * Send deal modification.
     *
     * @param deal
     *            the deal
     * @param orderConfirmation
     *            the order confirmation
     * @param errorMessageArgument
     *            the error message argument
     */
    private void sendDealModification(final Deal deal,
            final String orderConfirmation, final String errorMessageArgument) {
        // requestID stays -1 when SendModificationRequest throws. That value selects the
        // communication error messages below instead of registering a pending request.
        int requestID = -1;
        String errorMessage = errorMessageArgument;

        // Only GidId, Instrument and the changed fields are set. The record is a partial update
        // applied by a MODIFY under the condition from DealTableUtils.buildDealCondition.
        CUpdatableDealRecord deal2get = new CUpdatableDealRecord();
        deal2get.GidId(deal.getGidID());
        deal2get.Instrument(deal.getInstrument().getCode());
        // The value sent is the keyword followed by the error text when one is given. sendDeal
        // passes "reject:" with a reason, so a reason of "Bad rate" gives "reject:Bad rate". The
        // same string is stored on the model, where OnDealModificationResult tests its prefix.
        String counterval = orderConfirmation;
        if (errorMessage != null) {
            counterval += errorMessage;
        }
        deal.setOrderConfirmation(counterval);
        if (deal.isMaker()) {
            deal2get.MakerOrderConfirmation(counterval);
        } else {
            deal2get.TakerOrderConfirmation(counterval);
        }

        // Only the three accepting keywords mark the deal Processed. A reject leaves
        // LBNConfirmation untouched.
        if (("self_confirm".equals(orderConfirmation)) || ("manual_confirm".equals(orderConfirmation))
                || ("clear_rejected".equals(orderConfirmation))) {
            deal2get.LBNConfirmation("Processed");
        }


        // The comparison uses orderConfirmation, not counterval, so it matches every reject
        // whatever its reason. Entry date and time are stamped with the GMT formats.
        if ("reject:".equals(orderConfirmation)) {
            Calendar calendar = Calendar.getInstance();
            String sDealDate = dateFormat.format(calendar.getTime());
            deal2get.EntryTime(timeOfDayFormat.format(calendar.getTime()));
            deal2get.EntryDate(sDealDate);
            deal.setRejectionTime();
        }

        CUpdatableDealModificationRecord mod = new CUpdatableDealModificationRecord();
        mod.Deal(deal2get);
        mod.Type(CDealModificationType.MODIFY);
        mod.Condition(DealTableUtils.buildDealCondition(deal));
        // ta is the single MODIFY unless self confirmation replaces it with a transaction below.
        CDealModificationRecord modAction = new CDealModificationRecord(mod);
        IModificationRecord ta = modAction;

        // If we're doing self confirmation then we will publish the
        // FDC confirmation here
        if ("self_confirm".equals(orderConfirmation)) {
            // don't include the gidID or the serial number
            // Set the GTMSID to the currently inbound deal, with suffix _sc
            CUpdatableDealRecord fakeFDC = deal.getLbnDeal().getMutableCopy();

            // The new FDC starts as a mutable copy of the incoming deal. OriginalSFNTrade points
            // to the deal's original trade, or to the deal itself when it has none, and that same
            // gidID is used to find the parent below.
            UpdatableTradeLinkRecord linkTo = new UpdatableTradeLinkRecord();
            if (deal.getLbnDeal().OriginalTrade() == null) {
                linkTo.gidId(deal.getGidID());
            } else {
                linkTo.gidId(deal.getLbnDeal().OriginalTrade().gidId());
            }

            fakeFDC.OriginalSFNTrade(linkTo);
            // GidId "?" and a null SerialNumber leave the record's identity open. The GTMSId gets
            // the _sc suffix, so "T100" becomes "T100_sc". Maker and taker group names go through
            // chopGroupName.
            fakeFDC.GidId("?");
            fakeFDC.GTMSId(deal.getGtmsID() + "_sc");
            fakeFDC.RequiresPublishing(Boolean.TRUE);
            fakeFDC.MakerGroupName(chopGroupName(deal.getLbnDeal().MakerGroupName()));
            fakeFDC.TakerGroupName(chopGroupName(deal.getLbnDeal().TakerGroupName()));
            fakeFDC.SerialNumber(null);

            // PARENT DEAL
            CDealRecord parentDeal = this.dealCache.findByGidId(linkTo.gidId());
            // When the linked deal is cached, the FDC gets it as ParentTrade with ExecutionType
            // MODIFICATION. Otherwise it has no parent and is NEW.
            if (parentDeal == null) {
                fakeFDC.ParentTrade(null);

                fakeFDC.ExecutionType(ExecutionType.NEW);

            } else {
                UpdatableTradeLinkRecord parentLink = new UpdatableTradeLinkRecord();
                parentLink.gidId(parentDeal.GidId());
                fakeFDC.ParentTrade(parentLink);
                fakeFDC.ExecutionType(ExecutionType.MODIFICATION);
            }
            // OriginalTrade, LastModified and LastModifiedBy are cleared on the copy. The
            // affirmation is recorded instead as a counterparty sub party carrying username and
            // the current UTC time.
            fakeFDC.OriginalTrade(null);

            fakeFDC.LBNConfirmation("Processed");
            fakeFDC.LastModified(null);
            fakeFDC.LastModifiedBy(null);

            addCounterpartyParty(deal.getLbnDeal()
                    .Role(), fakeFDC, username);
            fakeFDC.Status("Completed");

            // The immutable FDC is kept on the model so that a successful result can insert it
            // locally under the GidId taken from the ack.
            deal.setAcceptedFdcDeal(fakeFDC.getImmutableInstance());

            CUpdatableDealModificationRecord addMod = new CUpdatableDealModificationRecord();
            addMod.Deal(fakeFDC);
            addMod.Type(CDealModificationType.ADD);
            CDealModificationRecord addAction = new CDealModificationRecord(addMod);

            // The transaction holds the MODIFY of the deal, then the ADD of the FDC, then, when a
            // parent exists, a MODIFY of that parent.
            UpdatableModificationTransactionRecord unit = new UpdatableModificationTransactionRecord();
            unit.addModification(modAction);
            unit.addModification(addAction);
            if (fakeFDC.ParentTrade() != null) {
                // Modify the parent only if its STP flag is not -1
                CUpdatableDealRecord parentModRecord = new CUpdatableDealRecord();
                parentModRecord.GidId(fakeFDC.ParentTrade().gidId());
                parentModRecord.Instrument(deal.getLbnDeal().Instrument());
                CUpdatableDealModificationRecord linkToParentUpdate = new CUpdatableDealModificationRecord();
                linkToParentUpdate.Deal(parentModRecord);
                linkToParentUpdate.Type(CDealModificationType.MODIFY);
                // buildMakeSafeModification writes -1 into the side's STP flag, so this NE
                // condition excludes a parent that has already been made safe.
                CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
                condition.Operator(CQueryOperator.NE);
                CUpdatableFieldOperand operand1 = new CUpdatableFieldOperand();
                if (deal.getLbnDeal().Role().equals(CDealRole.MAKER)) {
                    operand1.Value(CQueryConditionField.DEAL_MAKER_STP_FLAG);
                } else {
                    operand1.Value(CQueryConditionField.DEAL_TAKER_STP_FLAG);
                }
                CUpdatableValueOperand operand2 = new CUpdatableValueOperand();

                operand2.Value("-1");
                condition.AddOperand(operand1);
                condition.AddOperand(operand2);

                linkToParentUpdate.Condition(condition);
                CDealModificationRecord linkToParent = new CDealModificationRecord(linkToParentUpdate);
                unit.addModification(linkToParent);
            }

            ta = new ModificationTransactionRecord(unit);

        }

        // send transaction
        try {
            requestID = this.connection.SendModificationRequest(this, ta);
            this.fireDataTransfer();
        } catch (CConnectionException exception) {
            this.logger.info("Error sending deal modification", exception);
        }
        // The failure texts tell apart clear_rejected, an accept (no error text) and a reject
        // (error text present). A reject sent with a null error text gets the accept wording.
        if (requestID == -1) {
            if (orderConfirmation.equals("clear_rejected")) {
                this.fireMailBoxEvent(new ErrorMessage(2,
                        "Communication Error while clearing the rejected dealID:\"" + deal.getDealID()
                                + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));
            } else if (errorMessage == null) {
                this.fireMailBoxEvent(new ErrorMessage(2,
                        "Communication Error while accepting dealID:\"" + deal.getDealID()
                                + "\" with \"" + orderConfirmation + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));

            } else {
                this.fireMailBoxEvent(new ErrorMessage(
                        2, "Communication Error while rejecting dealID:\""
                                + deal.getDealID() + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));
            }
        } else {
            // The Deal is the pending entry, so the result handler can read its confirmation
            // prefix and its accepted FDC.
            this.pendingRequests.put(new Integer(requestID), deal);
            if (orderConfirmation.equals("clear_rejected")) {
                this.fireMailBoxEvent(new ErrorMessage(
                        1, "Sent clear the rejected dealID:\""
                                + deal.getDealID() + "\" with \"" + orderConfirmation + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));

            } else if (errorMessage == null) {
                this.fireMailBoxEvent(new ErrorMessage(
                        1, "Sent accept for dealID:\""
                                + deal.getDealID() + "\" with \"" + orderConfirmation + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));

            } else {
                this.fireMailBoxEvent(new ErrorMessage(
                        1, "Sent reject for dealID:\""
                                + deal.getDealID() + "\" (GtmsID:\""
                                + deal.getGtmsID() + "\")"));
            }
            // Update state, this is done outside of the response handler
            DealObserver listener;
            // dealChanged is sent when the request goes out, not when it succeeds. A rejected
            // result later produces dealSelected.
            for (int i = 0; i < this.stateModifyListeners.size(); i++) {
                listener = (DealObserver) this.stateModifyListeners
                        .elementAt(i);
                try {
                    listener.dealChanged(deal);
                } catch (Exception exception) {
                    this.logger
                            .info(
                                    "Exception occured at DealStateModifyResponseListener!", exception);
                }
            }
        }

    }

    /**
     * Adds the affirmation party to a record.
     *
     * @param role
     *            the role of the affirmer.
     * @param record
     *            the record to manipulate.
     * @param emailAddress
     *            the email address of the party.
     */
    private static void addCounterpartyParty(
            final CDealRole role,
            final CUpdatableDealRecord record,
            final String emailAddress) {
        // Adds the affirmation sub party to the first COUNTERPARTY party related to the deal's
        // role, or adds a new counterparty party when none matches. At most one party is changed.
        // The role is matched by RelatedTo.valueOf of its string form.
        boolean foundCounterParty = false;
        Iterator partyIt = record.UpdatablePartyRecords();
        while (partyIt.hasNext()) {
            UpdatablePartyRecord nextPartyRecord = (UpdatablePartyRecord) partyIt.next();
            if ((nextPartyRecord.getRelatedTo() == RelatedTo.valueOf(role.toString()))
                    && nextPartyRecord.getRole() == PartyRole.COUNTERPARTY) {
                nextPartyRecord.addSubPartyRecord(buildAffirmationSubParty(emailAddress));
                foundCounterParty = true;
                break;
            }
        }
        // If we didn't find a counterparty record for this deal's side
        // then we add a new one now
        if (!foundCounterParty) {
            record.AddPartyRecord(buildCounterpartyParty(role, emailAddress));
        }
    }

    /**
     * Builds the <code>UpdatablePartyRecord</code> for a counter party.
     *
     * @param role
     *            the deal role the party is related to.
     * @param emailAddress
     *            the email address of the party.
     * @return the new counterparty <code>UpdatablePartyRecord</code>.
     */
    private static UpdatablePartyRecord buildCounterpartyParty(final CDealRole role,
            final String emailAddress) {
        // Num is left null, and RelatedTo is set only for a non-null role. The affirmation sub
        // party is always attached.
        UpdatablePartyRecord partyRecord = new UpdatablePartyRecord();
        partyRecord.setNum(null);
        if (role != null) {
            partyRecord.setRelatedTo(RelatedTo.valueOf(role.toString()));
        }
        partyRecord.setRole(PartyRole.COUNTERPARTY);
        partyRecord.addSubPartyRecord(buildAffirmationSubParty(emailAddress));
        return partyRecord;
    }

    /**
     * Build an affirmation sub party record.
     *
     * @param emailAddress
     *            the email address that made the affirmation.
     * @return the new affirmation <code>UpdatableSubPartyRecord</code>.
     */
    private static UpdatableSubPartyRecord buildAffirmationSubParty(final String emailAddress) {
        // Builds two party ids numbered 0 and 1: the affirmer value (this class passes username)
        // and the affirmation time as a 14-digit UTC yyyyMMddHHmmss string. Both are typed TEXT
        // and named after the PartyIdField constants.
        UpdatableSubPartyRecord subParty = new UpdatableSubPartyRecord();
        subParty.setRole(SubPartyRole.AFFIRMATION);

        UpdatablePartyIdRecord emailIdRecord = new UpdatablePartyIdRecord();
        emailIdRecord.setNum(0);
        emailIdRecord.setName(PartyIdField.AFFIRMER_EMAIL.name());
        emailIdRecord.setType(PartyIdType.TEXT);
        emailIdRecord.setPartyId(emailAddress);
        subParty.addSubPartyIdRecord(emailIdRecord);

        UpdatablePartyIdRecord timeIdRecord = new UpdatablePartyIdRecord();
        timeIdRecord.setNum(1);
        timeIdRecord.setName(PartyIdField.AFFIRMATION_DATE_TIME.name());
        timeIdRecord.setType(PartyIdType.TEXT);
        timeIdRecord.setPartyId(DealTableUtils.currentTimestamp("UTC", "yyyyMMddHHmmss"));
        subParty.addSubPartyIdRecord(timeIdRecord);

        return subParty;
    }

    /**
     * Chops the &quot;SFN&quot; suffix at the end of group name if it is at least 7 characters long.
     *
     * @param groupName
     *            the incoming FDC group name
     * @return the modified group name
     */
    private String chopGroupName(final String groupName) {
        // Names shorter than 7 characters (4 kept plus the 3-letter suffix) and names not ending
        // in SFN are returned unchanged. For example, "ABCDSFN" becomes "ABCD", while "ABCSFN"
        // stays as it is. groupName must not be null.
        final int groupNameSfnSuffixLength = 3;
        final int minShortnedGroupNameLength = 4;
        if (groupName.length() < (minShortnedGroupNameLength + groupNameSfnSuffixLength)) {
            // Else, don't chop
            logger.debug("Group name ('" + groupName + "') length is less than 7 chars : " + groupName.length() + ", skipping groupNameChop...");
            return groupName;
        } else {
            if (!groupName.endsWith("SFN")) {
                logger.debug("Group Name did not have suffix SFN");
                return groupName;
            }
            String cut = groupName.substring(0, groupName.length()
                    - groupNameSfnSuffixLength);

            return cut;

        }

    }

    /**
     * Confirms a deal.
     *
     * @param deal
     *            the deal
     */
    @Override
    public final synchronized void confirmDeal(final Deal deal) {
        this.logger.debug("Will manual confirm GtmsID: \""
                + deal.getGtmsID() + "\" ");

        // Make sure the user is connected.
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }

        // manual_confirm through sendDealModification also sets LBNConfirmation Processed. The
        // Deal becomes the pending entry, so a success updates the cached record through the
        // manual_confirm case.
        this.sendDealModification(deal, "manual_confirm", null);
    }

    /**
     * Clears the rejection of a deal.
     *
     * @param dealModel
     *            the deal
     * @param errorMessage
     *            not used
     */
    @Override
    public final synchronized void affirmDeal(final Deal dealModel, final String errorMessage) {
        // Clears a rejection by sending LBNConfirmation Processed with LBNConfirmationArg1
        // "clear_rejected". The order confirmation field itself is not sent; only the model's
        // value changes, which makes the result handler take the manualConfirm path.
        this.logger.debug("Will clear rejected GtmsID: \""
                + dealModel.getGtmsID() + "\" ");

        // Make sure the user is connected.
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }

        // build a new <code>CUpdatableDealRecord</code> to send to the server.
        CUpdatableDealRecord deal2get = new CUpdatableDealRecord();
        // Set the deal's gidID and instrument these fields allow
        // the server to check that user did not delete deal.
        deal2get.GidId(dealModel.getGidID());
        deal2get.Instrument(dealModel.getInstrument().getCode());

        String counterval = "clear_rejected";

        // set the new value for the user's approval.
        dealModel.setOrderConfirmation(counterval);

        deal2get.LBNConfirmation("Processed");
        deal2get.LBNConfirmationArg1(counterval);

        // Build the transaction to submit to the server.
        CUpdatableDealModificationRecord mod = new CUpdatableDealModificationRecord();
        mod.Deal(deal2get);
        mod.Type(CDealModificationType.MODIFY);

        // Only modify deals that are rejected
        CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
        // LIKE with "reject:%" matches any confirmation that begins with "reject:", whatever
        // reason follows, so "reject:Bad rate" qualifies.
        condition.Operator(CQueryOperator.LIKE);
        CUpdatableFieldOperand operand1 = new CUpdatableFieldOperand();
        if (dealModel.isMaker()) {
            operand1.Value(CQueryConditionField.DEAL_MAKER_ORDER_CONFIRMATION);
        } else {
            operand1.Value(CQueryConditionField.DEAL_TAKER_ORDER_CONFIRMATION);
        }
        CUpdatableValueOperand operand2 = new CUpdatableValueOperand();

        operand2.Value("reject:%");
        condition.AddOperand(operand1);
        condition.AddOperand(operand2);
        mod.Condition(condition);

        CDealModificationRecord ta = new CDealModificationRecord(mod);

        int requestID = -1;
        // Now submit the transaction to the server.
        try {
            requestID = this.connection.SendModificationRequest(this, ta);
            this.fireDataTransfer();
            // The rejection time on the model is refreshed only when the send returned without
            // throwing.
            dealModel.setRejectionTime();
        } catch (CConnectionException exception) {
            this.logger.info("Error sending deal modification", exception);
        }

        if (requestID == -1) {
            this.fireMailBoxEvent(new ErrorMessage(2,
                    "Communication Error while clearing the rejected dealID:\"" + dealModel.getDealID()
                            + "\" (GtmsID:\"" + dealModel.getGtmsID() + "\")"));
        } else {
            // The model, whose confirmation is now clear_rejected, is the pending entry. A success
            // therefore needs no follow-up, and a failure is reported at level 2.
            this.pendingRequests.put(new Integer(requestID), dealModel);

            this.fireMailBoxEvent(new ErrorMessage(1, "Sent clear reject for dealID:\""
                    + dealModel.getDealID() + "\" with \"" + counterval + "\" (GtmsID:\"" + dealModel.getGtmsID() + "\")"));
        }

    }

    /**
     * Manually confirms the cancellation of a deal.
     *
     * @param dealModel
     *            the deal
     */
    @Override
    public final synchronized void cancelDeal(final Deal dealModel) {
        // Targets the cancellation record: its gidID, with the model's instrument and role, gets
        // manual_confirm and Processed under the condition built from the cancelled deal's model.
        // dealModel must carry a cancellation record; the debug line already reads it.
        this.logger.debug("Will send manual cancellation confirmation GtmsID: \""
                + dealModel.getGtmsID() + "\" for cancellationGidId=" + dealModel.getCancellationRecord().GidId());

        // Make sure the user is connected.
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }

        // build a new <code>CUpdatableDealRecord</code> to send to the server.
        CUpdatableDealRecord deal2get = new CUpdatableDealRecord();
        // Set the deal's gidID and instrument these fields allow
        // the server to check that user did not delete deal.
        deal2get.GidId(dealModel.getCancellationRecord().GidId());
        deal2get.Instrument(dealModel.getInstrument().getCode());
        deal2get.Role(dealModel.getLbnDeal().Role());

        if (dealModel.isMaker()) {
            deal2get.MakerOrderConfirmation("manual_confirm");
        } else {
            deal2get.TakerOrderConfirmation("manual_confirm");
        }

        deal2get.LBNConfirmation("Processed");

        // Build the transaction to submit to the server.
        CUpdatableDealModificationRecord mod = new CUpdatableDealModificationRecord();
        mod.Deal(deal2get);
        mod.Type(CDealModificationType.MODIFY);

        mod.Condition(DealTableUtils.buildDealCondition(dealModel));
        CDealModificationRecord modAction = new CDealModificationRecord(mod);

        int requestID = -1;
        // Now submit the transaction to the server.
        try {
            requestID = this.connection.SendModificationRequest(this, modAction);
            this.fireDataTransfer();
        } catch (CConnectionException exception) {
            this.logger.info("Error sending deal modification", exception);
        }

        if (requestID == -1) {
            this.fireMailBoxEvent(new ErrorMessage(2,
                    "Communication Error while sending manual cancellation confirmation modification for gidID \""
                            + dealModel.getGidID() + "\" "));
        } else {
            // The entry is "CANCEL" + "manual_confirm" + the cancellation gidID.
            // OnDealModificationResult decodes it as a cancellation confirmation with
            // selfConfirmed false.
            this.pendingRequests.put(new Integer(requestID), "CANCEL"
                    + "manual_confirm" + dealModel.getCancellationRecord().GidId());
        }

    }

    /**
     * Self confirms the cancellation of a deal and publishes a cancellation FDC.
     *
     * @param dealModel
     *            the deal
     */
    @Override
    public final synchronized void amendDeal(final Deal dealModel) {
        // Sends one transaction in three steps: self_confirm on the cancellation record, an ADD of
        // a new cancellation FDC, and a MODIFY of that FDC's parent guarded by the STP flag. This
        // mirrors self confirmation in sendDealModification.
        this.logger.debug("Will send cancellation confirmation GtmsID: \""
                + dealModel.getGtmsID() + "\" for cancellationGidId=" + dealModel.getCancellationRecord().GidId());

        // Make sure the user is connected.
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }
        // The first step carries only the self_confirm value and no LBNConfirmation. Processed is
        // set locally by the result handler after a success.
        UpdatableModificationTransactionRecord unit = new UpdatableModificationTransactionRecord();
        CUpdatableDealRecord deal2get = new CUpdatableDealRecord();
        // Set the deal's gidID and instrument these fields allow
        // the server to check that user did not delete deal.
        deal2get.GidId(dealModel.getCancellationRecord().GidId());
        deal2get.Instrument(dealModel.getInstrument().getCode());
        deal2get.Role(dealModel.getLbnDeal().Role());

        if (dealModel.isMaker()) {
            deal2get.MakerOrderConfirmation("self_confirm");
        } else {
            deal2get.TakerOrderConfirmation("self_confirm");
        }

        // Build the transaction to submit to the server.
        CUpdatableDealModificationRecord mod = new CUpdatableDealModificationRecord();
        mod.Deal(deal2get);
        mod.Type(CDealModificationType.MODIFY);

        mod.Condition(DealTableUtils.buildDealCondition(dealModel));
        CDealModificationRecord confirmModificationAction = new CDealModificationRecord(mod);
        unit.addModification(confirmModificationAction);

        CUpdatableDealRecord cancellationRecord;
        try {
            CDealRecord sourceRecord = dealModel.getCancellationRecord();
            if (sourceRecord == null) {
                throw new Exception("Deal is not a cancelled deal, can not generate cancellation FDC for gidId:" + dealModel.getGidID());
            }

            cancellationRecord = new CUpdatableDealRecord();

            cancellationRecord.Instrument(dealModel.getLbnDeal().Instrument());
            cancellationRecord.DealDate(dealModel.getLbnDeal().DealDate());
            cancellationRecord.DealTime(dealModel.getLbnDeal().DealTime());

            // Trade date and time come from the cancellation record. Deal date and time, names,
            // role, proxy group and source come from the cancelled deal's record.
            if (dealModel.getCancellationRecord() != null) {
                cancellationRecord.TradeDate(dealModel.getCancellationRecord().TradeDate());
                cancellationRecord.TradeTime(dealModel.getCancellationRecord().TradeTime());
            } else {
                cancellationRecord.TradeDate(dealModel.getLbnDeal().TradeDate());
                cancellationRecord.TradeTime(dealModel.getLbnDeal().TradeTime());
            }
            cancellationRecord.TakerName(dealModel.getLbnDeal().TakerName());
            cancellationRecord.MakerName(dealModel.getLbnDeal().MakerName());
            cancellationRecord.Role(dealModel.getLbnDeal().Role());
            cancellationRecord.ProxyGroupFullName(dealModel.getLbnDeal().ProxyGroupFullName());
            cancellationRecord.ProxyGroupName(dealModel.getLbnDeal().ProxyGroupName());
            cancellationRecord.SourceOfData(dealModel.getLbnDeal().SourceOfData());

            UpdatableTradeLinkRecord linkTo = new UpdatableTradeLinkRecord();
            if (dealModel.getLbnDeal().OriginalTrade() == null) {
                linkTo.gidId(dealModel.getGidID());
            } else {
                linkTo.gidId(dealModel.getLbnDeal().OriginalTrade().gidId());
            }

            cancellationRecord.OriginalSFNTrade(linkTo);
            cancellationRecord.GidId("?");
            // The FDC's GTMSId is the cancellation's GTMSId plus _sc. MMETSId falls back to the
            // cancelled deal's when the cancellation has none.
            cancellationRecord.GTMSId(dealModel.getCancellationRecord().GTMSId() + "_sc");

            cancellationRecord.MMETSId(dealModel.getCancellationRecord().MMETSId() == null ? dealModel
                    .getLbnDeal().MMETSId() : dealModel.getCancellationRecord().MMETSId());
            cancellationRecord.RequiresPublishing(Boolean.TRUE);
            cancellationRecord.MakerGroupName(chopGroupName(dealModel.getLbnDeal().MakerGroupName()));
            cancellationRecord.TakerGroupName(chopGroupName(dealModel.getLbnDeal().TakerGroupName()));

            // Unlike self confirmation, a parent that is not cached is an error here. The thrown
            // exception aborts the whole action with a level 2 consistency message before anything
            // is sent.
            CDealRecord parentDeal = this.dealCache.findByGidId(linkTo.gidId());
            if (parentDeal == null) {
                throw new Exception("Parent FDC for cancellation FDC could not be found for sfn_top_parent gidID: " + linkTo.gidId() + ", deal gidID:"
                        + dealModel.getGidID());
            }
            UpdatableTradeLinkRecord parentTrade = new UpdatableTradeLinkRecord();
            parentTrade.gidId(parentDeal.GidId());
            cancellationRecord.ParentTrade(parentTrade);

            cancellationRecord.ExecutionType(ExecutionType.CANCELLATION);

            cancellationRecord.LBNConfirmation("Processed");
            // A fresh counterparty party is added without searching, since the record was built
            // empty and has no parties to search.
            cancellationRecord.AddPartyRecord(buildCounterpartyParty(dealModel.getLbnDeal().Role(), username));
            cancellationRecord.Status("Completed");

        } catch (Exception exception) {
            this.logger.info("Error creating the FDC cancellation deal", exception);
            this.fireMailBoxEvent(new ErrorMessage(2,
                    "Consistency Error while sending self cancellation confirmation modification for gidID \"" + dealModel.getGidID() + "\" : " + exception
                            .getMessage()));
            return;
        }

        CUpdatableDealModificationRecord inboundCancellationFDC = new CUpdatableDealModificationRecord();
        inboundCancellationFDC.Deal(cancellationRecord);
        inboundCancellationFDC.Type(CDealModificationType.ADD);
        CDealModificationRecord cancellationRecordModificationAction = new CDealModificationRecord(
                inboundCancellationFDC);
        unit.addModification(cancellationRecordModificationAction);

        // Modify the parent FDC only if its STP flag is not -1
        CUpdatableDealRecord linkToParentProcessConfirmation = new CUpdatableDealRecord();
        // ParentTrade was always set when building succeeded, so its gidId is available here.
        linkToParentProcessConfirmation.GidId(cancellationRecord.ParentTrade().gidId());
        linkToParentProcessConfirmation.Instrument(dealModel.getLbnDeal().Instrument());
        CUpdatableDealModificationRecord pfdc2 = new CUpdatableDealModificationRecord();
        pfdc2.Deal(linkToParentProcessConfirmation);
        pfdc2.Type(CDealModificationType.MODIFY);
        CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
        condition.Operator(CQueryOperator.NE);
        CUpdatableFieldOperand operand1 = new CUpdatableFieldOperand();
        if (dealModel.getLbnDeal().Role().equals(CDealRole.MAKER)) {
            operand1.Value(CQueryConditionField.DEAL_MAKER_STP_FLAG);
        } else {
            operand1.Value(CQueryConditionField.DEAL_TAKER_STP_FLAG);
        }
        CUpdatableValueOperand operand2 = new CUpdatableValueOperand();

        operand2.Value("-1");
        condition.AddOperand(operand1);
        condition.AddOperand(operand2);

        pfdc2.Condition(condition);
        CDealModificationRecord linkToParentProcessConfirmationModificationAction
        = new CDealModificationRecord(pfdc2);
        unit.addModification(linkToParentProcessConfirmationModificationAction);

        ModificationTransactionRecord ta = new ModificationTransactionRecord(unit);

        int requestID = -1;
        // Now submit the transaction to the server.
        try {
            requestID = this.connection.SendModificationRequest(this, ta);
            this.fireDataTransfer();
        } catch (CConnectionException exception) {
            this.logger.info("Error sending deal modification", exception);
        }

        if (requestID == -1) {
            this.fireMailBoxEvent(new ErrorMessage(2,
                    "Communication Error while sending self cancellation confirmation modification for gidID \"" + dealModel.getGidID() + "\" "));
        } else {
            // Decoded as a cancellation confirmation with selfConfirmed true, so the cached
            // cancellation record gets self_confirm locally on success.
            this.pendingRequests.put(new Integer(requestID), "CANCEL"
                    + "self_confirm" + dealModel.getCancellationRecord().GidId());
        }

    }

    /**
     * Self Confirm a deal.
     *
     * @param dealModel
     *            the deal
     */
    @Override
    public final synchronized void releaseDeal(final Deal dealModel) {
        this.logger.debug("Will self confirm GtmsID: \""
                + dealModel.getGtmsID() + "\" ");

        // Make sure the user is connected.
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }

        // Self confirmation goes through sendDealModification, which builds the _sc FDC
        // transaction.
        this.sendDealModification(dealModel, "self_confirm", null);
    }

    /**
     * Rejects a deal.
     *
     * @param deal2send
     *            the deal
     * @param errorMessage
     *            error description to reject with
     */
    @Override
    public final synchronized void sendDeal(final Deal deal2send, final String errorMessage) {
        this.logger.debug("Will reject GtmsID: \""
                + deal2send.getGtmsID() + "\" with reason: \""
                + errorMessage + "\"");
        // test for a connection, reject only possible online
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }
        // The reject keyword is sent followed by errorMessage. A null errorMessage sends the bare
        // keyword.
        this.sendDealModification(deal2send, "reject:", errorMessage);
    }

    /**
     * Sets the comment of an affirmed deal.
     *
     * @param dealModel
     *            the affirmed deal
     * @param errorMessage
     *            the comment
     */
    @Override
    public final synchronized void rejectDeal(final Deal dealModel, final String errorMessage) {
        // The affirmed check throws before the connection check, so an unconfirmed deal fails even
        // when offline.
        if (!dealModel.isConfirmed()) {
            throw new IllegalArgumentException("Argument deal must be a affirmed deal!");
        }
        String reason = errorMessage;
        // A null or empty comment is sent as a single space. It goes to MakerLogRecord or
        // TakerLogRecord according to the model's side, with no condition on the MODIFY.
        if ((reason == null) || (reason.length() == 0)) {
            reason = " ";
        }
        this.logger.debug("Will set comment of affirmed GtmsID: \""
                + dealModel.getGtmsID() + "\" to \"" + reason + "\"");

        // Make sure the user is connected.
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }

        // build a new <code>CUpdatableDealRecord</code> to send to the server.
        CUpdatableDealRecord deal2get = new CUpdatableDealRecord();
        // Set the deal's gidID and instrument these fields allow
        // the server to check that user did not delete deal.
        deal2get.GidId(dealModel.getGidID());
        deal2get.Instrument(dealModel.getInstrument().getCode());

        // set MakerLogRecord or TakerLogRecord based on user's role.
        if (dealModel.isMaker()) {
            deal2get.MakerLogRecord(reason);
        } else {
            deal2get.TakerLogRecord(reason);
        }

        CUpdatableDealModificationRecord mod = new CUpdatableDealModificationRecord();
        mod.Deal(deal2get);
        mod.Type(CDealModificationType.MODIFY);

        // OK Build the transaction to submit to the server.
        CDealModificationRecord ta = new CDealModificationRecord(mod);

        int requestID = -1;
        // Now submit the transaction to the server.
        try {
            requestID = this.connection.SendModificationRequest(this, ta);
            this.fireDataTransfer();
        } catch (CConnectionException exception) {
            this.logger.info("Error sending deal modification", exception);
        }

        if (requestID == -1) {
            this.fireMailBoxEvent(new ErrorMessage(2,
                    "Communication Error while setting comment of affirmed dealID:\"" + dealModel.getDealID()
                            + "\" (GtmsID:\"" + dealModel.getGtmsID() + "\") to \"" + reason + "\""));
        } else {
            // The Deal is the pending entry. On success the result handler checks its current
            // confirmation prefix, and when no case matches it falls back to requestDeal.
            this.pendingRequests.put(new Integer(requestID), dealModel);
        }

    }

    /**
     * Make processed deal.
     *
     * @param dealModel
     *            the deal
     */
    @Override
    public final synchronized void archiveDeal(final Deal dealModel) {
        // At most one mark-processed attempt is made per model instance.
        if (dealModel.isMadeProcessedInThisSession()) {
            this.logger.debug("Skipping make processed since already attempted make-processed in this session: (gidId:" + dealModel.getGidID() + " gtmsID:" + dealModel.getGtmsID() + ")");
            return;
        }
        this.handleMessage(dealModel.getGidID(), dealModel.getInstrument().getCode());
        // The flag is set even when handleMessage returned early in make trades safe mode or
        // without a connection.
        dealModel.setMadeProcessedInThisSession();
    }

    /**
     * Sets gidID to processed.
     *
     * @param gidID
     *            the gidID to mark
     * @param instrument
     *            the instrument code
     */
    @Override
    public final synchronized void handleMessage(final String gidID, final String instrument) {
        // Sends only LBNConfirmation Processed for gidID and instrument, with no condition. The
        // result handler decodes the plain gidID entry as manualConfirm, so a success needs no
        // follow-up and a failure is reported.
        this.logger.debug("Will mark GidID \"" + gidID + "\" to processed");

        if (this.isMakeTradesSafeMode()) {
            this.logger.debug("Skipping mark processed since in Make trade safe mode!!!");
            return;
        }

        // Make sure the user is connected.
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }

        CUpdatableDealRecord deal2get = new CUpdatableDealRecord();
        // Set the deal's gidID and instrument these fields allow
        // the server to check that user did not delete deal.
        deal2get.GidId(gidID);
        deal2get.Instrument(instrument);

        // set LBNConfirmation.
        deal2get.LBNConfirmation("Processed");

        CUpdatableDealModificationRecord mod = new CUpdatableDealModificationRecord();
        mod.Deal(deal2get);
        mod.Type(CDealModificationType.MODIFY);

        // OK Build the transaction to submit to the server.
        CDealModificationRecord ta = new CDealModificationRecord(mod);

        int requestID = -1;
        // Now submit the transaction to the server.
        try {
            requestID = this.connection.SendModificationRequest(this, ta);
            this.fireDataTransfer();
        } catch (CConnectionException exception) {
            this.logger.info("Error sending deal modification", exception);
        }

        if (requestID == -1) {
            this.fireMailBoxEvent(new ErrorMessage(2,
                    "Communication Error while sending modification for gidID \"" + gidID + "\" to \"processed\""));
        } else {
            // The bare gidID is stored as the entry. Because it does not start with "CANCEL", it
            // is decoded as a manual-confirm entry.
            this.pendingRequests.put(new Integer(requestID), gidID);
        }

    }

    /**
     * Return a make safe modification that sets LBNConfirmation to Processed.
     *
     * @param record
     *            Record to be made safe
     * @param lastInChain
     *            whether the modification applies only to non-parent deals
     * @return the modification, or null if the record has no role
     */
    private CDealModificationRecord buildMakeSafeModification(final CDealRecord record,
            final boolean lastInChain) {
        // Sets Processed, manual_confirm and STP flag -1 on the record's side. A null role is
        // logged and null is returned instead of a modification.
        CUpdatableDealRecord record2get = new CUpdatableDealRecord();
        record2get.GidId(record.GidId());
        record2get.Instrument(record.Instrument());
        if (record.Role() == null) {
            this.logger.error("CDealRecord.Role() is null!!!");
            return null;
        }
        record2get.LBNConfirmation("Processed");
        if (record.Role().equals(CDealRole.MAKER)) {
            record2get.MakerOrderConfirmation("manual_confirm");
            record2get.MakerSTPFlag(-1);
        } else {
            record2get.TakerOrderConfirmation("manual_confirm");
            record2get.TakerSTPFlag(-1);
        }

        CUpdatableDealModificationRecord mod = new CUpdatableDealModificationRecord();
        mod.Deal(record2get);
        mod.Type(CDealModificationType.MODIFY);
        // printDeal passes true only for the target deal, so the chain records are modified
        // without a condition and only the target is compared against DEAL_IS_PARENT "N".
        if (lastInChain) {
            // Only modify the deal if it is not a parent
            CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
            condition.Operator(CQueryOperator.EQ);
            CUpdatableFieldOperand op1 = new CUpdatableFieldOperand();
            op1.Value(CQueryConditionField.DEAL_IS_PARENT);

            CUpdatableValueOperand op2 = new CUpdatableValueOperand();
            op2.Value("N");
            condition.AddOperand(op1);
            condition.AddOperand(op2);
            mod.Condition(condition);
        }
        CDealModificationRecord ta = new CDealModificationRecord(mod);
        return ta;
    }

    /**
     * Return a modification that reverses a prior make safe modification.
     *
     * @param record
     *            Record to be reverted
     * @return the modification, or null if the record has no role
     */
    private CDealModificationRecord buildUndoMakeSafeModification(final CDealRecord record) {
        // Writes the inverse of buildMakeSafeModification: empty LBNConfirmation and order
        // confirmation, and STP flag 0 on the record's side. A null role is logged and null is
        // returned.
        CUpdatableDealRecord record2get = new CUpdatableDealRecord();
        record2get.GidId(record.GidId());
        record2get.Instrument(record.Instrument());
        if (record.Role() == null) {
            this.logger.error("CDealRecord.Role() is null!!!");
            return null;
        }
        record2get.LBNConfirmation("");
        if (record.Role().equals(CDealRole.MAKER)) {
            record2get.MakerOrderConfirmation("");
            record2get.MakerSTPFlag(0);
        } else {
            record2get.TakerOrderConfirmation("");
            record2get.TakerSTPFlag(0);
        }
        CUpdatableDealModificationRecord mod = new CUpdatableDealModificationRecord();
        mod.Deal(record2get);
        mod.Type(CDealModificationType.MODIFY);
        {
            // Only revert deals whose STP flag was set by make safe
            CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
            condition.Operator(CQueryOperator.EQ);
            CUpdatableFieldOperand op1 = new CUpdatableFieldOperand();
            if (record.Role().equals(CDealRole.MAKER)) {
                op1.Value(CQueryConditionField.DEAL_MAKER_STP_FLAG);
            } else {
                op1.Value(CQueryConditionField.DEAL_TAKER_STP_FLAG);
            }
            CUpdatableValueOperand op2 = new CUpdatableValueOperand();
            op2.Value("-1");
            condition.AddOperand(op1);
            condition.AddOperand(op2);
            mod.Condition(condition);
        }
        return new CDealModificationRecord(mod);
    }

    /**
     * Makes the deal and its to_follow chain safe.
     *
     * @param deal
     *            the deal
     */
    @Override
    public final synchronized void printDeal(final Deal deal) {
        // Make sure the user is connected.
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }
        // Only unprocessed deals are made safe. Otherwise a warning is logged and nothing is sent.
        if (!deal.isUnProcessed()) {
            this.logger.warn("Deal with gidId=" + deal.getGidID()
                    + " is already processed, can not make it safe. Internal UI enabled/disable assertion failure!!!!");
            return;
        }

        UpdatableModificationTransactionRecord unit = new UpdatableModificationTransactionRecord();
        // For a cancelled deal the cancellation record is the target, otherwise the deal's own
        // record.
        CDealRecord record2get = deal.getCancellationRecord() == null ? deal.getLbnDeal() : deal
                .getCancellationRecord();
        Vector changed = new Vector();
        {
            // The chain is added from its last index to its first, and then the target last.
            // changed mirrors that order: a chain [a, b] gives modifications b, a, target and
            // changed [b, a, target].
            Vector toFollowDeals = dealCache.getToFollowChain(record2get);
            // Add in descending order,
            for (int v = toFollowDeals.size() - 1; v >= 0; v--) {
                CDealRecord nextDeal = (CDealRecord) toFollowDeals.elementAt(v);

                CDealModificationRecord ta2 = this.buildMakeSafeModification(nextDeal, false);
                unit.addModification(ta2);
                changed.addElement(nextDeal);
                this.logger.debug("Added parent make safe modification for gidID=" + nextDeal.GidId());
            }
        }
        // Now add the deal itself
        {
            // Only the target carries the non-parent condition. If the target turns out to be a
            // parent on the server, its modification does not apply.
            CDealModificationRecord ta2 = this.buildMakeSafeModification(record2get, true);
            unit.addModification(ta2);
            changed.addElement(record2get);
            this.logger.debug("Added make safe modification with last in chain condition for gidID=" + record2get.GidId() + ", GtmsID=" + record2get.GTMSId());
        }

        ModificationTransactionRecord ta = new ModificationTransactionRecord(unit);

        // OK Issue the request
        int requestID = -1;
        // Now submit the transaction to the server.
        try {
            requestID = this.connection.SendModificationRequest(this, ta);
            this.fireDataTransfer();
        } catch (CConnectionException exception) {
            this.logger.info("Error sending deal modification", exception);
        }

        if (requestID == -1) {
            this.fireMailBoxEvent(new ErrorMessage(2,
                    "Communication Error while making safe dealID:\"" + deal.getDealID()
                            + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));
            return;
        }
        // The Vector of changed records and the TRUE direction let a successful result call
        // markMakeSafe on each of them.
        this.pendingRequests.put(new Integer(requestID), changed);
        this.makeSafeDirections.put(new Integer(requestID), Boolean.TRUE);
        this.fireMailBoxEvent(new ErrorMessage(1, "Sent make safe for dealID:\""
                + deal.getDealID() + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));

        // Update state, this is done outside of the response handler
        DealObserver listener;
        for (int i = 0; i < this.stateModifyListeners.size(); i++) {
            listener = (DealObserver) this.stateModifyListeners.elementAt(i);
            try {
                listener.dealChanged(deal);
            } catch (Exception exception) {
                this.logger.info("Exception occured at DealStateModifyResponseListener!", exception);
            }
        }
    }

    /**
     * Undoes make safe for the deal and its chain.
     *
     * @param deal
     *            the deal
     */
    @Override
    public final synchronized void exportDeal(final Deal deal) {
        // Make sure the user is connected.
        if (this.connection == null) {
            this.logger.warn("not performed, not connected!");
            return;
        }
        // Unlike printDeal, there is no processed check, so undo can be sent for any deal.
        UpdatableModificationTransactionRecord unit = new UpdatableModificationTransactionRecord();
        CDealRecord record2get = deal.getCancellationRecord() == null ? deal.getLbnDeal() : deal
                .getCancellationRecord();
        Vector changed = new Vector();
        {
            // The chain from getUndoChain is reverted from its last index to its first, with the
            // target last, so the last element of changed is again the reported deal.
            Vector affectedDeals = dealCache.getUndoChain(record2get);
            // Add in descending order
            for (int v = affectedDeals.size() - 1; v >= 0; v--) {
                CDealRecord nextDeal = (CDealRecord) affectedDeals.elementAt(v);
                CDealModificationRecord ta2 = this.buildUndoMakeSafeModification(nextDeal);
                unit.addModification(ta2);
                changed.addElement(nextDeal);
                this.logger.debug("Added parent undo make safe modification for gidID="
                        + nextDeal.GidId());
            }
        }
        // Now add the deal itself
        {
            CDealModificationRecord ta2 = this.buildUndoMakeSafeModification(record2get);
            unit.addModification(ta2);
            changed.addElement(record2get);
            this.logger.debug("Added the bottom-most undo make safe for gidID="
                    + record2get.GidId() + ", GtmsID=" + record2get.GTMSId());
        }
        ModificationTransactionRecord ta = new ModificationTransactionRecord(unit);

        // OK Issue the request
        int requestID = -1;
        // Now submit the transaction to the server.
        try {
            requestID = this.connection.SendModificationRequest(this, ta);
            this.fireDataTransfer();
        } catch (CConnectionException exception) {
            this.logger.info("Error sending deal modification", exception);
        }

        if (requestID == -1) {
            this.fireMailBoxEvent(new ErrorMessage(2,
                    "Communication Error while undoing make safe dealID:\"" + deal.getDealID()
                            + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));
            return;
        }
        this.pendingRequests.put(new Integer(requestID), changed);
        // The FALSE direction makes a successful result call unmarkMakeSafe on each record in
        // changed.
        this.makeSafeDirections.put(new Integer(requestID), Boolean.FALSE);
        this.fireMailBoxEvent(new ErrorMessage(1, "Sent undo make safe for dealID:\""
                + deal.getDealID() + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));

        // Update state, this is done outside of the response handler
        DealObserver listener;
        for (int i = 0; i < this.stateModifyListeners.size(); i++) {
            listener = (DealObserver) this.stateModifyListeners.elementAt(i);
            try {
                listener.dealChanged(deal);
            } catch (Exception exception) {
                this.logger.info("Exception occured at DealStateModifyResponseListener!", exception);
            }
        }
    }

    /**
     * Handles connection event.
     */
    @Override
    public final void OnConnectionLost() {
        // The method is not synchronized as a whole. The flag is set under the instance lock, and
        // then configLock is notified so that a constructor still waiting for config wakes up,
        // finds configReceived false and fails the login.
        this.logger.error("Connection to LBN totally lost");
        synchronized (this) {
            this.connectionLost = true;
        }
        // This notify is the only release of the constructor's wait when the config never arrives.
        synchronized (configLock) {
            configLock.notify();
        }
        // Broadcast connection lost
        ConnectionListener listener;
        for (int i = 0; i < this.connectionListeners.size(); i++) {
            listener = (ConnectionListener) this.connectionListeners
                    .elementAt(i);
            try {
                listener.onConnectionLost();
            } catch (Exception exception) {
                this.logger
                        .info(
                                "Exception occured at connection state listener!", exception);
            }
        }
    }

    /**
     * Handles a connection state change.
     */
    @Override
    public final void OnConnect() {
        this.logger.error("Connection to LBN RECOVERED!");
        ConnectionListener listener;
        // Each ConnectionListener gets onConnectionRecovered, and a failure in one is logged while
        // the rest are still called.
        for (int i = 0; i < this.connectionListeners.size(); i++) {
            listener = (ConnectionListener) this.connectionListeners
                    .elementAt(i);
            try {
                listener.onConnectionRecovered();
            } catch (Exception exception) {
                this.logger
                        .info(
                                "Exception occured at connection state listener!", exception);
            }
        }
    }

    /**
     * Handles a disconnection.
     */
    @Override
    public final void OnDisconnect() {
        // Reports onConnectionDropped. Unlike OnConnectionLost, it neither sets connectionLost nor
        // notifies configLock.
        this.logger.error("Disconnected!");
        ConnectionListener listener;
        for (int i = 0; i < this.connectionListeners.size(); i++) {
            listener = (ConnectionListener) this.connectionListeners
                    .elementAt(i);
            try {
                listener.onConnectionDropped();
            } catch (Exception exception) {
                this.logger
                        .info(
                                "Exception occured at connection state listener!", exception);
            }
        }
    }

    /**
     * Handles server time update.
     *
     * @param info
     *            the info
     */
    @Override
    public final void OnDateInfo(final CDateInfoRecord info) {
        // Wakes a queryDeals call that is waiting for the first server date. Only dateLock is
        // taken, since queryDeals waits holding this instance's monitor.
        synchronized (this.dateLock) {
            // Each date info replaces serverDate, and the notify wakes at most one waiting thread.
            this.serverDate = info.ServerDate();
            this.dateLock.notify();
        }
        this.logger.debug("DateInfo received, ServerDate is \"" + this.serverDate
                + "\"");
    }

    /**
     * Handles end of day.
     *
     * @param info
     *            the info
     */
    @Override
    public final synchronized void OnCloseOfDay(final CCloseOfDayRecord info) {
        // Runs under the instance lock, so the date change and the listener refresh cannot
        // interleave with deal consumption or with the actions.
        this.serverDate = info.DateInfo().ServerDate();
        this.logger.debug("CloseOfDay received, ServerDate updated to \"" + this.serverDate
                + "\"");

        // Wake up blocking queries.
        synchronized (this.dateLock) {
            this.dateLock.notify();
        }

        this.fireMailBoxEvent(new ErrorMessage(
                1,
                "Close of day signal received. Clearing cancelled deals, and a day old affirmed deals."));

        Refreshable listener;
        // Listeners are refreshed only after serverDate holds the new day's date, in registration
        // order, and each failure is logged.
        for (int i = 0; i < this.closeOfDayListeners.size(); i++) {
            listener = (Refreshable) this.closeOfDayListeners
                    .elementAt(i);
            try {
                listener.refresh();
            } catch (Exception exception) {
                this.logger.info("Exception occured at CloseOfDayListener!", exception);
            }
        }
    }

    /**
     * Gets the deal store.
     *
     * @return PanelBinder
     */
    public final PanelBinder getDealStore() {
        // Set at the end of the constructor. The DealStore wraps the same library connection.
        return this.dealStore;
    }

    /**
     * Gets the connection.
     *
     * @return CLocalBankNodeConnectionEx
     */
    protected final CLocalBankNodeConnectionEx getConnection() {
        // Returns null after disconnect.
        return this.connection;
    }

    /**
     * Merges the deals notified during the query into the query set, fills the cache and
     * then consumes the deals.
     *
     * @param deals
     *            the deals
     */
    @Override
    public final synchronized void onQueryComplete(final Vector deals) {
        // Merging is by GidId: a buffered notification is appended only if no queried record has
        // the same GidId. Buffered gidIDs 5 and 9 against a query containing 5 add only 9. Each
        // buffered deal is compared with the whole list.
        this.logger.info("Merging "
                + this.notifiedDealsDuringQuery.size() + " notified deals with " + deals.size()
                + " queried deals");
        // Merge in the deals from notifications received during the query
        for (int i = 0; i < this.notifiedDealsDuringQuery.size(); i++) {
            boolean alreadyPresent = false;
            CDealRecord nextResidualDeal = (CDealRecord) this.notifiedDealsDuringQuery
                    .elementAt(i);
            for (int q = 0; q < deals.size(); q++) {
                CDealRecord nextQueriedDeal = (CDealRecord) deals.elementAt(q);
                if (!nextResidualDeal.GidId().equals(nextQueriedDeal.GidId())) {
                    continue;
                }
                alreadyPresent = true;
                break;
            }
            // If the deal was already present in the query set
            // don't add it again
            if (alreadyPresent) {
                continue;
            }
            deals.addElement(nextResidualDeal);
        }
        // The buffer is emptied under the instance lock, which OnDealNotification also needs
        // before it can add to it.
        this.notifiedDealsDuringQuery.removeAllElements();
        this.logger.info("Sorting " + deals.size() + " deals by gid_id");
        DealTableUtils.sortByGidId(deals);

        this.logger.info("Prepopulating cache...");

        // Every record is cached before any is consumed. Chain lookups such as hasFullChain and
        // findOriginalToFollow then see the whole result set instead of only the records consumed
        // so far.
        for (int i = 0; i < deals.size(); i++) {
            CDealRecord nextDeal = (CDealRecord) deals.elementAt(i);
            this.dealCache.put(nextDeal);
        }

        // Consume the deals now that the cache knows the whole set
        this.logger.info("Cache prepopulation done, Consuming deals...");
        // Each record is consumed with both chain flags set, so chains still missing after
        // prepopulation are fetched.
        for (int i = 0; i < deals.size(); i++) {
            CDealRecord nextDeal = (CDealRecord) deals.elementAt(i);
            this.consumeDeal(nextDeal, true, true);
        }
    }

    /**
     * Handles order config.
     *
     * @param record
     *            ConfigGidOrdersRecord
     */
    @Override
    public final void OnConfigGidOrders(final ConfigGidOrdersRecord record) {
        // Only logged; the order config record changes no state.
        this.logger.debug("ConfigGidOrdersRecord Received>" + record.toString());
    }

    /**
     * Handles log config.
     *
     * @param record
     *            ConfigGidLogsRecord
     */
    @Override
    public final void OnConfigGidLogs(final ConfigGidLogsRecord record) {
        this.logger.debug("ConfigGidLogsRecord Received>" + record);
        // All config fields are written under configLock before configReceived is set and notify
        // wakes the constructor.
        synchronized (configLock) {
            // A null record defaults to applet type RTA, with both accept/modify/cancel flags
            // false.
            if (record == null) {
                final LbnConstants appType = LbnConstants.RTA;
                this.appletType = appType;
                this.logger.warn("ConfigGidLogsRecord is null! Assuming appletType="
                        + appType);
                this.acceptModifyCancelElectronic = false;
                this.logger.warn("ConfigGidLogsRecord is null! Assuming acceptModifyCancelElectronic=false");
                this.acceptModifyCancelManual = false;
                this.logger.warn("ConfigGidLogsRecord is null! Assuming acceptModifyCancelManual=false");
            } else {
                String appType = record.getConfigValue("rtns.applet_type");
                this.logger.debug("Received> rtns.applet_type='" + appType + "'");
                // A missing rtns.applet_type also defaults to RTA. RTA, RTA-RO and MTS match
                // case-insensitively. Any other value sets appletType to null, which makes the
                // constructor disconnect and throw.
                if (appType == null) {
                    this.appletType = LbnConstants.RTA;
                    this.logger
                            .warn("ConfigGidLogsRecord.getConfigValue(\"rtns.applet_type\") is null!  Assuming appletType="
                                    + this.appletType);
                } else {
                    if ("RTA".equalsIgnoreCase(appType)) {
                        this.appletType = LbnConstants.RTA;
                    } else
                        if ("RTA-RO".equalsIgnoreCase(appType)) {
                            this.appletType = LbnConstants.RTA_RO;
                        } else
                            if ("MTS".equalsIgnoreCase(appType)) {
                                this.appletType = LbnConstants.MTS;
                            } else {
                                this.appletType = null;
                                this.logger.error("Unrecognized applet type received: '" + appType
                                        + "'!, Can not continue");
                            }
                    this.logger.info("Applet type is '" + this.appletType + "'");
                }

                // A null Boolean defaults the flag to false. Otherwise its value is used.
                if (record.acceptModifyCancelElectronic() == null) {
                    this.acceptModifyCancelElectronic = false;
                    this.logger.warn("ConfigGidLogsRecord.acceptModifyCancelElectronic() is null!  Assuming acceptModifyCancelElectronic=false");
                } else {
                    this.logger.info("acceptModifyCancelElectronic is '" + record.acceptModifyCancelElectronic()
                            + "'");
                    this.acceptModifyCancelElectronic = record.acceptModifyCancelElectronic()
                            .booleanValue();
                }

                if (record.acceptModifyCancelManual() == null) {
                    this.acceptModifyCancelManual = false;
                    this.logger
                            .warn("ConfigGidLogsRecord.acceptModifyCancelManual() is null!  Assuming acceptModifyCancelManual=false");
                } else {
                    this.logger.info("acceptModifyCancelManual is '" + record.acceptModifyCancelManual()
                            + "'");
                    this.acceptModifyCancelManual = record.acceptModifyCancelManual()
                            .booleanValue();
                }
            }
            // LbnConstants.current is a static field, so every instance in the process sees the
            // applet type last received.
            LbnConstants.current = appletType;
            this.configReceived = true;
            configLock.notify();
        }
    }

    /**
     * Checks if the applet is in Make Trades Safe mode.
     *
     * @return true, if is make trades safe mode
     */
    public final boolean isMakeTradesSafeMode() {
        // False while appletType is null. Only MTS turns the mode on, and consumeDeal,
        // handleMessage and the consume methods check it.
        return LbnConstants.MTS.equals(this.appletType);
    }

    /**
     * Checks if is rta read only.
     *
     * @return true, if is rta read only
     */
    public final boolean isRtaReadOnly() {
        // True only for applet type RTA-RO, and false while appletType is null.
        return LbnConstants.RTA_RO.equals(this.appletType);
    }

    /**
     * Checks if electronic accept/modify/cancel is enabled.
     *
     * @return acceptModifyCancelElectronic
     */
    @Override
    public final boolean isBusy() {
        // Returns the electronic accept/modify/cancel flag from the config. It is false before
        // config arrives and whenever the record or the value is missing.
        return this.acceptModifyCancelElectronic;
    }

    /**
     * Checks if manual accept/modify/cancel is enabled.
     *
     * @return acceptModifyCancelManual
     */
    @Override
    public final boolean isReadOnly() {
        // Returns the manual accept/modify/cancel flag, with the same false defaults.
        return this.acceptModifyCancelManual;
    }

    /**
     * Search deals.
     *
     * @param instrument
     *            the instrument
     * @param nominalCode
     *            code
     * @param searchFieldName
     *            field name to search
     * @param searchValue
     *            search flag
     * @return the found values
     */
    @Override
    public final String[] lookupValues(
            final Instrument instrument,
            final String nominalCode,
            final String searchFieldName,
            final boolean searchValue) {
        // Delegates to the ReportsConnector session created in the constructor.
        return this.session
                .searchDeals(
                        instrument,
                        nominalCode,
                        searchFieldName,
                        searchValue);
    }

    /**
     * Loads values.
     *
     * @param instrument
     *            the instrument
     * @param records
     *            the records
     * @param listener
     *            the listener
     */
    @Override
    public final void loadValues(
            final Instrument instrument,
            final String[] records,
            final DealBatchListener listener) {
        // The DealQueryHandler is constructed and not kept. It receives this connection, the
        // listener and the current make trades safe mode.
        new DealQueryHandler(
                this,
                instrument,
                records,
                listener,
                this.isMakeTradesSafeMode());
    }

    /**
     * Check connection state.
     *
     * @return connectionLost.
     */
    public final boolean isConnectionLost() {
        // Set true only by OnConnectionLost.
        return this.connectionLost;
    }

    /**
     * Checks if a deal is stale, i.e. its trade date is before the server date.
     *
     * @param deal
     *            the deal.
     * @return true if the deal is stale.
     */
    @Override
    public final boolean canConfirm(final Deal deal) {
        // Compares the trade date with serverDate as strings. For the equal-length yyyyMMdd digit
        // strings that canAmend parses, string order is date order. A missing date gives false.
        if (this.serverDate == null) {
            // No means to check for trade date, assuming not stale
            this.logger.error("server date is not received can not check if a deal is stale!!! (assuming deal is not stale)");
            return false;
        }
        if (deal.getTradeDate() == null) {
            // No means to check for trade date, assuming not stale
            this.logger.error("Trade date is null, can not check if a deal is stale!!! (assuming deal is not stale)");
            return false;
        }
        // Equal dates give false. Only a trade date that sorts before the server date returns
        // true.
        if (deal.getTradeDate().compareTo(this.serverDate) >= 0) {
            // Deal is not stale
            return false;
        } else {
            this.logger.debug("Deal with gidId=\"" + deal.getGidID() + "\" is stale (server date=\"" + this.serverDate + "\", trade date=\"" + deal.getTradeDate() + "\" (trade date is past server date) ");
            // Deal is stale
        }
        return true;
    }

    /**
     * Checks if a deal's trade date is after the server date.
     *
     * @param deal
     *            the deal.
     * @return true if the deal is in future.
     */
    @Override
    public final boolean canCancel(final Deal deal) {
        // The mirror of canConfirm: true only when the trade date sorts after serverDate, for
        // example one day later. Equal dates and missing dates give false.
        if (this.serverDate == null) {
            // No means to check for trade date, assuming not in future
            this.logger.error("server date is not received can not check if a deal is in future!!! (assuming deal is not in future)");
            return false;
        }
        if (deal.getTradeDate() == null) {
            // No means to check for trade date, assuming not in future
            this.logger.error("Trade date is null, can not check if a deal is in future!!! (assuming deal is not in future)");
            return false;
        }
        if (deal.getTradeDate().compareTo(this.serverDate) <= 0) {
            // Deal is not in future
            return false;
        } else {
            this.logger.debug("Deal with gidId=\"" + deal.getGidID() + "\" is in future (server date=\"" + this.serverDate + "\", trade date=\"" + deal.getTradeDate() + "\" (trade date is future server date) ");
            // Deal is in future
        }
        return true;
    }

    /**
     * Checks if a deal is disabled for modification, i.e. its trade date is at least two days
     * before the server date.
     *
     * @param deal
     *            the deal.
     * @return true if the deal is disabled for modification.
     */
    @Override
    public final boolean canAmend(final Deal deal) {
        if (this.serverDate == null) {
            // No means to check for trade date, assuming deal is OK
            this.logger.error("server date is not received can not check if a deal is disabled for modification!!! (assuming deal is OK)");
            return false;
        }
        // A true result means the trade date is two or more whole days before serverDate.
        String tradeDate = deal.getTradeDate();
        if (tradeDate == null) {
            // No means to check for trade date, assuming deal is OK
            this.logger.error("Trade date is null, can not check if a deal is disabled for modification!!! (assuming deal is OK)");
            return false;
        }
        // Integer division by one day's milliseconds gives whole days: a trade date 2 days before
        // the server date gives 2, which disables modification, while 1 day does not. Both dates
        // are parsed in GMT, so every day is 24 hours long, and unparsable dates count as
        // modifiable.
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // A fresh formatter is built for each call, so this method does not use the shared static
        // formats.
        formatter.setTimeZone(gmtTimeZone);

        Date todayDate;
        try {
            todayDate = formatter.parse(this.serverDate);
        } catch (ParseException exp) {
            this.logger.info("Server date contains invalid iso date=\"" + this.serverDate + "\", can not check if a deal is disabled for modification!!! (assuming deal is OK)", exp);
            return false;
        }
        Date tradeDateAsDate;
        try {
            tradeDateAsDate = formatter.parse(tradeDate);
        } catch (ParseException exp) {
            this.logger.info("Trade date contains invalid iso date=\"" + tradeDate + "\", can not check if a deal is disabled for modification!!! (assuming deal is OK)", exp);
            return false;
        }
        // A future trade date gives a negative day count and stays modifiable. A trade date three
        // days back gives 3 and disables modification.
        final long millisecondsPerDay = 24 * 60 * 60 * 1000;
        long days = (todayDate.getTime()
                - tradeDateAsDate.getTime())
                / millisecondsPerDay;

        if (days < 2) {
            // Deal is OK
            return false;
        } else {
            this.logger.warn("Deal with gidId=\""
                    + deal.getGidID()
                    + "\" is disabled for modification (server date=\""
                    + this.serverDate
                    + "\", trade date=\""
                    + tradeDate
                    + "\" (more than a day old)");
        }
        return true;
    }

    /**
     * Sets the manual confirmation state of a deal from the cached record of its original trade.
     *
     * @param deal
     *            the deal.
     */
    @Override
    public final void reviewDeal(final Deal deal) {
        // Fills wasManualConfirmed only while it is still false. The cached record of the deal's
        // OriginalTrade, or of the deal itself when it has none, decides through
        // DealRecordHelper.isManuallyConfirmed. A record that is not cached leaves the flag
        // unchanged.
        CDealRecord record = deal.getLbnDeal();
        if ((deal.wasManualConfirmed() == false)) {
            CDealRecord parentDeal;
            if (record.OriginalTrade() == null) {
                parentDeal = dealCache.findByGidId(record.GidId());
            } else {
                parentDeal = dealCache.findByGidId(record.OriginalTrade().gidId());
            }

            if (parentDeal != null) {
                deal.setWasManualConfirmed(DealRecordHelper.isManuallyConfirmed((parentDeal)));
            }
        }
    }

    /**
     * Gets the cache.
     *
     * @return the cache
     */
    public final DealRecordHelper getDealCache() {
        // Returns the live cache object that queryDeals clears and consumeDeal fills.
        return this.dealCache;
    }

}
