package com.elrinor.lbnblotter.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.TextField;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealBatchListener;
import com.elrinor.lbnblotter.models.DealLookup;
import com.elrinor.lbnblotter.models.Instrument;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.magelang.splitter.SplitterBar;

import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * The cancelled, stacked and search tabs.
 */
public class TrayTabsTest {

    private TrayFixture f = new TrayFixture();

    @After
    public void tearDown() {
        f.dispose();
    }

    private static Deal cancelled(String gid) {
        CUpdatableDealRecord r = TrayFixture.mm(gid, "1000000", "20240313");
        r.MakerOrderConfirmation("self_confirm");
        Deal deal = TrayFixture.deal(r);
        deal.setWasConfirmed(true);
        deal.setCancelled(new CDealRecord(TrayFixture.mm("9" + gid, "1000000", "20240313")));
        return deal;
    }

    @Test
    public void cancelledTrayListsCancelledDeals() {
        CancelledPanel panel = new CancelledPanel(new ImageMap(), new int[13], false, null, f.mailBox, f.view);
        f.show(panel);
        panel.dealRemoved(cancelled("1001"));
        panel.dealRemoved(cancelled("1002"));
        Deal again = cancelled("1001");
        panel.dealRemoved(again);
        assertEquals(1, panel.countMatches(Instrument.MONEY_MARKET, "1001"));
        assertEquals(2, AffirmedPanelTest.mmTable(panel).getDealCount());
        assertSame(again, panel.getDealAt(Instrument.MONEY_MARKET, panel.indexOfDeal(Instrument.MONEY_MARKET, "1001")));
        assertEquals("Canc_SFN", again.getIcon());

        // the user's confirmation of the cancellation marks the deal
        assertTrue(again.isUserModifiable());
        panel.dealRecordReceived("1001", again.getCancellationRecord(), true, "MM.DEPOSIT");
        assertFalse(again.isUserModifiable());

        // close of day clears the tray
        panel.refresh();
        assertEquals(0, AffirmedPanelTest.mmTable(panel).getDealCount());
    }

    @Test
    public void stackedTabShowsPendingAboveAffirmed() {
        PendingPanel pending = new PendingPanel(new ImageMap(), new int[13], false, 20, f.mailBox, null, 10, f.view);
        AffirmedPanel affirmed = new AffirmedPanel(new ImageMap(), new int[13], false, 20, f.mailBox, null, f.view);
        StackedPanel stacked = new StackedPanel();
        f.show(stacked);
        stacked.removeAll();
        stacked.add("70", pending.getContent());
        SplitterBar bar = new SplitterBar();
        stacked.add(bar);
        stacked.add("30", affirmed.getCurrentTable());
        stacked.validate();
        int free = stacked.getHeight() - bar.getHeight();
        assertEquals(free * 70 / 100, pending.getContent().getHeight());
        assertEquals(free * 30 / 100, affirmed.getCurrentTable().getHeight());
        assertEquals(pending.getContent().getHeight(), bar.getY());

        // the bar moves the split, which holds when the tab is laid out again
        int top = pending.getContent().getHeight();
        bar.moveBy(40);
        stacked.invalidate();
        stacked.validate();
        assertEquals(top + 40, pending.getContent().getHeight(), 1);

        // the pending tab takes its content back
        pending.activate();
        assertSame(pending, pending.getContent().getParent());
        assertEquals(2, stacked.getComponentCount());
    }

    @Test
    public void searchTabFindsDealsByDateRangeAPageAtATime() throws Exception {
        SearchPanel panel = new SearchPanel(new ImageMap(), new int[13], false, "2", f.mailBox, f.view);
        panel.setDealLookup(new DealLookup() {
            public String[] lookupValues(Instrument instrument, String from, String to, boolean fdc) {
                f.calls.addElement("lookup " + instrument + " " + from + " " + to + " " + fdc);
                return new String[] {"1001", "1002", "1003", "1004"};
            }

            public void loadValues(Instrument instrument, String[] ids, DealBatchListener listener) {
                f.calls.addElement("load " + Arrays.asList(ids));
                Deal[] deals = new Deal[ids.length];
                for (int i = 0; i < ids.length; i++) {
                    CUpdatableDealRecord r = TrayFixture.mm(ids[i], "1000000", "20240313");
                    r.RequiresPublishing(Boolean.valueOf(ids[i].equals("1004")));
                    deals[i] = TrayFixture.deal(r);
                }
                listener.dealsLoaded(deals);
            }
        });
        panel.setFdcVisible(false);
        f.show(panel);
        ((Choice) TrayFixture.find(panel, Choice.class, null)).select("MM.DEPOSIT");
        TextField from = (TextField) TrayFixture.find(panel, TextField.class, null);
        TextField to = (TextField) from.getParent().getComponent(5);

        from.setText("20240314");
        to.setText("20240313");
        TrayFixture.press(panel, "Search");
        assertTrue(((String) f.calls.lastElement()).startsWith("message 2 Search dates must be yyyyMMdd"));

        from.setText("20240301");
        TrayFixture.press(panel, "Search");
        for (int i = 0; i < 100 && AffirmedPanelTest.mmTable(panel).getDealCount() < 2; i++) {
            Thread.sleep(50);
        }
        // every version is searched for; the hidden electronic deal is not shown
        assertTrue(f.calls.contains("lookup MM.DEPOSIT 20240301 20240313 true"));
        assertEquals("load [1001, 1002]", f.calls.lastElement());
        assertEquals("MM.DEPOSIT", panel.tabPanel.getSelectedTab());
        assertEquals(2, AffirmedPanelTest.mmTable(panel).getDealCount());

        TrayFixture.press(panel, "Next >>");
        assertEquals("load [1003, 1004]", f.calls.lastElement());
        assertEquals(1, AffirmedPanelTest.mmTable(panel).getDealCount());

        panel.clearResults();
        assertEquals(0, AffirmedPanelTest.mmTable(panel).getDealCount());
    }

    @Test
    public void traysTakeTheUsersColumnsInstrumentsAndTheme() {
        CancelledPanel panel = new CancelledPanel(new ImageMap(), new int[13], false, null, f.mailBox, f.view);
        f.show(panel);
        panel.applyColumns(Instrument.MONEY_MARKET, "0,2", "50,60");
        assertEquals("[0, 2]", panel.getColumnSelections(Instrument.MONEY_MARKET).toString());
        assertEquals("[60, 70]", Arrays.toString(panel.getColumnWidths(Instrument.MONEY_MARKET))); // 10 px margins each
        panel.applyColumns(Instrument.MONEY_MARKET, new java.util.Vector(Arrays.asList(Integer.valueOf(2), Integer.valueOf(0))), true);
        assertEquals("[2, 0]", panel.getColumnSelections(Instrument.MONEY_MARKET).toString());

        panel.setActiveInstruments(new java.util.Vector(Arrays.asList(Instrument.MONEY_MARKET, Instrument.FUTURES)));
        assertTrue(panel.tabPanel.hasTab(Instrument.FUTURES.getName()));
        assertFalse(panel.tabPanel.hasTab(Instrument.FX_CROSS.getName()));

        panel.applyTheme(com.elrinor.lbnblotter.models.FontSize.LARGE);
        assertEquals(12, TrayFixture.tableOf(AffirmedPanelTest.mmTable(panel)).getFont().getSize());
    }
}
