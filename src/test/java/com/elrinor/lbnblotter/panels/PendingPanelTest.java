package com.elrinor.lbnblotter.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Test;

import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.Instrument;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;

import tstuder.java.lib.component.table.Table;
import tstuder.java.lib.component.table.TableRow;
import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * The pending tray: the deals it lists and what the user's buttons hand to the action handler.
 */
public class PendingPanelTest {

    private TrayFixture f = new TrayFixture();

    private int count;

    private PendingPanel pending(int timeoutSec, int clearRejectWaitMin) {
        PendingPanel panel = new PendingPanel(new ImageMap(), new int[13], false, timeoutSec, f.mailBox, new DealStorageListener() {
            public void onCountChanged(int count) {
                PendingPanelTest.this.count = count;
            }
        }, clearRejectWaitMin, f.view);
        panel.setDealModifier(f.handler);
        panel.setConnected(true);
        f.show(panel);
        panel.tabPanel.selectTab("MM.DEPOSIT");
        return panel;
    }

    private static Table table(PendingPanel panel) {
        return TrayFixture.tableOf(DealTablePanel.findTableFor(panel.dealTables, Instrument.MONEY_MARKET));
    }

    private static String status(PendingPanel panel, int line) {
        table(panel).selectIndexes(new int[] {line});
        return ((TableRow) table(panel).getSelectedObjects()[0]).getStrings()[0];
    }

    private static boolean enabled(PendingPanel panel, String label) {
        return TrayFixture.find(panel, Button.class, label).isEnabled();
    }

    @After
    public void tearDown() {
        f.dispose();
    }

    @Test
    public void listsPendingDealsAndAcceptsBooksAndRejects() throws Exception {
        PendingPanel panel = pending(20, 10);
        panel.addDeal(TrayFixture.deal("1001"));
        panel.addDeal(TrayFixture.deal("1002"));
        assertEquals(2, count);
        assertEquals(1, panel.indexOfDeal(Instrument.MONEY_MARKET, "1001")); // latest deal first

        TrayFixture.click(table(panel), 0, MouseEvent.BUTTON1, 1);
        assertTrue(enabled(panel, "Accept") && enabled(panel, "Reject..."));
        assertFalse(enabled(panel, "Clear Reject"));
        TrayFixture.press(panel, "Accept");
        assertEquals("releaseDeal 1002", f.calls.lastElement());

        // a deal not done today asks first
        f.handler.stale = true;
        f.inDialog("Warning", d -> TrayFixture.press(d, "Cancel"));
        TrayFixture.press(panel, "Book Manually");
        assertEquals("releaseDeal 1002", f.calls.lastElement());
        f.inDialog("Warning", d -> TrayFixture.press(d, "Ok"));
        TrayFixture.press(panel, "Book Manually");
        assertEquals("confirmDeal 1002", f.calls.lastElement());
        panel.setAcceptWarnings(false);
        TrayFixture.press(panel, "Accept");
        assertEquals("releaseDeal 1002", f.calls.lastElement());

        // an empty reason is refused
        f.inDialog("Custom reject", d -> {
            TrayFixture.press(d, "Ok");
            assertTrue(d.isShowing());
            TrayFixture.type(d, "  wrong price ");
            TrayFixture.press(d, "Ok");
        });
        TrayFixture.press(panel, "Reject...");
        assertEquals("sendDeal 1002 'wrong price'", f.calls.lastElement());

        panel.setReadOnly(true);
        assertFalse(enabled(panel, "Accept") || enabled(panel, "Reject..."));
    }

    @Test
    public void clearsRejectionsAndAcknowledgesCancellations() throws Exception {
        PendingPanel panel = pending(20, 0);
        CUpdatableDealRecord rejected = TrayFixture.mm("1003", "500000", "20240313");
        rejected.MakerOrderConfirmation("reject:wrong price");
        panel.addDeal(TrayFixture.deal(rejected));
        TrayFixture.click(table(panel), 0, MouseEvent.BUTTON1, 1);
        assertTrue(enabled(panel, "Clear Reject"));
        assertFalse(enabled(panel, "Accept"));
        TrayFixture.press(panel, "Clear Reject");
        assertEquals("affirmDeal 1003", f.calls.lastElement());
        assertEquals(0, count);

        // a rejection is cleared once it is older than the wait (here 0 minutes)
        panel.addDeal(TrayFixture.deal(rejected));
        panel.checkDeals();
        Thread.sleep(5);
        panel.checkDeals();
        assertEquals("affirmDeal 1003", f.calls.lastElement());
        assertEquals(-1, panel.indexOfDeal(Instrument.MONEY_MARKET, "1003"));

        // a cancelled affirmed deal is acknowledged by accept (self) or book manually (manual)
        CUpdatableDealRecord booked = TrayFixture.mm("1004", "500000", "20240313");
        booked.MakerOrderConfirmation("manual_confirm");
        Deal cancelled = TrayFixture.deal(booked);
        cancelled.setCancelled(new CDealRecord(TrayFixture.mm("1005", "500000", "20240313")));
        panel.addDeal(cancelled);
        TrayFixture.click(table(panel), 0, MouseEvent.BUTTON1, 1);
        assertFalse(enabled(panel, "Reject..."));
        TrayFixture.press(panel, "Accept");
        assertEquals("amendDeal 1004", f.calls.lastElement());
        TrayFixture.press(panel, "Book Manually");
        assertEquals("cancelDeal 1004", f.calls.lastElement());

        // a read-only user's tray clears no rejection
        panel.setReadOnly(true);
        panel.addDeal(TrayFixture.deal(rejected));
        int calls = f.calls.size();
        panel.checkDeals();
        Thread.sleep(5);
        panel.checkDeals();
        assertEquals(calls, f.calls.size());
    }

    @Test
    public void stateChangesWaitForTheirAnswerUntilTheTimeout() throws Exception {
        PendingPanel panel = pending(0, 10);
        Deal deal = TrayFixture.deal("1006");
        panel.addDeal(deal);
        panel.dealChanged(deal);
        assertEquals("Wait_Resp", status(panel, 0));
        panel.dealSelected(deal);
        assertEquals("Pen_SFN", status(panel, 0));

        panel.dealChanged(deal);
        Thread.sleep(5);
        panel.checkDeals();
        assertEquals("Pen_SFN", status(panel, 0));
        assertTrue(((String) f.calls.lastElement()).startsWith("message 2 Error! Deal state modification request timed out for dealID:\"D-1006\""));
    }
}
