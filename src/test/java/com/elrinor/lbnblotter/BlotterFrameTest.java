package com.elrinor.lbnblotter;

import static com.elrinor.lbnblotter.AwtDriver.click;
import static com.elrinor.lbnblotter.AwtDriver.drive;
import static com.elrinor.lbnblotter.AwtDriver.find;
import static com.elrinor.lbnblotter.AwtDriver.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.panels.LicensePanel;
import com.elrinor.lbnblotter.panels.LoginPanel;
import com.elrinor.lbnblotter.panels.PreferencesPanel;
import com.elrinor.lbnblotter.panels.StatusBar;
import com.elrinor.lbnblotter.panels.TabPanel;
import com.elrinor.lbnblotter.panels.TrayFixture;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMQuoteRecord;

/**
 * The blotter in a page, as the applet starts it: its window, the login and what ends it (the
 * licence), the about tab, the alert window, detaching the tabs and closing the page.
 */
public class BlotterFrameTest {

    private static Frame page;
    private static BlotterApplet applet;
    private static BlotterFrame blotter;

    /** A page hosting the applet; the blotter is built as the applet's start builds it. */
    private static BlotterFrame open(Frame window, BlotterApplet host) throws Exception {
        URL base = new URL("http://localhost:9470/blotter.html");
        host.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return base; }
            public URL getCodeBase() { return base; }
            public String getParameter(String name) { return null; }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        window.add(host);
        window.setSize(906, 580);
        host.init();
        window.setVisible(true);
        Properties settings = new Properties();
        settings.load(BlotterFrame.class.getResourceAsStream("/lbn.properties"));
        settings.put("rta_url", base.toString());
        settings.put("rta_cookies_enabled", "false");
        BlotterFrame frame = new BlotterFrame(host, host, settings, host, host);
        window.validate();
        return frame;
    }

    @BeforeClass
    public static void openPage() throws Exception {
        page = new Frame("page");
        applet = new BlotterApplet();
        blotter = open(page, applet);
    }

    @AfterClass
    public static void closePage() {
        blotter.shutdown();
        page.dispose();
    }

    private static TabPanel tabs() {
        return find(page, TabPanel.class);
    }

    @Test
    public void thePageShowsTheLoginTabTheOtherTabsAndTheStatusBar() {
        TabPanel tabs = tabs();
        assertTrue(tabs.hasTab("Login") && tabs.hasTab("Mail Box") && tabs.hasTab("About"));
        assertEquals("Login", tabs.getSelectedTab());
        assertTrue(find(page, LoginPanel.class).isShowing());
        assertTrue(find(page, StatusBar.class).isShowing());
        assertTrue(Arrays.asList(page.getWindowListeners()).contains(blotter));
    }

    /** The licence is not shipped, so a user of the stand-in server is refused before connecting. */
    @Test
    public void loginEndsInTheLicenceErrorShownInTheStatusBarAndTheMailBox() throws Exception {
        tabs().selectTab("Login");
        LoginPanel login = find(page, LoginPanel.class);
        TextField user = find(login, TextField.class);
        user.setText("alice");
        ((TextField) login.getComponent(Arrays.asList(login.getComponents()).indexOf(user) + 2)).setText("alice1");
        drive(() -> {
            press(login, "Log in");
            return null;
        }, "Login", d -> {
            assertNotNull(find(d, Label.class, "Reported Error: User's license could NOT be found or initialized from the server!"));
            press(d, "Ok");
        });
        String error = "Connection error : User's license could NOT be found or initialized from the server!";
        assertTrue(find(find(page, StatusBar.class), Label.class).getText().endsWith(error));
        assertTrue(find(page, TextArea.class).getText().contains("[Error]  " + error));
        assertEquals("Login", tabs().getSelectedTab());
    }

    @Test
    public void theAboutTabShowsItsTextAndLinks() {
        tabs().selectTab("About");
        LicensePanel about = find(page, LicensePanel.class);
        assertTrue(about.isShowing());
        assertTrue(find(about, JTextArea.class).getText().contains("Export Control."));
        Label patents = find(about, Label.class, "PATENTS");
        assertEquals("patents", patents.getName());
        about.mouseEntered(new MouseEvent(patents, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        assertEquals(Color.BLUE, patents.getForeground());
        assertTrue(patents.getMouseListeners().length > 0);
    }

    @Test
    public void theAlertWindowTogglesFromThePreferencesTab() {
        // the tab a login adds; its link calls the blotter
        PreferencesPanel preferences = new PreferencesPanel(blotter, false, false);
        Label toggle = find(preferences, Label.class, "Show or hide the alert window");
        int shown = alertWindowsShown();
        click(toggle);
        assertEquals(shown + 1, alertWindowsShown());
        click(toggle);
        assertEquals(shown, alertWindowsShown());
    }

    private static int alertWindowsShown() {
        int shown = 0;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof AlertWindow && f.isVisible()) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void theTabsDetachIntoTheirOwnWindowAndAttachBack() throws Exception {
        TabPanel tabs = tabs();
        click(find(tabs, Label.class, "Detach"));
        Window detached = tabs.getParent() instanceof Window ? (Window) tabs.getParent() : null;
        assertNotNull(detached);
        assertTrue(detached.isShowing());
        assertNotNull(find(detached, StatusBar.class));
        // closing the detached window attaches the tabs back
        detached.dispatchEvent(new WindowEvent(detached, WindowEvent.WINDOW_CLOSING));
        assertSame(applet, tabs.getParent());
        assertFalse(detached.isShowing());
        assertNotNull(find(tabs, Label.class, "Detach"));
    }

    /** Logged out, closing the page shuts the blotter down without asking. */
    @Test
    public void closingWhileLoggedOutShutsDownWithoutAsking() throws Exception {
        Frame other = new Frame("other page");
        open(other, new BlotterApplet());
        StatusBar.Progress progress = find(other, StatusBar.class).progress();
        assertTrue(progress.isRunning());
        other.dispatchEvent(new WindowEvent(other, WindowEvent.WINDOW_CLOSING));
        assertFalse(progress.isRunning());
        other.dispose();
    }

    /** A money market deal we take; confirmed by us when the confirmation is given. */
    private static Deal mmDeal(String gid, String confirmation, boolean electronic) {
        return mmDeal(gid, "D" + gid, confirmation, electronic);
    }

    private static Deal mmDeal(String gid, String dealId, String confirmation, boolean electronic) {
        CUpdatableDealRecord r = new CUpdatableDealRecord();
        r.Instrument(Instrument.MONEY_MARKET.getName());
        r.GidId(gid);
        r.GTMSId("G" + gid);
        r.MMETSId(dealId);
        r.Role(CDealRole.TAKER);
        r.MakerGroupFullName("Bank");
        r.ProxyGroupFullName("Proxy");
        r.DealDate("20240313");
        r.DealTime("090000");
        r.TradeDate("20240313");
        r.TradeTime("090000");
        r.RequiresPublishing(Boolean.valueOf(electronic));
        r.TakerOrderConfirmation(confirmation);
        CUpdatableMMQuoteRecord quote = new CUpdatableMMQuoteRecord();
        quote.AllIn("1.5");
        CUpdatableMMLegRecord leg = new CUpdatableMMLegRecord(0);
        leg.TakerBorrows(Boolean.TRUE);
        leg.Amount("100");
        leg.ValueDate("20240315");
        leg.MaturityDate("20240415");
        leg.Quote(quote);
        CUpdatableMMDealRecord mm = new CUpdatableMMDealRecord();
        mm.CCY("GBP");
        mm.AddLeg(leg);
        r.InstrumentDealRecord(mm);
        return new Deal(new CDealRecord(r), 4, false);
    }

    /** The feed agent moves a deal from the pending tray to the affirmed one as it is confirmed. */
    @Test
    public void dealsReachTheTraysThroughTheFeedAgent() {
        Instrument mm = Instrument.MONEY_MARKET;
        DealTableUtils agent = new DealTableUtils(null, blotter, false);
        agent.dealAdded(mmDeal("7001", null, false));
        assertTrue(blotter.findIndex(mm, "7001") >= 0);
        agent.dealAdded(mmDeal("7001", "self_confirm", false));
        assertEquals(-1, blotter.findIndex(mm, "7001"));
        int affirmed = blotter.findByKey(mm, "7001");
        assertTrue(affirmed >= 0);
        agent.dealAdded(mmDeal("7001", "manual_confirm", false));
        assertEquals(affirmed, blotter.findByKey(mm, "7001"));
        assertTrue(blotter.getDealAt(mm, affirmed).isManualConfirmed());
        agent.dealRemoved(mmDeal("7001", "manual_confirm", false));
        assertEquals(-1, blotter.findByKey(mm, "7001"));

        // a cancellation waits in the pending tray until the user confirmed it
        agent.dealAdded(mmDeal("7002", null, false));
        agent.dealRecordReceived("7002", new CDealRecord(new CUpdatableDealRecord()), false, mm.getName());
        assertTrue(blotter.getDeal(mm, blotter.findIndex(mm, "7002")).isCancelled());
        agent.dealRecordReceived("7002", new CDealRecord(new CUpdatableDealRecord()), true, mm.getName());
        assertEquals(-1, blotter.findIndex(mm, "7002"));

        agent.setFdcVisible(false);
        agent.dealAdded(mmDeal("7003", null, true));
        assertEquals(-1, blotter.findByKey(mm, "7003"));

        // a version replaces the affirmed deal of its source and deal ID unless it is older
        agent.dealAdded(mmDeal("7009", "D7008", "self_confirm", false));
        agent.dealAdded(mmDeal("7008", "D7008", "self_confirm", false));
        assertEquals(-1, blotter.findByKey(mm, "7008"));
        assertTrue(blotter.findByKey(mm, "7009") >= 0);
        agent.dealAdded(mmDeal("7010", "D7008", "self_confirm", false));
        assertEquals(-1, blotter.findByKey(mm, "7009"));
    }

    /**
     * Auto affirmation sends the electronic confirmation, so the electronic flag allows it; it
     * takes only deals the user could accept.
     */
    @Test
    public void autoAffirmationNeedsElectronicConfirmationsOnly() {
        TrayFixture fixture = new TrayFixture();
        fixture.handler.manual = false;
        DealTableUtils agent = new DealTableUtils(fixture.handler, blotter, false);
        agent.setConfirmationMode(2);
        agent.dealAdded(mmDeal("7004", null, false));
        // not a deal the user could not accept by hand, nor a cancelled one
        agent.dealAdded(mmDeal("7005", "reject:wrong rate", false));
        Deal cancelled = mmDeal("7006", null, false);
        cancelled.setCancelled(new CDealRecord(new CUpdatableDealRecord()));
        agent.dealAdded(cancelled);
        fixture.frame.dispose();
        assertEquals(Arrays.asList("releaseDeal 7004"), fixture.calls);
    }
}
