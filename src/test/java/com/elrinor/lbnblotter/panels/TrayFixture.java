package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.AwtDriver;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealActionHandler;
import com.elrinor.lbnblotter.models.DealBlotterView;
import com.elrinor.lbnblotter.models.DealStatus2;
import com.elrinor.lbnblotter.models.Instrument;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.CDealRole;
import com.ixdefen.lbn.spi.record.CUpdatableDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMDealRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMLegRecord;
import com.ixdefen.lbn.spi.record.mm.CUpdatableMMQuoteRecord;

import tstuder.java.lib.component.table.Table;

/**
 * What the tray tests share: money market deals built from records as the API delivers them,
 * doubles for the action handler, the mail box and the blotter view that record what they are
 * handed, and the user's clicks on tables, buttons and modal dialogs.
 */
public class TrayFixture {

    /** What the doubles were handed, one line per call. */
    public final Vector calls = new Vector();

    public final Handler handler = new Handler();

    public final BlotterPanel mailBox = new BlotterPanel() {
        public void showMessage(ErrorMessage message) {
            calls.addElement("message " + message.getSeverity() + " " + message.getText());
        }
    };

    public final DealBlotterView view = new DealBlotterView() {
        public void refreshDeal(Deal deal) {
            calls.addElement("refreshDeal " + deal.getGidID());
        }

        public void applyFilter(DealStatus2 state, Instrument instrument) {
            calls.addElement("applyFilter " + state + " " + instrument);
        }

        public void placeDeal(Deal deal, int leg) {
            calls.addElement("placeDeal " + deal.getGidID() + " " + leg);
        }
    };

    public final Frame frame = new Frame("trays");

    /** A pending money market deposit we made as maker, traded on the date given. */
    public static CUpdatableDealRecord mm(String gid, String amount, String tradeDate) {
        CUpdatableDealRecord r = new CUpdatableDealRecord();
        r.Instrument("MM.DEPOSIT");
        r.GidId(gid);
        r.GTMSId("G-" + gid);
        r.MMETSId("D-" + gid);
        r.Role(CDealRole.MAKER);
        r.MakerGroupFullName("Our Bank");
        r.TakerGroupFullName("Their Fund");
        r.ProxyGroupFullName("Our Bank Proxy");
        r.RequiresPublishing(Boolean.FALSE);
        r.DealDate(tradeDate);
        r.DealTime("0930" + gid.substring(gid.length() - 2));
        r.TradeDate(tradeDate);
        r.TradeTime("093015");
        CUpdatableMMQuoteRecord quote = new CUpdatableMMQuoteRecord();
        quote.AllIn("4.125");
        CUpdatableMMLegRecord leg = new CUpdatableMMLegRecord(0);
        leg.TakerBorrows(Boolean.TRUE);
        leg.Amount(amount);
        leg.ValueDate("20240315");
        leg.MaturityDate("20240415");
        leg.Quote(quote);
        CUpdatableMMDealRecord mm = new CUpdatableMMDealRecord();
        mm.CCY("EUR");
        mm.AddLeg(leg);
        r.InstrumentDealRecord(mm);
        return r;
    }

    public static Deal deal(CUpdatableDealRecord r) {
        return new Deal(new CDealRecord(r), 4, false);
    }

    public static Deal deal(String gid) {
        return deal(mm(gid, "1000000", "20240313"));
    }

    /**
     * Records the actions; a deal counts as not done today while stale is set, and manual
     * confirmations are allowed while manual is set.
     */
    public class Handler implements DealActionHandler {
        public boolean stale;
        public boolean manual = true;

        private void call(String what, Deal deal, String arg) {
            calls.addElement(what + " " + deal.getGidID() + (arg == null ? "" : " " + arg));
        }

        public void confirmDeal(Deal deal) { call("confirmDeal", deal, null); }
        public void cancelDeal(Deal deal) { call("cancelDeal", deal, null); }
        public void amendDeal(Deal deal) { call("amendDeal", deal, null); }
        public void releaseDeal(Deal deal) { call("releaseDeal", deal, null); }
        public void rejectDeal(Deal deal, String message) { call("rejectDeal", deal, "'" + message + "'"); }
        public void sendDeal(Deal deal, String reason) { call("sendDeal", deal, "'" + reason + "'"); }
        public void affirmDeal(Deal deal, String arg) { call("affirmDeal", deal, null); }
        public void handleMessage(String gid, String instrument) { calls.addElement("handleMessage " + gid); }
        public void archiveDeal(Deal deal) { call("archiveDeal", deal, null); }
        public boolean canConfirm(Deal deal) { return stale; }
        public boolean canCancel(Deal deal) { return false; }
        public boolean canAmend(Deal deal) { return false; }
        public void printDeal(Deal deal) { call("printDeal", deal, null); }
        public void exportDeal(Deal deal) { call("exportDeal", deal, null); }
        public boolean isBusy() { return true; }
        public boolean isReadOnly() { return manual; }
        public void reviewDeal(Deal deal) { call("reviewDeal", deal, null); }
    }

    /** Shows the component in the fixture's frame. */
    public void show(Component component) {
        frame.add(component);
        frame.setSize(1000, 500);
        frame.setVisible(true);
        frame.validate();
    }

    /** The table a deal table panel shows. */
    public static Table tableOf(DealTablePanel panel) {
        return (Table) panel.getComponent(0);
    }

    /** Clicks the line of the table with the button (MouseEvent.BUTTON1 selects). */
    public static void click(Table table, int line, int button, int clicks) {
        Component area = table.getDataArea();
        int y = 0;
        while (y < area.getHeight() && table.getDataArea().findLine(y) != line) {
            y++;
        }
        int id = clicks == 2 ? MouseEvent.MOUSE_CLICKED : MouseEvent.MOUSE_PRESSED;
        area.dispatchEvent(new MouseEvent(area, id, System.currentTimeMillis(), 0, 5, y, clicks, false, button));
    }

    /** Presses the button with the label inside the container. */
    public static void press(Container container, String label) {
        Button button = (Button) find(container, Button.class, label);
        if (button == null) {
            throw new AssertionError("no button " + label);
        }
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
    }

    /** The first component of the type inside the container, a button only with the label. */
    public static Component find(Container container, Class type, String label) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i]) && (label == null || label.equals(((Button) children[i]).getLabel()))) {
                return children[i];
            }
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], type, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a user does in a modal dialog once it shows. */
    public interface DialogAction {
        void act(Dialog dialog) throws Exception;
    }

    /**
     * Acts in the next dialog with the title from another thread, since the modal dialog blocks
     * the thread that shows it; a failure is kept for check().
     */
    public void inDialog(final String title, final DialogAction action) {
        new Thread() {
            public void run() {
                Dialog dialog = null;
                try {
                    dialog = AwtDriver.awaitDialog(title);
                    action.act(dialog);
                } catch (Throwable e) {
                    calls.addElement("dialog failed: " + e);
                    if (dialog != null) {
                        dialog.setVisible(false);
                    }
                }
                // the modal loop misses a close that comes before it starts: close again on the
                // event thread for a while
                final Dialog shown = dialog;
                for (int i = 0; i < 20 && shown != null; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                    java.awt.EventQueue.invokeLater(() -> shown.setVisible(false)); // also ends a modal loop left waiting
                }
            }
        }.start();
    }

    /** Types the text into the first text field or area of the dialog. */
    public static void type(Dialog dialog, String text) {
        ((TextComponent) find(dialog, TextComponent.class, null)).setText(text);
    }

    /** Closes the frame; a user action in a dialog that failed fails the test. */
    public void dispose() {
        frame.dispose();
        for (int i = 0; i < calls.size(); i++) {
            if (((String) calls.elementAt(i)).startsWith("dialog failed")) {
                throw new AssertionError(calls.elementAt(i));
            }
        }
    }
}
