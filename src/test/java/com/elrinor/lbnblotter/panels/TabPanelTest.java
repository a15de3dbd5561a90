package com.elrinor.lbnblotter.panels;

import static com.elrinor.lbnblotter.AwtDriver.click;
import static com.elrinor.lbnblotter.AwtDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import java.awt.Panel;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The tab row the blotter's window and trays are built on. */
public class TabPanelTest {

    @Test
    public void tabsAreSelectedByNameAndShowTheirCounts() {
        TabPanel tabs = new TabPanel(null);
        Panel mail = new Panel(), about = new Panel(), pending = new Panel();
        tabs.addTab("Mail Box", mail);
        tabs.addTab("About", about);
        tabs.addTab("Pending", pending, 0);
        assertEquals("Mail Box", tabs.getSelectedTab());
        List<String> selected = new ArrayList<>();
        tabs.setTabListener(e -> selected.add(e.getActionCommand()));

        tabs.setTabCount("Pending", 3);
        Label pendingLabel = find(tabs, Label.class, "Pending (3)");
        assertNotNull(pendingLabel);
        click(pendingLabel);
        assertEquals("Pending", tabs.getSelectedTab());
        assertEquals("[Pending]", selected.toString());

        // a disabled tab row keeps its tab; removing the selected tab selects the first one left
        tabs.setEnabled(false);
        click(find(tabs, Label.class, "About"));
        assertEquals("Pending", tabs.getSelectedTab());
        tabs.removeTab("Pending", new Panel());
        assertTrue(tabs.hasTab("Pending"));
        tabs.removeTab("Pending", pending);
        assertFalse(tabs.hasTab("Pending"));
        assertEquals("Mail Box", tabs.getSelectedTab());
    }

    @Test
    public void theLampFlashesOnATransferAndKeepsItsState() throws Exception {
        StatusBar bar = new StatusBar("Not Logged in");
        StatusBar.Indicator lamp = bar.indicator();
        lamp.setState(2);
        lamp.flush();
        assertTrue(lamp.isFlashing());
        Thread.sleep(200);
        assertFalse(lamp.isFlashing());
        assertEquals(2, lamp.getState());

        bar.showMessage(new ErrorMessage(2, "Connection error"));
        assertTrue(find(bar, Label.class).getText().endsWith("  Connection error"));
    }
}
