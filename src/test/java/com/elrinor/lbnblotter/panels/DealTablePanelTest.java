package com.elrinor.lbnblotter.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.WindowEvent;
import java.util.Vector;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Test;

import com.elrinor.lbnblotter.dialog.AllocationDialog;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.util.Allocation;
import com.ixdefen.lbn.spi.record.AllocationType;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeDealRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeHedgeOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeLegRecord;
import com.ixdefen.lbn.spi.record.fxd.CUpdatableFXDerivativeOutputsRecord;
import com.ixdefen.lbn.spi.record.fxd.FXDerivativeRateBasisType;

import tstuder.java.lib.component.table.Table;
import tstuder.java.lib.component.table.TableRow;
import tstuder.java.lib.component.table.Titlebar;
import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * What every deal table does, shown on the affirmed tray's money market table: sorting, resizing
 * and saving column widths, filtering by column, copying, tooltips, change highlights, and the
 * ticket view and allocations a deal opens.
 */
public class DealTablePanelTest {

    private static final int AMOUNT = 9; // the tray's amount column

    private TrayFixture f = new TrayFixture();

    private AffirmedPanel panel;

    private DealTablePanel dealTable;

    private Table table;

    private void show(String... amounts) {
        panel = new AffirmedPanel(new ImageMap(), new int[13], false, 20, f.mailBox, null, f.view);
        f.show(panel);
        panel.tabPanel.selectTab("MM.DEPOSIT");
        for (int i = 0; i < amounts.length; i++) {
            panel.addDeal(AffirmedPanelTest.affirmedDeal("100" + i, amounts[i]));
        }
        dealTable = AffirmedPanelTest.mmTable(panel);
        table = TrayFixture.tableOf(dealTable);
    }

    private int left(int column) {
        int x = 0;
        for (int i = 0; i < column; i++) {
            x += table.getColumnWidths()[i];
        }
        return x;
    }

    private void titlebar(int id, int x) {
        Titlebar titlebar = table.getTitlebar();
        titlebar.dispatchEvent(new MouseEvent(titlebar, id, 0, 0, x, 5, 1, false, MouseEvent.BUTTON1));
    }

    private String gidAt(int index) {
        return dealTable.getDeal(index).getGidID();
    }

    private TableRow row(int line) {
        table.selectIndexes(new int[] {line});
        return (TableRow) table.getSelectedObjects()[0];
    }

    @After
    public void tearDown() {
        f.dispose();
    }

    @Test
    public void sortsResizesAndSavesColumnWidths() {
        show("200", "300", "100");
        assertEquals("1002 1001 1000", gidAt(0) + " " + gidAt(1) + " " + gidAt(2)); // latest deal first

        titlebar(MouseEvent.MOUSE_PRESSED, left(AMOUNT) + 10);
        titlebar(MouseEvent.MOUSE_RELEASED, left(AMOUNT) + 10);
        assertEquals("1001 1000 1002", gidAt(0) + " " + gidAt(1) + " " + gidAt(2));
        assertEquals("300", row(0).getStrings()[AMOUNT]);
        titlebar(MouseEvent.MOUSE_PRESSED, left(AMOUNT) + 10);
        titlebar(MouseEvent.MOUSE_RELEASED, left(AMOUNT) + 10);
        assertEquals("1002 1000 1001", gidAt(0) + " " + gidAt(1) + " " + gidAt(2));

        // dragging the amount column's right edge widens it, and the release saves the widths
        int width = table.getColumnWidths()[AMOUNT];
        int edge = left(AMOUNT + 1);
        titlebar(MouseEvent.MOUSE_PRESSED, edge);
        titlebar(MouseEvent.MOUSE_DRAGGED, edge + 30);
        titlebar(MouseEvent.MOUSE_RELEASED, edge + 30);
        assertEquals("applyFilter AFFIRMED MM.DEPOSIT", f.calls.lastElement());
        assertEquals(width + 30, panel.getColumnWidths(Instrument.MONEY_MARKET)[AMOUNT]);
        panel.setBgColumns(new int[13]); // a colour change rebuilds the table
        assertEquals(width + 30, panel.getColumnWidths(Instrument.MONEY_MARKET)[AMOUNT]);
    }

    @Test
    public void filtersByColumnCopiesAndShowsTooltips() throws Exception {
        show("200", "300", "100");
        f.inDialog("Filter by Amount", d -> {
            List values = (List) TrayFixture.find(d, List.class, null);
            assertEquals("100 200 300", values.getItem(0) + " " + values.getItem(1) + " " + values.getItem(2));
            values.select(0);
            TrayFixture.type(d, "300");
            TrayFixture.press(d, "Ok");
        });
        AffirmedPanelTest.menu(dealTable, 0, left(AMOUNT) + 5, "Filter...");
        assertFalse(dealTable.getDeal(2).isVisible()); // 200 is filtered out
        assertTrue(dealTable.getDeal(0).isVisible() && dealTable.getDeal(1).isVisible());
        assertEquals("message 1 Deal filtering applied for column 'Amount', filter: '300' & '100'. Total of 1 deals removed from display",
                f.calls.lastElement());

        AffirmedPanelTest.menu(dealTable, 0, 5, "Copy to clipboard");
        String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        String[] lines = copied.split("\r\n");
        assertEquals(3, lines.length);
        assertTrue(lines[0].startsWith("Status\tAllocation\tDeal ID\t"));
        assertEquals("Affirmed\tNormal\tD-1002\t13Mar24\t09:30:02\t13Mar24\tTheir Fund\tLend\tEUR\t100\t15Mar24\t15Apr24\t4.125\t", lines[1]);
        assertTrue(lines[2].startsWith("Affirmed\tNormal\tD-1001\t"));

        AffirmedPanelTest.menu(dealTable, 0, 5, "Clear filter");
        assertTrue(dealTable.getDeal(2).isVisible());
        assertEquals("message 1 Deal filtering cleared. Total of 1 deals made visible again", f.calls.lastElement());

        // the status icon's description shows over the status column once tooltips are on
        panel.setTooltips(true);
        table = TrayFixture.tableOf(dealTable);
        Component area = table.getDataArea();
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_MOVED, 0, 0, 10, 3, 0, false));
        assertEquals(Deal.iconDescriptions.get("Conf_SFN"), tooltip());
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_EXITED, 0, 0, 10, 3, 0, false));
        assertNull(tooltip());
    }

    /** The text of the tooltip window showing, or null. */
    private static String tooltip() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isShowing() && windows[i].getClass() == Window.class) {
                return ((Label) ((Container) windows[i]).getComponent(0)).getText();
            }
        }
        return null;
    }

    @Test
    public void highlightsTheFieldsAnAmendmentChanged() {
        show();
        Deal amended = AffirmedPanelTest.affirmedDeal("1005", "750000");
        amended.setHighlightRefDeal(AffirmedPanelTest.affirmedDeal("1005", "500000"));
        panel.addDeal(amended);
        panel.addDeal(AffirmedPanelTest.affirmedDeal("1006", "100"));
        TableRow row = row(panel.indexOfDeal(Instrument.MONEY_MARKET, "1005"));
        assertEquals(Color.red, row.getForeground(AMOUNT));
        assertNull(row.getForeground(2));
        assertNull(row(panel.indexOfDeal(Instrument.MONEY_MARKET, "1006")).getForeground(AMOUNT));
    }

    /** The texts of the labels and fields inside the container, in order. */
    private static String texts(Container container) {
        StringBuffer buf = new StringBuffer();
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof Label) {
                buf.append(((Label) children[i]).getText()).append('|');
            } else if (children[i] instanceof TextField) {
                buf.append(((TextField) children[i]).getText()).append('|');
            } else if (children[i] instanceof Container) {
                buf.append(texts((Container) children[i]));
            }
        }
        return buf.toString();
    }

    private static String cells(Table table, int line) {
        table.selectIndexes(new int[] {line});
        return String.join(",", ((TableRow) table.getSelectedObjects()[0]).getStrings());
    }

    private static Allocation allocation(double amount, AllocationType type) {
        Allocation allocation = new Allocation();
        allocation.setDealtAmount(amount);
        allocation.setContraAmount(amount * 1.1);
        allocation.setAllocationType(type);
        allocation.setAccount("ACC" + (int) (amount / 100000));
        allocation.setDealTime("09:30:01");
        allocation.setSettlement0Line1("BANK A");
        allocation.setSettlement0Line3("AC 1");
        return allocation;
    }

    @Test
    public void ticketViewAndAllocationsOpenFromADeal() throws Exception {
        CUpdatableDealRecord split = TrayFixture.mm("1001", "1000000", "20240313");
        split.MakerOrderConfirmation("self_confirm");
        split.AllocationType(AllocationType.SPLIT);
        Deal deal = TrayFixture.deal(split);
        Vector allocations = new Vector();
        allocations.addElement(allocation(600000, AllocationType.ALLOCATED));
        allocations.addElement(allocation(0, AllocationType.TO_FOLLOW));
        allocations.addElement(allocation(300000, AllocationType.ALLOCATED));
        deal.getLeg(0).setAllocations(allocations);
        deal.getLeg(0).setAllocationType(AllocationType.ALLOCATING);
        deal.getLeg(0).setTotalAmount(1000000);
        deal.getLeg(0).setTotalContraAmount(1100000);
        show();
        panel.addDeal(deal);
        table = TrayFixture.tableOf(dealTable);

        f.inDialog("Ticket View for D-1001", d -> {
            f.calls.addElement(texts(d));
            d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
        });
        TrayFixture.click(table, 0, MouseEvent.BUTTON1, 1);
        TrayFixture.click(table, 0, MouseEvent.BUTTON1, 2);
        assertTrue((String) f.calls.lastElement(), ((String) f.calls.lastElement()).contains("|Deal ID|D-1001|"));

        // the frame shows the allocations the menu asks for
        AffirmedPanelTest.menu(dealTable, 0, 5, "View allocations");
        assertEquals("placeDeal 1001 0", f.calls.lastElement());
        f.inDialog("Allocations for D-1001", a -> {
            f.calls.addElement(texts(a));
            Table allocated = (Table) TrayFixture.find(a, Table.class, null);
            f.calls.addElement(cells(allocated, 0) + ";" + cells(allocated, 1));
            TrayFixture.press(a, "Close");
        });
        new AllocationDialog(f.frame).showAllocation(deal, 0);
        assertEquals("Allocations of Deal No: D-1001, leg 1|Status: Partially Allocated, allocations: 2|Outstanding: 100000.0 / 110000.0|",
                f.calls.elementAt(f.calls.size() - 2));
        assertEquals("1,allocated,ACC6,09:30:01,600000.0,660000.0,BANK A / AC 1,;2,allocated,ACC3,09:30:01,300000.0,330000.0,BANK A / AC 1,",
                f.calls.lastElement());
    }

    /** An FX option of one leg whose hedge goes with the leg: two lines. */
    private static Deal option(String gid) {
        CUpdatableDealRecord r = TrayFixture.mm(gid, "1", "20240313");
        r.Instrument(Instrument.FX_DERIVATIVE.getName());
        CUpdatableFXDerivativeDealRecord fxo = new CUpdatableFXDerivativeDealRecord();
        fxo.Currency1("EUR");
        fxo.Currency2("USD");
        CUpdatableFXDerivativeLegRecord leg = new CUpdatableFXDerivativeLegRecord();
        leg.Num(0);
        leg.LegId("L");
        fxo.AddLeg(leg);
        CUpdatableFXDerivativeHedgeOutputsRecord hedge = new CUpdatableFXDerivativeHedgeOutputsRecord();
        hedge.Num(0);
        hedge.LegId("L");
        hedge.DeliveryDate("20240320");
        hedge.RateBasis(FXDerivativeRateBasisType.CURRENCY1_PER_CURRENCY2);
        CUpdatableFXDerivativeOutputsRecord outputs = new CUpdatableFXDerivativeOutputsRecord();
        outputs.Num(0);
        outputs.AddHedgeOutputs(hedge);
        fxo.AddOutputs(outputs);
        r.InstrumentDealRecord(fxo);
        Deal deal = new Deal(new CDealRecord(r), 5, false);
        deal.getLeg(0).setFxoLegID("L");
        deal.associateFXOptionHedgesWithLegs();
        return deal;
    }

    @Test
    public void aLegsHedgeLineSharesTheStripeOfItsDealBehindAHiddenDeal() {
        show();
        panel.tabPanel.selectTab(Instrument.FX_DERIVATIVE.getName());
        Deal hidden = option("1012");
        hidden.setVisible(false);
        panel.addDeal(option("1011"));
        panel.addDeal(hidden);
        panel.addDeal(option("1013"));
        panel.setBgColumns(new int[13]); // lays the rows out again
        table = TrayFixture.tableOf(DealTablePanel.findTableFor(panel.dealTables, Instrument.FX_DERIVATIVE));
        assertEquals(row(2).getBackground(), row(3).getBackground());
        assertEquals(row(0).getBackground(), row(1).getBackground());
        assertFalse(row(0).getBackground().equals(row(2).getBackground()));
    }
}
