package com.elrinor.lbnblotter.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.Instrument;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;

import tstuder.java.lib.component.table.Table;
import tstuder.java.lib.component.table.TableRow;
import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * The affirmed tray: comments on affirmed deals from the context menu, and in safe mode booking
 * manually, booking all and undoing from the toolbar.
 */
public class AffirmedPanelTest {

    private TrayFixture f = new TrayFixture();

    private AffirmedPanel affirmed() {
        AffirmedPanel panel = new AffirmedPanel(new ImageMap(), new int[13], false, 20, f.mailBox, null, f.view);
        panel.setDealModifier(f.handler);
        f.show(panel);
        panel.tabPanel.selectTab("MM.DEPOSIT");
        return panel;
    }

    static Deal affirmedDeal(String gid, String amount) {
        CUpdatableDealRecord r = TrayFixture.mm(gid, amount, "20240313");
        r.MakerOrderConfirmation("self_confirm");
        return TrayFixture.deal(r);
    }

    static DealTablePanel mmTable(BasePanel panel) {
        return DealTablePanel.findTableFor(panel.dealTables, Instrument.MONEY_MARKET);
    }

    /** Opens the table's context menu on the line and column and picks the item. */
    static void menu(DealTablePanel dealTable, int line, int x, String item) throws Exception {
        Table table = TrayFixture.tableOf(dealTable);
        TrayFixture.click(table, line, MouseEvent.BUTTON1, 1);
        int y = 0;
        while (table.getDataArea().findLine(y) != line) {
            y++;
        }
        table.getDataArea().dispatchEvent(new MouseEvent(table.getDataArea(), MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, true, MouseEvent.BUTTON3));
        Field field = DealTablePanel.class.getDeclaredField("popupMenu");
        field.setAccessible(true);
        PopupMenu popup = (PopupMenu) field.get(dealTable);
        dealTable.updatePopupMenu();
        for (int i = 0; i < popup.getItemCount(); i++) {
            MenuItem menuItem = popup.getItem(i);
            if (menuItem.getLabel().equals(item)) {
                assertTrue(item + " enabled", menuItem.isEnabled());
                menuItem.dispatchEvent(new ActionEvent(menuItem, ActionEvent.ACTION_PERFORMED, menuItem.getActionCommand()));
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    @After
    public void tearDown() {
        f.dispose();
    }

    @Test
    public void marksDealsModifiedWithACommentAndUnmodified() throws Exception {
        AffirmedPanel panel = affirmed();
        panel.addDeal(affirmedDeal("1001", "1000000"));
        f.inDialog("Comment", d -> {
            TrayFixture.type(d, "late fix");
            TrayFixture.press(d, "Ok");
        });
        menu(mmTable(panel), 0, 5, "Mark as Modified");
        assertEquals("rejectDeal 1001 'late fix'", f.calls.lastElement());
        menu(mmTable(panel), 0, 5, "Mark as Unmodified");
        assertEquals("rejectDeal 1001 ' '", f.calls.lastElement());

        // the sent change shows the hourglass until the answer
        Deal deal = panel.getDealAt(Instrument.MONEY_MARKET, 0);
        panel.dealChanged(deal);
        Table table = TrayFixture.tableOf(mmTable(panel));
        table.selectIndexes(new int[] {0});
        assertEquals("Wait_Resp", ((TableRow) table.getSelectedObjects()[0]).getStrings()[0]);
        panel.dealSelected(deal);
        assertEquals("Conf_SFN", ((TableRow) table.getSelectedObjects()[0]).getStrings()[0]);
    }

    @Test
    public void theAnswerEndsEveryWaitForTheDeal() throws Exception {
        AffirmedPanel panel = new AffirmedPanel(new ImageMap(), new int[13], false, 1, f.mailBox, null, f.view);
        panel.setDealModifier(f.handler);
        panel.addDeal(affirmedDeal("1001", "1000000"));
        panel.startTimeoutWatcher();
        try {
            // the deal is changed twice before the server answers once
            Deal deal = panel.getDealAt(Instrument.MONEY_MARKET, 0);
            panel.dealChanged(deal);
            panel.dealChanged(deal);
            panel.replaceDeal(0, affirmedDeal("1001", "1000000"));
            Thread.sleep(2500);
            assertFalse(f.calls.toString(), f.calls.toString().contains("timed out"));
        } finally {
            panel.stopTimeoutWatcher();
        }
    }

    @Test
    public void safeModeBooksManuallyBooksAllAndUndoes() throws Exception {
        AffirmedPanel panel = affirmed();
        panel.setActive(true);
        CUpdatableDealRecord safe = TrayFixture.mm("1002", "2000000", "20240313");
        safe.MakerSTPFlag(Integer.valueOf(-1));
        panel.addDeal(TrayFixture.deal(safe));
        panel.addDeal(TrayFixture.deal("1003"));
        panel.addDeal(TrayFixture.deal("1004"));
        assertEquals(2, panel.indexOfDeal(Instrument.MONEY_MARKET, "1002"));

        Table table = TrayFixture.tableOf(mmTable(panel));
        TrayFixture.click(table, 0, MouseEvent.BUTTON1, 1);
        assertFalse(TrayFixture.find(panel, Button.class, "Undo").isEnabled());
        TrayFixture.press(panel, "Book Manually");
        assertEquals("printDeal 1004", f.calls.lastElement());

        TrayFixture.click(table, 2, MouseEvent.BUTTON1, 1);
        assertFalse(TrayFixture.find(panel, Button.class, "Book Manually").isEnabled());
        TrayFixture.press(panel, "Undo");
        assertEquals("exportDeal 1002", f.calls.lastElement());

        int before = f.calls.size();
        f.inDialog("Warning", d -> TrayFixture.press(d, "Ok"));
        TrayFixture.press(panel, "Book All Manually");
        assertEquals("[printDeal 1004, printDeal 1003]", f.calls.subList(before, f.calls.size()).toString());
    }
}
