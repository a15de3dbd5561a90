package com.elrinor.lbnblotter.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.List;
import java.awt.event.WindowEvent;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import com.elrinor.lbnblotter.lbn.DealRecordHelper;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.FontSize;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.panels.TrayFixture;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;

import tstuder.java.lib.component.table.Table;
import tstuder.java.lib.component.table.TableRow;
import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * The deal history dialog, and the column, theme and tooltip choices the trays are set up with.
 */
public class DealDialogsTest {

    private TrayFixture f = new TrayFixture();

    @After
    public void tearDown() {
        f.dispose();
    }

    private static String cells(Table table, int line) {
        table.selectIndexes(new int[] {line});
        return String.join(",", ((TableRow) table.getSelectedObjects()[0]).getStrings());
    }

    @Test
    public void historyShowsEachVersionOfTheDeal() throws Exception {
        CUpdatableDealRecord affirmed = TrayFixture.mm("1002", "2000000", "20240313");
        affirmed.MakerOrderConfirmation("self_confirm");
        DealRecordHelper cache = new DealRecordHelper();
        cache.put(new CDealRecord(affirmed));
        DealHistoryDialog history = new DealHistoryDialog(f.frame, new ImageMap(), new int[13], f.mailBox);

        f.inDialog("History of Deal No: D-1002", d -> {
            Table table = (Table) TrayFixture.find(d, Table.class, null);
            f.calls.addElement(cells(table, 0) + ";" + cells(table, 1));
            f.calls.addElement(String.valueOf(((TableRow) table.getSelectedObjects()[0]).getForeground(0) == Color.red));
            d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
        });
        history.showDealHistory(cache, TrayFixture.deal(affirmed));
        // the pending version, then the affirmed one with its changed status marked
        assertEquals("Pen_SFN,D-1002,13Mar24,09:30:02,Lend,EUR,2000000,15Mar24,15Apr24,4.125;"
                + "Conf_SFN,D-1002,13Mar24,09:30:02,Lend,EUR,2000000,15Mar24,15Apr24,4.125", f.calls.elementAt(0));
        assertEquals("true", f.calls.elementAt(1));

        // the chosen columns replace an instrument's history columns
        Vector columns = new Vector();
        columns.addElement(Integer.valueOf(2));
        history.setColumnSelections(Instrument.MONEY_MARKET, columns);
        assertSame(columns, history.getColumnSelections(Instrument.MONEY_MARKET));
    }

    @Test
    public void columnChooserThemeAndTooltipDialogsReturnTheChoice() throws Exception {
        Vector current = new Vector();
        current.addElement(Integer.valueOf(0));
        current.addElement(Integer.valueOf(2));
        f.inDialog("Columns", d -> {
            List available = (List) TrayFixture.find(d, List.class, null);
            available.select(available.getItemCount() - 1); // Rate, the last column
            TrayFixture.press(d, "Add>>");
            TrayFixture.press(d, "Ok");
        });
        ColumnChooserDialog chooser = new ColumnChooserDialog(f.frame, "Columns", Instrument.MONEY_MARKET, current, false);
        assertTrue(chooser.isConfirmed());
        assertFalse(chooser.isModified());
        assertEquals("[0, 2, 15]", chooser.getSelectedIndices().toString());
        assertEquals("[0, 2]", current.toString());

        f.inDialog("Columns", d -> {
            TrayFixture.press(d, "Defaults");
            TrayFixture.press(d, "Ok");
        });
        chooser = new ColumnChooserDialog(f.frame, "Columns", Instrument.MONEY_MARKET, current, true);
        assertTrue(chooser.isModified());
        assertEquals("[0, 2, 3, 4, 10, 11, 12, 13, 14, 15]", chooser.getSelectedIndices().toString());

        f.inDialog("Configure theme settings", d -> {
            Checkbox large = null;
            for (Component c = TrayFixture.find(d, Checkbox.class, null); c != null; c = null) {
                Container box = c.getParent();
                for (int i = 0; i < box.getComponentCount(); i++) {
                    if (box.getComponent(i) instanceof Checkbox && ((Checkbox) box.getComponent(i)).getLabel().equals("Large theme")) {
                        large = (Checkbox) box.getComponent(i);
                    }
                }
            }
            large.setState(true);
            TrayFixture.press(d, "Ok");
        });
        ThemeDialog theme = new ThemeDialog(f.frame, FontSize.NORMAL);
        assertTrue(theme.isAccepted());
        assertSame(FontSize.LARGE, theme.getTheme());

        f.inDialog("Configure tooltips on status icons", d -> TrayFixture.press(d, "Cancel"));
        TooltipDialog tooltips = new TooltipDialog(f.frame, true);
        assertFalse(tooltips.isAccepted());
        assertTrue(tooltips.isShowTooltips());
    }
}
