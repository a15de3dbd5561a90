package com.elrinor.lbnblotter;

import com.elrinor.lbnblotter.dialog.ActiveInstrumentsDialog;
import com.elrinor.lbnblotter.dialog.AlertPopupDialog;
import com.elrinor.lbnblotter.dialog.AllocationDialog;
import com.elrinor.lbnblotter.dialog.ColumnChooserDialog;
import com.elrinor.lbnblotter.dialog.ConfirmationModeDialog;
import com.elrinor.lbnblotter.dialog.DealColorDialog;
import com.elrinor.lbnblotter.dialog.DealHistoryDialog;
import com.elrinor.lbnblotter.dialog.FdcVisibilityDialog;
import com.elrinor.lbnblotter.dialog.MessageDialog;
import com.elrinor.lbnblotter.dialog.ThemeDialog;
import com.elrinor.lbnblotter.dialog.TooltipDialog;
import com.elrinor.lbnblotter.dialog.TradeDateWarningDialog;
import com.elrinor.lbnblotter.dialog.WarningDialog;
import com.elrinor.lbnblotter.lbn.ActiveConnection;
import com.elrinor.lbnblotter.lbn.ConnectionListener;
import com.elrinor.lbnblotter.lbn.LbnBankBlotterConnection;
import com.elrinor.lbnblotter.lbn.LbnUtils;
import com.elrinor.lbnblotter.lbn.exceptions.AccountInUseException;
import com.elrinor.lbnblotter.lbn.exceptions.AccountLockedException;
import com.elrinor.lbnblotter.lbn.exceptions.ConnectionException;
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
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealBlotterView;
import com.elrinor.lbnblotter.models.DealMarker;
import com.elrinor.lbnblotter.models.DealObserver;
import com.elrinor.lbnblotter.models.DealStatus2;
import com.elrinor.lbnblotter.models.DealStore;
import com.elrinor.lbnblotter.models.FontSize;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.models.PanelBinder;
import com.elrinor.lbnblotter.panels.AffirmedPanel;
import com.elrinor.lbnblotter.panels.BlotterPanel;
import com.elrinor.lbnblotter.panels.CancelledPanel;
import com.elrinor.lbnblotter.panels.DealStorageListener;
import com.elrinor.lbnblotter.panels.DetachListener;
import com.elrinor.lbnblotter.panels.ErrorMessage;
import com.elrinor.lbnblotter.panels.LicensePanel;
import com.elrinor.lbnblotter.panels.LoginPanel;
import com.elrinor.lbnblotter.panels.MailBoxPanel;
import com.elrinor.lbnblotter.panels.OfflinePanel;
import com.elrinor.lbnblotter.panels.PendingPanel;
import com.elrinor.lbnblotter.panels.PreferencesPanel;
import com.elrinor.lbnblotter.panels.SearchPanel;
import com.elrinor.lbnblotter.panels.StackedPanel;
import com.elrinor.lbnblotter.panels.StatusBar;
import com.elrinor.lbnblotter.panels.TabPanel;
import com.elrinor.lbnblotter.panels.UiEventListener;
import com.elrinor.lbnblotter.panels.ViewLayout;
import com.elrinor.lbnblotter.util.ColumnLayoutBuilder;
import com.elrinor.lbnblotter.util.ImageLoader;
import com.magelang.splitter.SplitterBar;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

/**
 * Hosts the blotter tabs, status bar and login panel and handles the server connection.
 */
public final class BlotterFrame implements ConnectionListener, DealStore, DealBlotterView, BlotterPanel, UiEventListener, DetachListener, WindowListener {
	private Logger logger;
	private ViewLayout layoutManager;
	private TabPanel tabbedPane;
	private StatusBar statusBar;
	private OfflinePanel offlinePanel;
	private static String affirmedTabName = "Affirmed";
	private LoginPanel loginPanel;
	private LicensePanel aboutPanel;
	private PreferencesPanel preferencesPanel;
	private MailBoxPanel mailBoxPanel;
	private PendingPanel pendingPanel;
	private AffirmedPanel tradesPanel;
	private StackedPanel stackedPanel;
	private CancelledPanel cancelledPanel;
	private SearchPanel searchPanel;
	private DealHistoryDialog historyPanel;
	private int confirmationMode;
	private int[] dealBgColumnIndices;
	private Vector activeInstruments;
	private boolean fdcVisible;
	private FontSize theme;
	private boolean tooltipsVisible;
	private LbnBankBlotterConnection connection;
	private Properties config;
	private Locale locale;
	private PanelBinder userPrefs;
	private DealTableUtils sessionListener;
	private boolean embedded;
	private int dealStateTimeout;
	private boolean use3PartLogin;
	private final Object connectionLock;
	private Panel parentPanel;
	private Frame parentFrame;
	private AlertWindow alertWindow;
	private Applet applet;
	private Frame detachedFrame;
	private int pendingCount;

	/**
	 * Creates a new BlotterFrame.
	 * 
	 * @param applet
	 *            null if running with no applet
	 * @param parentPanel
	 *            panel that is requesting to initialize the blotter
	 * @param config
	 *            configuration parameters
	 */
	public BlotterFrame(Applet applet, Panel parentPanel, Properties config, PanelBinder userPrefs, DealMarker dealMarker) {
		this.logger = new Logger();
		this.aboutPanel = new LicensePanel();
		this.mailBoxPanel = new MailBoxPanel();
		this.confirmationMode = 1;
		this.dealBgColumnIndices = new int[13];
		this.activeInstruments = new Vector();
		this.tooltipsVisible = false;
		this.embedded = true;
		this.dealStateTimeout = 20;
		this.connectionLock = new Object();
		this.alertWindow = null;
		this.applet = null;
		this.detachedFrame = null;
		this.pendingCount = 0;

		this.applet = applet;
		embedded = (applet != null);

		layoutManager = new ViewLayout(this);
		tabbedPane = new TabPanel(layoutManager);
		statusBar = new StatusBar("Not Logged in");
		offlinePanel = new OfflinePanel();

		this.parentPanel = parentPanel;

		// walk up the parent chain to find the enclosing frame
		Container curr = parentPanel;
		// Walks up the container chain to the first Frame. That frame is used as the parent for
		// dialogs and is the focus target while the blotter is not detached.
		while (curr != null && !(curr instanceof Frame)) {
			curr = curr.getParent();
		}
		// With no Frame ancestor, construction stops here. The alert window, login panel, trays
		// and tabs are then never created, so every later call that uses them needs a frame to
		// have been found.
		if (curr == null) {
			System.err.println("!!!!!!!!!!!!! Applet does not have a frame parent in its parent chain");
			return;
		}
		this.parentFrame = (Frame) curr;
		// closing the hosting frame asks first while connected (windowClosing)
		parentFrame.addWindowListener(this);
		alertWindow = new AlertWindow(new ActionListener() {
			@Override
			public final void actionPerformed(final ActionEvent ev) {
				// The alert window brings back whichever frame currently holds the tabs: the
				// detached frame if there is one, otherwise the frame that hosts the page.
				if (detachedFrame == null) {
					DealTableUtils.focusFrame(parentFrame);
					// With an applet, the browser window is also asked to take focus through
					// JavaScript. Any failure, including a missing JavaScript bridge, is only
					// logged.
					if (applet != null) {
						final String jscript = "window.focus();";
						try {
							final JSObject w = JSObject.getWindow(applet);
							w.eval(jscript);
							logger.debug(new StringBuilder("Evalled '").append(jscript).append("'").toString());
						} catch (final Throwable th) {
							logger.debug(new StringBuilder("Eval failed for '").append(jscript).append("'").toString(), th);
						}
					}
				} else {
					DealTableUtils.focusFrame(detachedFrame);
				}
			}
		});

		logger.info("Public domain modified sub-component Acknowledgements:");
		logger.info("Table component by Karl Lindqvist (http://www.tables.example/klindqvist)");
		logger.info("SplitterLayout component by MageLang Institute (http://www.layouttools.example/tools/tabsplitter/splitterlayout.html)");

		// keep configuration and user preferences
		this.config = config;
		this.userPrefs = userPrefs;

		// Images are loaded through the applet when embedded and through this object when
		// standalone. Everything below reads the shared ImageLoader.images map, so this must run
		// first.
		if (embedded) {
			new ImageLoader(this.applet);
		} else {
			new ImageLoader(this);
		}
		// Blocks until the status icons are loaded, so the trays created below can draw them from
		// the start.
		loadStatusIcons();

		{
			logger.debug("Start load and set frame icon");
			try {
				// An embedded blotter shows the 32px frame icon when it is present. A standalone
				// one uses a blank 16x16 translucent image. Any failure is logged and startup
				// continues.
				if (embedded) {
					Image icon_32 = ImageLoader.images.get("frame_icon_32_2");
					if (icon_32 == null) {
						logger.error("Could not load frame icon resource");
					} else {
						alertWindow.setIconImage(icon_32);
						logger.info("Frame icon set");
					}
				} else {
					// use a transparent dot instead of the actual icon
					BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB_PRE);
					alertWindow.setIconImage(img);
					logger.info("Frame icon set as transparent dot");
				}
			} catch (final Exception ex) {
				logger.error("Error loading and setting frame icon");
				ex.printStackTrace();
			}
			logger.debug("End load and set frame icon");
		}

		final String use3PartLoginStr = config.getProperty("com.fx.api.lbn.bankblotter.use3partlogin");
		// Only a value equal to "true", ignoring case, turns on the three part login. A missing
		// value or any other text leaves it off.
		use3PartLogin = (use3PartLoginStr != null && "true".equals(use3PartLoginStr.toLowerCase()));
		logger.debug(new StringBuilder("Use 3 part login scheme=").append(use3PartLogin).toString());

		// logout listener, not handed to the login panel
		new ActionListener() {
			private BlotterFrame blotter = BlotterFrame.this;

			@Override
            public final void actionPerformed(final ActionEvent ev) {
				blotter.closeConnection(false);
			}
		};

		// The first listener runs the login. When standalone, the cursor shows a wait state for
		// the whole blocking connect. The second listener opens the password reset page on the
		// configured host in the default browser.
		loginPanel = new LoginPanel(embedded, config, new ActionListener() {
			@Override
            public final void actionPerformed(final ActionEvent ev) {
				if (!embedded) {
					loginPanel.getRoot().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				}
				connectToServer();
				if (!embedded) {
					loginPanel.getRoot().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}
			}
		}, new ActionListener() {
			@Override
            public final void actionPerformed(final ActionEvent ev) {
				final String host = config.getProperty("com.fx.api.lbn.bankblotter.host");
				try {
					// Open url with default browser
					Desktop
							.getDesktop()
							.browse(new URI(new StringBuilder("https://").append(host).append("/apps/ptshub/passwordreset.static").toString()));
				} catch (final IOException e1) {
					e1.printStackTrace();
				} catch (final URISyntaxException e1) {
					e1.printStackTrace();
				}
			}
		}, userPrefs);

		// Embedded mode starts with the tabs and status bar. Standalone mode starts with the login
		// panel and offline strip; connectToServer swaps them once the login succeeds.
		parentPanel.setLayout(new BorderLayout());
		if (embedded) {
			parentPanel.add(tabbedPane, BorderLayout.CENTER);
			parentPanel.add(statusBar, BorderLayout.SOUTH);
			// the page logs in from its Login tab
			tabbedPane.addTab("Login", loginPanel);
		} else {
			parentPanel.add(loginPanel, BorderLayout.CENTER);
			parentPanel.add(offlinePanel, BorderLayout.SOUTH);
		}

		tabbedPane.addTab("Mail Box", mailBoxPanel);
		tabbedPane.addTab("About", aboutPanel);

		try {
			// If the value does not parse, the field keeps its preset 20. The range check below
			// still applies.
			dealStateTimeout = Integer.valueOf(config.getProperty("DealStateModificationTimeout", "20")).intValue();
		} catch (final NumberFormatException ex) {
			logger.error(new StringBuilder("Parameter DealStateModificationTimeout could not be parsed as integer, using default value: ").append(
					dealStateTimeout).toString());
		}

		// Valid range is 1 to 300. For example "0" or "500" both become 20, and "45" is kept.
		if (dealStateTimeout <= 0 || dealStateTimeout > 300) {
			dealStateTimeout = 20;
			logger.error(new StringBuilder("Parameter DealStateModificationTimeout is out of range [1-300], using default value: ").append(
					dealStateTimeout).toString());
		}

		// default background column index per deal type
		dealBgColumnIndices[0] = 0;
		dealBgColumnIndices[1] = 1;
		dealBgColumnIndices[2] = 2;
		dealBgColumnIndices[3] = 3;
		dealBgColumnIndices[12] = 4;
		dealBgColumnIndices[4] = 1;
		dealBgColumnIndices[5] = 0;
		dealBgColumnIndices[6] = 0;
		dealBgColumnIndices[7] = 1;
		dealBgColumnIndices[8] = 0;
		dealBgColumnIndices[9] = 0;

		// create sub panels

		final String clearRejectWaitTimeStr = config.getProperty("com.fx.api.lbn.bankblotter.clearRejectWaitTime", "10");
		// Used by the pending tray; a value that is not a number falls back to 10.
		int clearRejectWaitTime = 10;
		try {
			clearRejectWaitTime = Integer.parseInt(clearRejectWaitTimeStr);
		} catch (final NumberFormatException e) {
			// reset wait time to 10, ignore exception
			clearRejectWaitTime = 10;
		}

		// Each tray reports its row count back through a listener so its tab label can show the
		// number. The pending count also drives the alert window and the title.
		pendingPanel = new PendingPanel(ImageLoader.images, dealBgColumnIndices, tooltipsVisible, dealStateTimeout, this,
				new DealStorageListener() {
					@Override
					public final void onCountChanged(final int count) {
						// here we will update pending panel tab
						setPendingCount(count);
					}
				}, clearRejectWaitTime, this);

		tradesPanel = new AffirmedPanel(ImageLoader.images, dealBgColumnIndices, tooltipsVisible, dealStateTimeout, this,
				new DealStorageListener() {
					@Override
					public final void onCountChanged(final int count) {
						// here we will update trades panel tab
						tabbedPane.setTabCount(affirmedTabName, count);
					}
				}, this);

		cancelledPanel = new CancelledPanel(ImageLoader.images, dealBgColumnIndices, tooltipsVisible, new DealStorageListener() {
			@Override
			public final void onCountChanged(final int count) {
				// here we will update cancelled panel tab
				tabbedPane.setTabCount("Cancelled", count);
			}
		}, this, this);

		stackedPanel = new StackedPanel();
		searchPanel = new SearchPanel(ImageLoader.images, dealBgColumnIndices, tooltipsVisible,
				config.getProperty("com.fx.api.lbn.bankblotter.search.resultsPerPage"), this, this);

		// Created with whichever frame is active at construction time; this is normally the
		// hosting frame.
		historyPanel = new DealHistoryDialog(activeFrame(), ImageLoader.images, dealBgColumnIndices, this);

		// query server time out settings

		final String serverTimeoutStr = config.getProperty("com.fx.api.lbn.bankblotter.search.serverTimeout");
		// AppConstants.SEARCH_TIMEOUT_MILLIS is a shared static. It is only overwritten when the parameter
		// parses as an integer; otherwise its existing value stays in use.
		if (serverTimeoutStr == null) {
			logger.info(new StringBuilder("Parameter \"com.fx.api.lbn.bankblotter.search.serverTimeout\" is not supplied, using default>").append(
					AppConstants.SEARCH_TIMEOUT_MILLIS).toString());

		} else {
			try {
				AppConstants.SEARCH_TIMEOUT_MILLIS = Integer.parseInt(serverTimeoutStr);
			} catch (final NumberFormatException ex) {
				logger.warn(new StringBuilder("Parameter \"com.fx.api.lbn.bankblotter.search.serverTimeout\" can not be parsed as integer, using default>")
						.append(AppConstants.SEARCH_TIMEOUT_MILLIS).toString());
			}
		}

		// update tab contents when a tab gets selected
		tabbedPane.setTabListener(new ActionListener() {
			@Override
			public final void actionPerformed(final ActionEvent e) {
				// The Stacked tab has no content of its own. Each time it is selected it borrows
				// the pending content and the current affirmed table and splits them 70/30 with a
				// splitter bar. Selecting their own tabs again moves them back.
				if (e.getActionCommand().equals("Stacked")) {
					// stack pending content above the current affirmed table
					final Container pendingContent = pendingPanel.getContent();
					final Container tradesTable = tradesPanel.getCurrentTable();
					stackedPanel.removeAll();
					stackedPanel.add("70", pendingContent);
					stackedPanel.add(new SplitterBar());
					stackedPanel.add("30", tradesTable);
					stackedPanel.validate();
				} else if (e.getActionCommand().equals("Pending")) {
					pendingPanel.activate();
				} else if (e.getActionCommand().equals(affirmedTabName)) {
					tradesPanel.rebuild();
				}
			}
		});

		// The locale sets the number format for every value the BlotterFormatter shows, so it must
		// be set before any deal is displayed.
		locale = createLocale();
		logger.debug(new StringBuilder("Locale created -> ").append(locale).toString());

		final NumberFormat numberFormat = NumberFormat.getInstance(locale);
		BlotterFormatter.setNumberFormat(numberFormat);
		logger.info(new StringBuilder("Field number display format set -> ").append(numberFormat).toString());

		// Watchers start here, before any login, and are stopped only in shutdown.
		pendingPanel.initialize();
		tradesPanel.startTimeoutWatcher();

		statusBar.progress().start();

		logger.info("Blotter Frame created.");

		// auto-login in embedded mode when a username is already filled in
		final String username = loginPanel.getUsername();
		// Embedded mode logs in by itself when the login panel already holds a non-blank username,
		// for example one remembered from an earlier session. Standalone mode always waits for the
		// user.
		if (username != null && username.trim().length() != 0 && embedded) {
			loginPanel.submit();
		}

		if (applet != null) {
			// Waits one second before asking the hosting page to adjust its window layout. This
			// runs on its own thread so the constructor does not block; failures are only logged.
			final Thread t = new Thread(new Runnable() {
				@Override
				public final void run() {
					try {
						Thread.sleep(1000);
						final JSObject w = JSObject.getWindow(applet);
						final String jsScript = "checkSetWindowLayout();";
						w.eval(jsScript);
						logger.debug("Evalled 'checkSetWindowLayout();'");
					} catch (final Throwable th) {
						logger.debug("Eval failed for 'checkSetWindowLayout();'", th);
					}
				}
			});
			t.start();
		}

	}

	/**
	 * Uses the configured language and country only when both are present. Otherwise, or if
	 * construction fails, it uses the JVM default locale.
	 */
	private Locale createLocale() {
		// read settings by naming convention using following config props
		final String LOCALE_LANG = "com.fx.api.lbn.bankblotter.locale.language";
		final String LOCALE_COUNTRY = "com.fx.api.lbn.bankblotter.locale.country";

		Locale result = null;
		final String lang = config.getProperty(LOCALE_LANG);
		final String country = config.getProperty(LOCALE_COUNTRY);

		if (lang == null || country == null) {
			logger.debug("Using default locale (language and/or country codes missing in config)");
			result = Locale.getDefault();
		} else {
			try {
				result = new Locale(lang, country);
			} catch (final Exception ex) {
				logger.debug("Could not create the locale from given language and country codes, using default locale", ex);
				result = Locale.getDefault();
			}
		}

		return result;
	}

	/**
	 * Stops the connection, the progress indicator and both timeout watchers. A standalone blotter
	 * then ends the whole JVM with status -1, so the final log line is reached only when embedded.
	 */
	public final void shutdown() {
		closeConnection(false);
		statusBar.progress().stop();
		pendingPanel.stopTimeoutWatcher();
		tradesPanel.stopTimeoutWatcher();

		alertWindow.setVisible(false);

		if (!embedded) {
			System.exit(-1);
		}

		logger.debug("Main window closed");
	}

	/**
	 * Builds the connection and wires every tray and listener to it, then applies the user's
	 * stored settings. A LoginException from the connection constructor leaves the trays
	 * unchanged. The field may still hold the new connection, and connectToServer disconnects it.
	 */
	private void login(final String username, final String password, final String connectionName, final String accountName) throws LoginException {
		connection = new LbnBankBlotterConnection(use3PartLogin, username, password, connectionName, null, config);

		// Safe mode decides which trays take part. It must be read before Instrument.initialize
		// and before the listeners are registered.
		final boolean safeMode = connection.isMakeTradesSafeMode();

		Instrument.initialize(safeMode);

		pendingPanel.setConnection(connection);
		preferencesPanel = new PreferencesPanel(this, connection.isMakeTradesSafeMode(), connection.isRtaReadOnly());
		tradesPanel.setConnection(connection);
		searchPanel.setConnection(connection);

		sessionListener = new DealTableUtils(connection, this, safeMode);
		sessionListener.setOwner(this);

		connection.addDealListener(sessionListener);
		connection.addTransferListener(statusBar.indicator());
		connection.addConnectionListener(this);
		connection.addMailBoxListener(this);
		connection.getDealStore().bindPanel(this);

		// In safe mode the trades tray receives state changes. Otherwise the pending tray does. An
		// extra observer also wakes a thread waiting on a request for the selected deal: it resets
		// the active connection state and notifies the lock registered for that deal's gid.
		if (safeMode) {
			connection.addStateModifyListener(tradesPanel);
		} else {
			connection.addStateModifyListener(pendingPanel);
			connection.addStateModifyListener(new DealObserver() {
				@Override
				public final void dealSelected(Deal selectedDeal) {
					if (PendingModificationRegistry.getInstance().isPending(selectedDeal.getGidID())) {
						PendingModificationRegistry.getInstance().activeConnection().setState(0);
						String lock = PendingModificationRegistry.getInstance().getWaiter(selectedDeal.getGidID());
						synchronized(lock) {
							lock.notify();
						}
					}
				}
				@Override
				public final void dealChanged(Deal changed) {}
			});
		}

		connection.addDealListener(cancelledPanel);
		connection.addCloseOfDayListener(tradesPanel);
		connection.addCloseOfDayListener(cancelledPanel);

		// read active instruments from configuration
		// and put them into an instance of Vector class
		activeInstruments.removeAllElements();

		final String activeInstrumentNamesStr = connection.getDealStore().getSetting("ActiveInstruments");
		if (activeInstrumentNamesStr != null && (activeInstrumentNamesStr.length() > 0)) {
			final StringTokenizer tokenizer = new StringTokenizer(activeInstrumentNamesStr, ",");
			while (tokenizer.hasMoreTokens()) {
				String instrumentName = tokenizer.nextToken();

				// show instruments to be added to active instruments for rta
				String name = "";
				// Names containing ".REUTERS" are logged under their display name. The lookup
				// below still uses the raw name. Names with no matching instrument are logged and
				// skipped.
				if (instrumentName.contains(".REUTERS")) {
					name = LbnUtils.displayName(instrumentName);
				} else {
					name = instrumentName;
				}
				logger.info(new StringBuilder("Adding lbn instrument name=\"").append(name).append("\" to active instrument list").toString());

				final Instrument i = Instrument.forName(instrumentName);
				if (i != null) {
					activeInstruments.addElement(i);
				} else {
					logger.warn(new StringBuilder("Could not add to active instruments since Lbn Instrument name=\"").append(name).append(
							"\" is not found in configuration ").toString());
				}
			}
		}

		// add all instruments if the stored instrument list is empty
		if (activeInstruments.size() == 0) {
			logger.info("Active instruments list is empty, setting all instruments as active.");
			for (int i = 0; i < Instrument.ALL.length; i++) {
				if (!Instrument.ALL[i].getName().contains(".REUTERS")) {
					logger.info(new StringBuilder("Adding lbn instrument name=\"").append(Instrument.ALL[i].getName()).append(
							"\" to active instrument list").toString());
				}
				activeInstruments.addElement(Instrument.ALL[i]);
			}
		}

		// get fdc visibility value from user preferences
		// if its null set electronic trades visible by default
		final String visible = connection.getDealStore().getSetting("FDCVisible");
		// Only the exact text "false" hides FDC trades; null or anything else shows them.
		if (visible != null && "false".equals(visible)) {
			fdcVisible = false;
		} else {
			fdcVisible = true;
		}

		// read tool tip settings
		final String showTooltips = connection.getDealStore().getSetting("TooltipsVisible");
		// Tooltips are on only for "true", ignoring case; they are off by default.
		if (showTooltips != null && "true".equalsIgnoreCase(showTooltips)) {
			tooltipsVisible = true;
		} else {
			tooltipsVisible = false;
		}

		// read the theme
		final String themeStr = connection.getDealStore().getSetting("Theme");
		theme = FontSize.fromName(themeStr);

		// read if alerts window should pop to front
		final String popupConf = connection.getDealStore().getSetting("AlertWindowPopsToFront");
		// Only the exact text "false" stops the alert window from coming to the front; the default
		// is to let it.
		if (popupConf != null && "false".equals(popupConf)) {
			alertWindow.setPopsToFront(false);
		} else {
			alertWindow.setPopsToFront(true);
		}

		// show warning dialog when accepting/affirming/confirming trades not dones today
		final String showAcceptWarning = connection.getDealStore().getSetting("ShowAcceptWarningNotToday");
		if (showAcceptWarning != null && "false".equals(showAcceptWarning)) {
			pendingPanel.setAcceptWarnings(false);
		} else {
			// show accept warnings until user explicitly unchecks it!
			pendingPanel.setAcceptWarnings(true);
		}

		// read confirmation mode from user prefs; if it is not set use self confirmation mode
		final String confirmationModeStr = connection.getDealStore().getSetting("ConfirmationMode");

		// Mode 1 is self confirmation and 2 is auto affirmation. Anything else, including an
		// unparsable value, ends up as 1.
		if (confirmationModeStr == null) {
			confirmationMode = 1;
			logger.info("ConfirmationMode setting not found in user prefs, using Self Confirmation mode as default");
		} else {
			try {
				confirmationMode = Integer.parseInt(confirmationModeStr);
			} catch (final NumberFormatException ex) {
				confirmationMode = 1;
				logger.debug("Could not parse ConfirmationMode preference value as integer, using Self Confirmation mode as default", ex);
			}
		}

		if (confirmationMode != 2 && confirmationMode != 1) {
			logger.error(new StringBuilder("Unknown confirmation mode received: ").append(confirmationMode).append(" , switching to self confirmation mode")
					.toString());
			confirmationMode = 1;
		}

		// A read-only user can never run in mode 2, whatever is stored.
		if (connection.isRtaReadOnly() && confirmationMode == 2) {
			logger.warn("Auto affirmation mode is not available for view-only user, switching to self confirmation mode");
			confirmationMode = 1;
		}
		
		// apply visual settings to tables from user prefs

		for (int index = 0; index < Instrument.ALL.length; index++) {
			Instrument instrument = Instrument.ALL[index];

			// NONE has no pending column layout. The affirmed, cancelled and history layouts below
			// are still read for it.
			if (instrument != Instrument.NONE) {
				// apply saved user column settings to the panels
				// first load stored settings
				final String pendingCols = connection.getDealStore().getSetting("ColSelPending_" + instrument.getName());
				final String pendingColWsStr = connection.getDealStore().getSetting("ColWPending_" + instrument.getName());

				// apply them to the panel immediately
				pendingPanel.applyColumns(instrument, pendingCols, pendingColWsStr);
			}

			final String affirmedCols = connection.getDealStore().getSetting("ColSelConfirmed_" + instrument.getName());
			final String affirmedColWsStr = connection.getDealStore().getSetting("ColWConfirmed_" + instrument.getName());

			// The search panel takes the affirmed tray's stored layout; it has no stored layout of
			// its own.
			tradesPanel.applyColumns(instrument, affirmedCols, affirmedColWsStr);
			// column contents should be applied to search panel preserving the column visibility

			searchPanel.applyColumns(instrument, affirmedCols, affirmedColWsStr);

			final String cancelledCols = connection.getDealStore().getSetting("ColSelCancelled_" + instrument.getName());
			final String cancelledColWsStr = connection.getDealStore().getSetting("ColWCancelled_" + instrument.getName());

			cancelledPanel.applyColumns(instrument, cancelledCols, cancelledColWsStr);

			final String histCols = connection.getDealStore().getSetting("ColSelTHist_" + instrument.getName());
			if (histCols != null) {
				final Vector histColsVec = (new ColumnLayoutBuilder()).buildColumns(histCols, instrument, false);
				historyPanel.setColumnSelections(instrument, histColsVec);
			}
		}

		// Comma separated, one index per deal type in array order. A token that does not parse
		// keeps the current value for that slot. Tokens beyond the 13 slots are ignored. For
		// example "2,x,1" gives slot 0 = 2, slot 1 keeps its default 1, and slot 2 = 1.
		final String bgColorInds = connection.getDealStore().getSetting("DealBGColIndices");
		if (bgColorInds != null) {
			final StringTokenizer indTokens = new StringTokenizer(bgColorInds, ",");
			int deal = 0;
			while (indTokens.hasMoreTokens()) {
				final String indexStr = indTokens.nextToken();
				int index = dealBgColumnIndices[deal];
				try {
					index = Integer.parseInt(indexStr);
				} catch (final NumberFormatException ex) {
					logger.debug("Deal BG col index can not be parsed as integer!", ex);
				}
				dealBgColumnIndices[deal] = index;
				++deal;
				if (deal >= dealBgColumnIndices.length) {
					logger.warn("Skipped rest of BG col index processing, since deal types has been exceeded");
					break;
				}
			}

			// apply immediately
			pendingPanel.setBgColumns(dealBgColumnIndices);
			tradesPanel.setBgColumns(dealBgColumnIndices);
			cancelledPanel.setBgColumns(dealBgColumnIndices);
			searchPanel.setBgColumns(dealBgColumnIndices);
		}

		// apply tooltip settings

		pendingPanel.setTooltips(tooltipsVisible);
		tradesPanel.setTooltips(tooltipsVisible);
		cancelledPanel.setTooltips(tooltipsVisible);
		searchPanel.setTooltips(tooltipsVisible);

		pendingPanel.setConfirmationMode(confirmationMode);
		sessionListener.setConfirmationMode(confirmationMode);

		pendingPanel.setActiveInstruments(getActiveInstrumentsForPanels());
		tradesPanel.setActiveInstruments(activeInstruments);
		cancelledPanel.setActiveInstruments(activeInstruments);

		sessionListener.setFdcVisible(fdcVisible);
		searchPanel.setFdcVisible(fdcVisible);

		pendingPanel.applyTheme(theme);
		tradesPanel.applyTheme(theme);
		cancelledPanel.applyTheme(theme);
		mailBoxPanel.applyTheme(theme);
		searchPanel.applyTheme(theme);
		tabbedPane.applyTheme(theme);
	}

	/**
	 * Holds both this object's monitor and connectionLock. This keeps the login from overlapping
	 * closeConnection or onConnectionRecovered, which lock only connectionLock.
	 */
	private synchronized void connectToServer() {
		synchronized (connectionLock) {
			// remember the entered username in the user prefs if requested
			if (loginPanel.isRememberMe()) {
				// When remember-me is off, the stored username is overwritten with an empty
				// string. It is not removed.
				userPrefs.putSetting("BigTed2", loginPanel.getUsername());
			} else {
				userPrefs.putSetting("BigTed2", "");
			}
			String error = null;

			showMessage(new ErrorMessage(0, "Trying connection..."));
			statusBar.indicator().setState(1);

			final Frame activeFrame = activeFrame();
			activeFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			final String user = loginPanel.getUsername();
			final String pass = loginPanel.getPassword();

			final String connectionName = "123456";
			final String accountName = null;

			logger.info(new StringBuilder("Trying login with username=\"").append(user).append("\", password=\"")
					.append(("<not shown in log>")).append("\"").toString());
			try {
				login(user, pass, connectionName, accountName);
			} catch (final PasswordExpiredException ex) {
				error = "Your password has expired!";
				logger.debug("Password expired exception received, setting login dialog to show expired password visuals!");
			} catch (final PasswordRulesException ex) {
				error = "Invalid new password - it does not meet the configured password rules";
				logger.debug("Could not connect to LBN!", ex);
			} catch (final AccountInUseException ex) {
				error = "Your account is already in use!";
				logger.debug("Could not connect to LBN!", ex);
			} catch (final PasswordReusedException ex) {
				error = "Selected password already used before!";
				logger.debug("Could not connect to LBN!", ex);
			} catch (final LicenseNotFoundException ex) {
				error = "User's license could NOT be found or initialized from the server!";
				logger.debug("Could not connect to LBN!", ex);
			} catch (InvalidLicenseException ex) {
				error = "User's license is invalid";
				logger.debug("Could not connect to LBN!", ex);
			} catch (final ResourceUnavailableException ex) {
				error = "Resource unavailable!";
				logger.debug("Could not connect to LBN!", ex);
			} catch (final InvalidCredentialsException ex) {
				error = "Username or password invalid!";
				logger.debug("Could not connect to LBN!", ex);
			} catch (final AccountLockedException ex) {
				error = "Your account has been locked! Please contact support.";
				logger.debug("Could not connect to LBN!", ex);
			} catch (final ConnectionException ex) {
				// prompt user about possibly new version!
				logger.debug("Could not connect to LBN!", ex);
				if (connection != null) {
					// close the connection
					try {
						connection.disconnect();
					} catch (final Exception e) {
						logger.warn("Exception occured while closing Connection , assuming it is closed");
					}

					connection = null;
				}
				showMessage(new ErrorMessage(2, new StringBuilder("Connection error : ").append(ex.getMessage()).toString()));
				statusBar.indicator().setState(0);
				final MessageDialog dlg = new MessageDialog(activeFrame(), "Login", "The RTA applet has been upgraded.",
						"Please download the new version by closing your browser and ", "restarting the applet");
				activeFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return;
			} catch (final Exception ex) {
				error = new StringBuilder("Could not connect, please contact support! (").append(ex.getMessage()).append(")").toString();
				logger.debug("Could not connect to LBN!", ex);
			}

			// In embedded mode the Login tab is put back in front and selected so the user can
			// retry. Standalone mode still shows the login panel.
			if (error != null) {
				if (connection != null) {
					// close the connection
					try {
						connection.disconnect();
					} catch (final Exception e) {
						logger.warn("Exception occured while closing Connection , assuming it is closed");
					}

					connection = null;
				}
				showMessage(new ErrorMessage(2, new StringBuilder("Connection error : ").append(error).toString()));
				statusBar.indicator().setState(0);
				final MessageDialog dlg = new MessageDialog(activeFrame(), "Login", "There was an error reported when connecting to the server",
						new StringBuilder("Reported Error: ").append(error).toString(), "Retry login at this server");
				activeFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				if (embedded) {
					if (!tabbedPane.hasTab("Login")) {
						tabbedPane.addTab("Login", loginPanel, 0);
					}
					tabbedPane.selectTab("Login");
				}
				return;
			}

			showMessage(new ErrorMessage(1, new StringBuilder("User ").append(loginPanel.getUsername()).append(" Connected").toString()));
			statusBar.indicator().setState(2);

			// add the session tabs in front
			tabbedPane.addTab("Preferences", preferencesPanel, 0);
			if (!connection.isMakeTradesSafeMode()) {
				tabbedPane.addTab("Search", searchPanel, 0);
				tabbedPane.addTab("Stacked", stackedPanel, 0);
				tabbedPane.addTab("Cancelled", cancelledPanel, 0);
			}
			// The affirmed tab's label depends on the mode. This static field is what later
			// lookups use, and closeConnection uses it to remove the tab, so it must be set before
			// the tab is added.
			affirmedTabName = (connection.isMakeTradesSafeMode()) ? "Trades" : "Affirmed";
			tabbedPane.addTab(affirmedTabName, tradesPanel, 0);
			tradesPanel.setActive(connection.isMakeTradesSafeMode());
			if (!connection.isMakeTradesSafeMode()) {
				tabbedPane.addTab("Pending", pendingPanel, 0);
			}

			tabbedPane.removeTab("Login", loginPanel);
			if (!embedded) {
				layoutManager.restoreLayout();
			}

			if (connection.isMakeTradesSafeMode()) {
				tabbedPane.selectTab(affirmedTabName);
			} else {
				tabbedPane.selectTab("Pending");
			}
			// Resets the tab counters to 0 for a fresh session before the deals are queried.
			tabbedPane.setTabCount("Pending", 0);
			tabbedPane.setTabCount(affirmedTabName, 0);
			tabbedPane.setTabCount("Cancelled", 0);
			setPendingCount(0);

			pendingPanel.setUsername(user);

			// The link may drop while the session is being set up. In that case the
			// lost-connection path runs right away, and the deals are never queried.
			if (connection.isConnectionLost()) {
				onConnectionLost();
				final MessageDialog dlg = new MessageDialog(activeFrame(), "Login", "There was an error reported when connecting to the server",
						"Reported Error: Connection lost during initialization", "Retry login at this server");
				activeFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return;
			} else {
				alertWindow.setConnected(true);
				connection.queryDeals();
				pendingPanel.setConnected(true);
				pendingPanel.setReadOnly(connection.isRtaReadOnly());
			}

			// Swaps the login view for the tabbed view. closeConnection reverses this and makes
			// the frame fixed-size again.
			activeFrame().setResizable(true);
			parentPanel.remove(loginPanel);
			parentPanel.remove(offlinePanel);
			parentPanel.add(tabbedPane, BorderLayout.CENTER);
			parentPanel.add(statusBar, BorderLayout.SOUTH);

			parentPanel.revalidate();
			parentPanel.repaint();

			activeFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

	}

	/**
	 * Disconnect request by user...
	 */
	@Override
    public final void disconnect() {
		closeConnection(false);
	}

	/**
	 * sessionClosed is true when the server has already ended the session, so no disconnect
	 * request is sent. A null connection makes this a no-op, which makes repeated calls harmless.
	 */
	private void closeConnection(final boolean sessionClosed) {
		synchronized (connectionLock) {
			if (connection == null) {
				logger.info("Connection already closed");
				return;
			}
			statusBar.indicator().setState(1);

			// if session is not already closed by server, close it...
			if (!sessionClosed) {
				// if this throws exception, ignore it...
				// could be thrown by the disconnect request
				try {
					connection.disconnect();
				} catch (final Exception e) {
					logger.warn("Exception occured while closing Connection , assuming it is closed");
				}
			}
			connection = null;

			// In embedded mode a disconnect the user asked for only drops the connection; the tabs
			// and trays stay as they are. The full reset to the login view happens when standalone
			// or when the server closed the session.
			if (embedded && !sessionClosed) {
				return;
			}
			loginPanel.clearCredentials();
			statusBar.indicator().setState(0);

			// Removes the session tabs using the current affirmed name. It must run before a new
			// login changes affirmedTabName.
			tabbedPane.removeTab("Preferences", preferencesPanel);
			tabbedPane.removeTab("Search", searchPanel);
			tabbedPane.removeTab("Stacked", stackedPanel);
			tabbedPane.removeTab("Cancelled", cancelledPanel);
			tabbedPane.removeTab(affirmedTabName, tradesPanel);
			tabbedPane.removeTab("Pending", pendingPanel);
			pendingPanel.clearAll();
			tradesPanel.clearAll();
			cancelledPanel.clearAll();
			searchPanel.clearResults();

			mailBoxPanel.applyTheme(FontSize.NORMAL);

			alertWindow.setConnected(false);
			layoutManager.resetLayout();

			activeFrame().setResizable(false);
			// Returns the frame to its fixed login size of 906x580, which is not resizable.
			activeFrame().setSize(906, 580);

			parentPanel.remove(tabbedPane);
			parentPanel.remove(statusBar);
			parentPanel.add(loginPanel, BorderLayout.CENTER);
			// make sure login panel always displays newly...
			loginPanel.reset();
			parentPanel.add(offlinePanel, BorderLayout.SOUTH);

			parentPanel.revalidate();
			parentPanel.repaint();

			showMessage(new ErrorMessage(1, new StringBuilder("User ").append(loginPanel.getUsername()).append(" Disconnected").toString()));
			logger.debug("closed connection.");
		}
	}

	/**
	 * Waits until all status icon images are loaded
	 */
	private void loadStatusIcons() {
		// Requests the first 33 icons named in Deal.iconNames. Names with no loaded image are
		// skipped. waitForAll blocks until the rest finish; an interrupt ends the wait early, and
		// checkAll then reports the result.
		final MediaTracker tracker = new MediaTracker(parentPanel);
		final Vector imgList = new Vector();

		/* load all the icons */
		for (int i = 0; i < 33; i++) {
			imgList.addElement(Deal.iconNames[i]);
		}

		for (int i = 0; i < imgList.size(); i++) {
			final String img = (String) imgList.elementAt(i);

			final Image image = ImageLoader.images.get(img);
			if (image == null) {
				// skip images that could not be found
			} else {
				tracker.addImage(image, i);
			}
		}

		// wait for all images to load
		try {
			tracker.waitForAll();
		} catch (final InterruptedException ex) {
			// ignore this exception, since it has no consequence
		}

		if (tracker.checkAll()) {
			logger.info("All status icon images are loaded.");

		} else {
			logger.error("Error loading one of the icon image resources");
		}
	}

	/**
	 * Builds a title such as "(3) NORDLINE Post Trade Services Trade Affirmation - user [mode]".
	 * The bracketed mode name is added only for a connected user who is not in safe mode.
	 */
	private void updateTitle() {
		// compose the title from pending deal count, product and confirmation mode
		final StringBuffer buff = new StringBuffer();
		buff.append("(").append(pendingCount).append(") ");

		if (connection != null && connection.isMakeTradesSafeMode()) {
			buff.append("NORDLINE Trade Notification").append(" - ").append(loginPanel.getUsername());

		} else {
			buff.append("NORDLINE Post Trade Services Trade Affirmation").append(" - ").append(loginPanel.getUsername());
		}

		if (connection != null && !connection.isMakeTradesSafeMode()) {
			buff.append(" [").append(AppConstants.modeName(confirmationMode)).append("]");
		}
		activeFrame().setTitle(buff.toString());
	}

	/**
	 * One pending count feeds the tab label, the alert window badge and the title.
	 */
	private void setPendingCount(final int count) {
		tabbedPane.setTabCount("Pending", count);
		pendingCount = count;
		alertWindow.setCount(pendingCount);

		updateTitle();
	}

	/**
	 * Adds the deal to the pending tray
	 * 
	 * @param deal
	 *            deal object
	 */
	@Override
    public final void addDeal(final Deal deal) {
		// add deal and refresh its tab
		pendingPanel.addDeal(deal);
		tabbedPane.refreshTab("Pending");
	}

	/**
	 * Finds given deal and returns the deal index
	 * 
	 * @param instrument
	 *            instrument of the deal
	 * @param transactionID
	 *            transaction id of the deal
	 * @return index position
	 */
	@Override
    public final int findIndex(final Instrument instrument, final String transactionID) {
		// NONE is never looked up in the pending tray; -1 is returned as "not found".
		if (Instrument.NONE.equals(instrument)) {
			// ignore finding deal for instrument none
			return -1;
		}

		return pendingPanel.indexOfDeal(instrument, transactionID);
	}

	/**
	 * Finds the first match that has the specified key as the first parameter
	 * 
	 * @param key
	 *            transactionID
	 * @return index of deal
	 */
	@Override
    public final int findByKey(final Instrument instrument, final String key) {
		return tradesPanel.indexOfDeal(instrument, key);

	}

	/**
	 * Finds the first match that has the specified keys
	 * 
	 * @param gtmsID
	 *            gtmsID
	 * @param fxgID
	 *            fxgID
	 * 
	 * @return index of deal
	 */
	@Override
    public final int findByKeys(final Instrument instrument, final String gtmsID, final String fxgID) {

		return tradesPanel.findByKeys(instrument, gtmsID, fxgID);

	}

	/**
	 * Inserts a deal into the pending tray in place of the deal at the index
	 * 
	 * @param deal
	 *            deal object to be inserted
	 */
	@Override
    public final void insertDeal(final int index, final Deal deal) {
		// insert record and refresh its tab
		pendingPanel.replaceDeal(index, deal);
		tabbedPane.refreshTab("Pending");
	}

	/**
	 * Clears the slot at the given index of the pending tray
	 * 
	 * @param index
	 *            index of deal
	 */
	@Override
    public final void clearSlot(final Instrument instrument, final int index) {
		pendingPanel.clearSlot(instrument, index);
	}

	/**
	 * Gets the deal specified by the index
	 * 
	 * @param index
	 *            index of deal
	 * @return deal
	 */
	@Override
    public final Deal getDeal(final Instrument instrument, final int index) {
		return pendingPanel.getDealAt(instrument, index);

	}

	@Override
	public final Deal getDealAt(final Instrument instrument, final int index) {
		return tradesPanel.getDealAt(instrument, index);
	}

	/**
	 * Searches through all available deals to identify a deal. If found removes the deal.
	 * 
	 * @param deal
	 *            deal to be removed
	 */
	@Override
    public final void removeDeal(final Deal deal) {
		tradesPanel.removeDeal(deal);
		tabbedPane.refreshTab(affirmedTabName);
	}

	/**
	 * set a deal record: replace the existing deal record at the index, or add the deal when the
	 * index is -1.
	 * 
	 * @param index
	 *            index of deal
	 * @param deal
	 *            deal object
	 */

	@Override
    public final void setDeal(final int index, final Deal deal) {
		if (index < 0) {
			tradesPanel.addDeal(deal);
		} else {
			tradesPanel.replaceDeal(index, deal);
		}
		tabbedPane.refreshTab(affirmedTabName);
	}

	/**
	 * Clear the record on given index of table
	 * 
	 * @param index
	 *            index of deal
	 */
	@Override
    public final void resetSlot(final Instrument instrument, final int index) {
		tradesPanel.clearSlot(instrument, index);
	}

	/**
	 * Counts the number of occurrences of a specific deal
	 * 
	 * @param instrument
	 *            instrument to lookup
	 * @param key
	 *            key to lookup
	 */
	@Override
    public final int countMatches(final Instrument instrument, final String key) {
		return cancelledPanel.countMatches(instrument, key);
	}

	/**
	 * This method updates the cancelled tray with the passed Deal object
	 * 
	 * @param deal
	 *            (dealRecord) contains updated data
	 */
	@Override
    public final void updateDeal(final Deal deal) {
		cancelledPanel.updateDeal(deal);
		// refresh its tab
		tabbedPane.refreshTab("Cancelled");
	}

	/**
	 * Replace the deal at the given index with the passed Deal object
	 * 
	 * @param index
	 *            index to replace
	 * @param deal
	 *            object to replace with
	 */
	@Override
    public final void replaceDeal(final int index, final Deal deal) {
		cancelledPanel.replaceDeal(index, deal);
		// refresh its tab
		tabbedPane.refreshTab("Cancelled");
	}

	/**
	 * Sets a flag to mark a deal
	 * 
	 * @param index
	 *            index of deal
	 */
	@Override
    public final void markSlot(final Instrument instrument, final int index) {
		cancelledPanel.markSlot(instrument, index);
	}

	/**
	 * Connection to the server is lost and reconnection attempts are exhausted
	 */
	@Override
    public final void onConnectionLost() {
		// close the session by assuming it is already closed
		closeConnection(true);

		// allow tabbed pane to be selected by user
		tabbedPane.setEnabled(true);

		// show connection loss message
		showMessage(new ErrorMessage(2,
				"NORDLINE Post Trade Services Trade Affirmation has been disconnected from the NORDLINE Trade Notification and reconnection attempts exhausted."));
	}

	/**
	 * You're back-on line...
	 */
	@Override
    public final void onConnectionRecovered() {
		// Locked like the login and the close so the trays are not reset while either one is
		// running. The trays are emptied first, then pending requests are dropped and the full
		// deal state is queried again.
		synchronized (connectionLock) {
			showMessage(new ErrorMessage(1, "Server connection recovered, resetting trays and rerequesting state from server..."));
			statusBar.indicator().setState(2);

			pendingPanel.clearAll();
			tradesPanel.clearAll();
			cancelledPanel.clearAll();
			searchPanel.clearResults();

			alertWindow.setConnected(true);
			connection.clearPendingRequests();
			connection.queryDeals();

			tabbedPane.setEnabled(true);
			// Selects "Trades" in safe mode, matching the label given at login.
			if (connection.isMakeTradesSafeMode()) {
				tabbedPane.selectTab("Trades");
			} else {
				tabbedPane.selectTab("Pending");
			}
		}

	}

	/**
	 * Connection dropped; wakes up waiting requests and shows that a reconnect is attempted
	 */
	@Override
    public final void onConnectionDropped() {
		// Sets the active request's state and wakes every thread waiting on a registered key, then
		// empties the registry. Without this, those threads would wait until their own timeout.
		// The tabs stay disabled until the connection is recovered or lost.
		ActiveConnection activeConnection = null;
		if ((activeConnection = PendingModificationRegistry.getInstance().activeConnection()) != null) {
			activeConnection.setState(4);
			List waits = PendingModificationRegistry.getInstance().waitingKeys();
			for (int i = 0; i < waits.size(); ++i) {
				String gidId = (String) waits.get(i);
				synchronized(gidId) {
					gidId.notify();
				}
			}
			PendingModificationRegistry.getInstance().clearAll();
		}
		alertWindow.setConnected(false);
		showMessage(new ErrorMessage(2,
				"NORDLINE Post Trade Services Trade Affirmation has been disconnected from the NORDLINE Trade Notification, attempting to reconnect..."));
		statusBar.indicator().setState(0);

		// disallow tabbed pane to be selected by user
		tabbedPane.setEnabled(false);
	}

	/**
	 * Append the message into the mail box tab and the status bar
	 * 
	 * @param message
	 *            message to show
	 */
	@Override
    public final void showMessage(final ErrorMessage message) {
		mailBoxPanel.addMessage(message);
		statusBar.showMessage(message);
	}

	/* ============== Settings Stuff ================== */

	private void saveColumnPref(final String prefix, final Vector columns) {
		// Settings are stored on the connection's store, so nothing is saved while logged out.
		if (connection == null) {
			logger.warn("saveColPref called when connection is null!");
			return;
		}

		final ColumnLayoutBuilder builder = new ColumnLayoutBuilder();
		// save selection to SettingStore
		final PanelBinder store = connection.getDealStore();

		// traverse through values and build a comma delimited string of
		// columns
		final StringBuffer colsStr = new StringBuffer();
		final int size = columns.size();
		for (int i = 0; i < size; i++) {
			colsStr.append(columns.elementAt(i).toString());
			if (i != size - 1) {
				colsStr.append(",");
			}
		}

		// An empty selection is stored as a single space, never as an empty value. When read back
		// it is handled like any other value.
		if (colsStr.length() == 0) {
			// never store an empty value
			colsStr.append(" ");
		}

		store.putSetting(prefix, colsStr.toString());

	}

	/**
	 * Stores each width minus 10. For example widths {110, 85} are stored as "100,75". A null
	 * array stores nothing.
	 */
	private void saveColumnIndices(final String prefix, final int[] indices) {
		if (connection == null) {
			logger.warn("saveColPref called when connection is null!");
			return;
		}

		if (indices == null) {
			return;
		}

		final ColumnLayoutBuilder builder = new ColumnLayoutBuilder();
		// save selection to SettingStore
		final PanelBinder store = connection.getDealStore();

		// traverse through values and build a comma delimited string of
		// columns
		final StringBuffer colsStr = new StringBuffer();
		for (int i = 0; i < indices.length; i++) {
			final int index = indices[i];
			colsStr.append(index - 10);
			if (i != indices.length - 1) {
				colsStr.append(",");
			}
		}

		store.putSetting(prefix, colsStr.toString());

	}

	/* =============== Callback Methods ============= */

	/**
	 * Dialog should be shown to configure a multi-trade column offering
	 * 
	 * @param instrument
	 *            instrument to configure columns for
	 */
	@Override
    public final void configurePendingColumns(final Instrument instrument) {
		final ColumnChooserDialog colDlg = new ColumnChooserDialog(activeFrame(), "Configure columns in Pending Tray", instrument, pendingPanel
				.getColumnSelections(instrument), false);
		if (colDlg.isConfirmed()) {
			// if confirm is selected then apply changes to the panel
			pendingPanel.applyColumns(instrument, colDlg.getSelectedIndices(), colDlg.isModified());

			// save the column preferences on the server to restore them on next logins
			saveColumnPref("ColSelPending_" + instrument.getName(), colDlg.getSelectedIndices());
			saveColumnIndices("ColWPending_" + instrument.getName(), pendingPanel.getColumnWidths(instrument));
		}
	}

	/**
	 * Dialog should be shown to configure a multi-trade column offering
	 * 
	 * @param instrument
	 *            instrument that applies
	 */
	@Override
    public final void configureConfirmedColumns(final Instrument instrument) {
		final String title = "Configure columns in " + (connection.isMakeTradesSafeMode() ? "Trades" : "Affirmed") + " Tray";
		final ColumnChooserDialog colDlg = new ColumnChooserDialog(activeFrame(), title, instrument, tradesPanel.getColumnSelections(instrument), false);
		if (colDlg.isConfirmed()) {

			// if confirm is selected then apply changes to the panel
			tradesPanel.applyColumns(instrument, colDlg.getSelectedIndices(), colDlg.isModified());

			// save the column preferences on the server to restore them on next logins
			saveColumnPref("ColSelConfirmed_" + instrument.getName(), colDlg.getSelectedIndices());
			saveColumnIndices("ColWConfirmed_" + instrument.getName(), tradesPanel.getColumnWidths(instrument));

			// column contents should be applied to search panel preserving the column visibility
			// taking the settings from the server, which are stored

			searchPanel.applyColumns(instrument, connection.getDealStore().getSetting("ColSelConfirmed_" + instrument.getName()),
					connection.getDealStore().getSetting("ColWConfirmed_" + instrument.getName()));
			// don't save settings for the search panel

		}
	}

	/**
	 * Dialog should be shown to configure a multi-trade column offering
	 * 
	 * @param instrument
	 *            instrument that applies
	 */
	@Override
    public final void configureCancelledColumns(final Instrument instrument) {
		final ColumnChooserDialog colDlg = new ColumnChooserDialog(activeFrame(), "Configure columns in Cancelled Tray", instrument, cancelledPanel
				.getColumnSelections(instrument), false);
		if (colDlg.isConfirmed()) {
			// if confirm is selected then apply changes to the panel
			cancelledPanel.applyColumns(instrument, colDlg.getSelectedIndices(), colDlg.isModified());

			// save the column preferences on the server to restore them on next logins
			saveColumnPref("ColSelCancelled_" + instrument.getName(), colDlg.getSelectedIndices());
			saveColumnIndices("ColWCancelled_" + instrument.getName(), cancelledPanel.getColumnWidths(instrument));
		}
	}

	/**
	 * Dialog should be shown to configure columns in history dialog
	 * 
	 * @param instrument
	 *            instrument that applies
	 */
	@Override
    public final void configureHistoryColumns(final Instrument instrument) {
		final ColumnChooserDialog colDlg = new ColumnChooserDialog(activeFrame(), "Configure columns in Trade History Window", instrument, historyPanel
				.getColumnSelections(instrument), true);
		if (colDlg.isConfirmed()) {
			final Vector selected = colDlg.getSelectedIndices();
			colDlg.isModified();
			historyPanel.setColumnSelections(instrument, selected);
			// save the column preferences on the server to restore them on next logins
			saveColumnPref("ColSelTHist_" + instrument.getName(), colDlg.getSelectedIndices());
		}
	}

	/**
	 * Dialog should be shown to configure deal colors
	 * 
	 * @param instrument
	 *            instrument that applies
	 */
	@Override
    public final void configureDealColors(final Instrument instrument) {
		final DealColorDialog dlg = new DealColorDialog(instrument, activeFrame(), dealBgColumnIndices);
		if (dlg.isAccepted()) {
			// The dialog's array replaces the shared one. It is then handed to every tray and the
			// history dialog, and saved as a comma separated list of all slots.
			dealBgColumnIndices = dlg.getColorIndices();

			// apply to the trade views
			pendingPanel.setBgColumns(dealBgColumnIndices);
			tradesPanel.setBgColumns(dealBgColumnIndices);
			cancelledPanel.setBgColumns(dealBgColumnIndices);
			searchPanel.setBgColumns(dealBgColumnIndices);

			// apply to deal history panel
			historyPanel.setBgColIndices(dealBgColumnIndices);

			// save to user prefs for next time use
			final StringBuffer buff = new StringBuffer();
			for (int i = 0; i < dealBgColumnIndices.length; ++i) {
				buff.append(String.valueOf(dealBgColumnIndices[i]));
				if (i < dealBgColumnIndices.length - 1) {
					buff.append(",");
				}
			}

			connection.getDealStore().putSetting("DealBGColIndices", buff.toString());
		}
	}

	@Override
    public final void configureConfirmationMode() {
		final ConfirmationModeDialog dlg = new ConfirmationModeDialog(activeFrame(), confirmationMode);
		if (dlg.isAccepted()) {
			confirmationMode = dlg.getMode();
			connection.getDealStore().putSetting("ConfirmationMode", String.valueOf(confirmationMode));
			pendingPanel.setConfirmationMode(confirmationMode);
			sessionListener.setConfirmationMode(confirmationMode);

			updateTitle();
		}
	}

	@Override
    public final void configureActiveInstruments() {
		final ActiveInstrumentsDialog dlg = new ActiveInstrumentsDialog(activeFrame(), activeInstruments);
		if (dlg.isAccepted()) {
			// The dialog's selection replaces the list. The pending tray always receives a copy
			// without NONE.
			activeInstruments = dlg.getSelectedInstruments();
			pendingPanel.setActiveInstruments(getActiveInstrumentsForPanels());
			tradesPanel.setActiveInstruments(activeInstruments);
			cancelledPanel.setActiveInstruments(activeInstruments);

			logger.info("Active instruments set, saving selection to server");

			// save to user prefs for next time use
			final StringBuffer buff = new StringBuffer();
			for (int i = 0; i < activeInstruments.size(); ++i) {
				final Instrument instr = (Instrument) activeInstruments.elementAt(i);
				buff.append(instr.getName());
				if (i < activeInstruments.size() - 1) {
					buff.append(",");
				}
			}

			connection.getDealStore().putSetting("ActiveInstruments", buff.toString());
		}
	}

	@Override
    public final void configureFdcVisibility() {
		final FdcVisibilityDialog dlg = new FdcVisibilityDialog(activeFrame(), fdcVisible);
		if (dlg.isAccepted()) {
			// Saves only when the value actually changed; the same holds for the other preference
			// dialogs below.
			if (fdcVisible != dlg.isFdcVisible()) {
				fdcVisible = dlg.isFdcVisible();
				connection.getDealStore().putSetting("FDCVisible", String.valueOf(fdcVisible));
				sessionListener.setFdcVisible(fdcVisible);
				searchPanel.setFdcVisible(fdcVisible);

				// show these settings to log
				logger.info(new StringBuilder("Electronic trades visibility set to: ").append(fdcVisible).toString());
			}

		}
	}

	@Override
    public final void configureTheme() {

		final ThemeDialog dlg = new ThemeDialog(activeFrame(), theme);
		if (dlg.isAccepted()) {
			logger.info(new StringBuilder("The user select the theme: ").append(dlg.getTheme().getName()).toString());
			if (!dlg.getTheme().equals(theme)) {
				theme = dlg.getTheme();
				connection.getDealStore().putSetting("Theme", theme.getName());
				pendingPanel.applyTheme(theme);
				tradesPanel.applyTheme(theme);
				cancelledPanel.applyTheme(theme);
				mailBoxPanel.applyTheme(theme);
				searchPanel.applyTheme(theme);
				tabbedPane.applyTheme(theme);

				logger.info(new StringBuilder("The theme is set to: ").append(theme.getName()).toString());
			}
		}
	}

	@Override
    public final void configureAlertPopup() {
		final AlertPopupDialog dlg = new AlertPopupDialog(activeFrame(), alertWindow.isPopsToFront());
		if (dlg.isAccepted()) {
			if (alertWindow.isPopsToFront() != dlg.isPopsToFront()) {
				alertWindow.setPopsToFront(dlg.isPopsToFront());
				connection.getDealStore().putSetting("AlertWindowPopsToFront", String.valueOf(alertWindow.isPopsToFront()));

				logger.info(new StringBuilder("'allow alerts window to pop to front' set to ").append(alertWindow.isPopsToFront()).toString());

			}
		}
	}

	@Override
    public final void configureAcceptWarnings() {
		// Uses the hosting frame even while detached, unlike the other preference dialogs.
		final TradeDateWarningDialog dlg = new TradeDateWarningDialog(parentFrame, pendingPanel.isAcceptWarnings());
		if (dlg.isAccepted()) {
			if (pendingPanel.isAcceptWarnings() != dlg.isDisplayWarnings()) {
				pendingPanel.setAcceptWarnings(dlg.isDisplayWarnings());
				connection.getDealStore().putSetting("ShowAcceptWarningNotToday", String.valueOf(dlg.isDisplayWarnings()));
				logger.info(new StringBuilder("'display accept warnings for trades not done today' set to ").append(dlg.isDisplayWarnings()).toString());
			}
		}
	}

	@Override
    public final void configureTooltips() {
		final TooltipDialog dlg = new TooltipDialog(activeFrame(), tooltipsVisible);
		if (dlg.isAccepted()) {
			if (tooltipsVisible != dlg.isShowTooltips()) {
				tooltipsVisible = dlg.isShowTooltips();
				connection.getDealStore().putSetting("TooltipsVisible", String.valueOf(tooltipsVisible));
				pendingPanel.setTooltips(tooltipsVisible);
				tradesPanel.setTooltips(tooltipsVisible);
				cancelledPanel.setTooltips(tooltipsVisible);
				searchPanel.setTooltips(tooltipsVisible);

				// show these settings to log
				logger.info(new StringBuilder("Tooltips visibility set to: ").append(tooltipsVisible).toString());
			}

		}
	}

	@Override
    public final void refreshDeal(final Deal deal) {
		logger.info(new StringBuilder("Showing deal history dialog for deal with gidId=").append(deal.getGidID()).append(", gtmsId=").append(
				deal.getGtmsID()).append("...").toString());
		historyPanel.showDealHistory(connection.getDealCache(), deal);
		showMessage(new ErrorMessage(1, new StringBuilder("Deal history dialog shown for deal with gidId=").append(deal.getGidID()).append(
				", gtmsId=").append(deal.getGtmsID()).toString()));
	}

	@Override
	public final void applyFilter(DealStatus2 status, Instrument instrument) {
		// save the column widths of the matching tray on the server to restore them on next logins
		if (DealStatus2.PENDING.equals(status)) {
			saveColumnIndices("ColWPending_" + instrument.getName(), pendingPanel.getColumnWidths(instrument));
		} else if (DealStatus2.AFFIRMED.equals(status)) {
			saveColumnIndices("ColWConfirmed_" + instrument.getName(), tradesPanel.getColumnWidths(instrument));
		} else if (DealStatus2.CANCELLED.equals(status)) {
			saveColumnIndices("ColWCancelled_" + instrument.getName(), cancelledPanel.getColumnWidths(instrument));
		}

	}

	@Override
    public final void placeDeal(final Deal deal, final int marker) {
		logger.info(new StringBuilder("Showing allocation view dialog for deal with gidId=").append(deal.getGidID()).append(", gtmsId=").append(
				deal.getGtmsID()).append("...").toString());
		(new AllocationDialog(activeFrame())).showAllocation(deal, marker);
		showMessage(new ErrorMessage(1, new StringBuilder("Allocation view dialog shown for deal with gidId=").append(deal.getGidID())
				.append(", gtmsId=").append(deal.getGtmsID()).toString()));
	}

	@Override
    public final void windowDeactivated(final WindowEvent e) {
	}

	@Override
    public final void windowClosing(final WindowEvent e) {
		// Asks for confirmation only while connected. A logged-out window closes at once.
		if (connection != null) {
			final WarningDialog dlg = new WarningDialog(activeFrame(), "Warning", "Closing this page will disconnect you from the",
					"Nordline Trade Notification System.", "You will need to log back in to process any further trades.", null);
			if (dlg.isAccepted()) {
				shutdown();
			}
		} else {
			shutdown();
		}
	}

	@Override
    public final void windowOpened(final WindowEvent e) {
	}

	@Override
    public final void windowClosed(final WindowEvent e) {
	}

	@Override
    public final void windowDeiconified(final WindowEvent e) {
	}

	@Override
    public final void windowActivated(final WindowEvent e) {
	}

	@Override
    public final void windowIconified(final WindowEvent e) {
		logger.info("User iconified main window");

		// The check and its warning apply only when the Microsoft JVM is detected and the alert
		// window is showing.
		if (DealTableUtils.isMsJvm() && alertWindow.isVisible()) {
			logger.info("Detected MSJVM and alert window is visible, showing warning to user");
			final MessageDialog dlg = new MessageDialog(activeFrame(), "Warning", "Alert window will not be able to restore the main window",
					"when you click on it.", "Please restore the main window manually.");
		}
	}

	// synchronized on this blotter object
	@Override
    public final synchronized void toggleAlertWindow() {
		// toggle alert window
		if (alertWindow.isVisible()) {
			alertWindow.setVisible(false);
			logger.info("Alert window is hidden");
		} else {
			alertWindow.setVisible(true);
			logger.info("Alert window is shown");
		}
	}

	// synchronized on this blotter object
	private synchronized void attachFrame() {
        // Must only be called while detached. The tabs and status bar move back into the hosting
        // panel and the detached frame is disposed.
        if(detachedFrame == null)
            throw new IllegalStateException("ASSERT failed. Detached frame is null");

		detachedFrame.remove(tabbedPane);
		detachedFrame.remove(statusBar);
		detachedFrame.dispose();
		detachedFrame = null;

		parentPanel.add(tabbedPane, BorderLayout.CENTER);
		parentPanel.add(statusBar, BorderLayout.SOUTH);
		parentPanel.validate();

		// ask layout to update
		layoutManager.setDetached(false);

		// show an informational message to user
		showMessage(new ErrorMessage(1, "NORDLINE Post Trade Services Trade Affirmation attached"));
	};

	// synchronized on this blotter object
	private synchronized void detachFrame(final Point location, final Dimension size) {

		// Must only be called while attached. The location and size arguments are not used; the
		// new frame takes the hosting panel's current size.
		if(detachedFrame != null)
			throw new IllegalStateException("ASSERT failed. Detached frame is not null");

		parentPanel.remove(tabbedPane);
		parentPanel.remove(statusBar);
		parentPanel.validate();

		final Frame newFrame = new Frame("NORDLINE Post Trade Services Trade Affirmation");
		newFrame.setSize(parentPanel.getSize());

		newFrame.setLayout(new BorderLayout());
		newFrame.add(tabbedPane, BorderLayout.CENTER);
		newFrame.add(statusBar, BorderLayout.SOUTH);

		newFrame.setVisible(true);
		// Closing the detached window re-attaches it; it does not close the blotter.
		newFrame.addWindowListener(new WindowAdapter() {
            @Override
            public final void windowClosing(final WindowEvent e) {
				toggleAttachDetach();
			}
		});

		detachedFrame = newFrame;

		// ask layout to update
		layoutManager.setDetached(true);

		// show an informational message to user
		showMessage(new ErrorMessage(1, "NORDLINE Post Trade Services Trade Affirmation detached"));
	};

	// override detachable layout listener method
	@Override
    public final synchronized void toggleAttachDetach() {
		logger.info("Toggle attach detach invoked");
		// All three methods lock this object, so the check of detachedFrame and the move cannot
		// interleave with another toggle.
		if (detachedFrame == null)
			detachFrame( (Point) null, (Dimension) null);
		else
			attachFrame();
	}

	@Override
	public final boolean isEmbedded() {
		return embedded;
	}

	private synchronized boolean isDetached() {
		if (detachedFrame != null) {
			return true;
		}
		return false;
	}

	// returns the active frame that is actually used to display all frames
	// used as parent for popup windows
	private Frame activeFrame() {
		// The frame that now shows the tabs, used as the parent for popups so they open over the
		// visible window.
		return (isDetached()) ? detachedFrame : parentFrame;
	}

	// clones active instruments vector without NONE instrument
	private Vector getActiveInstrumentsForPanels() {
		// Works on a copy, so removing NONE leaves the shared list unchanged.
		final Vector res = new Vector(activeInstruments);
		res.removeElement(Instrument.NONE);

		return res;
	}
}
