package com.elrinor.lbnblotter;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealActionHandler;
import com.elrinor.lbnblotter.models.DealCursor;
import com.elrinor.lbnblotter.models.DealEventListener;
import com.elrinor.lbnblotter.models.DealStore;
import com.elrinor.lbnblotter.models.Instrument;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CUpdatableFieldOperand;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableValueOperand;

/**
 * Helpers shared by the deal tables, dialogs and the connection: placing windows, mapping table
 * lines to deals, sorting deals and building request conditions.
 */
public final class DealTableUtils implements DealEventListener {

    /** Orders deals or deal records by gid, numerically where both gids are numbers. */
    private static final Comparator GID_ORDER = new Comparator() {
        public int compare(Object a, Object b) {
            String x = gidOf(a), y = gidOf(b);
            try {
                return Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        }
    };

    private static String gidOf(Object o) {
        String gid = (o instanceof Deal) ? ((Deal) o).getGidID() : ((CDealRecord) o).GidId();
        return (gid == null) ? "" : gid;
    }

    /** Centres the dialog on its owner, or on the screen when the owner is not showing. */
    public static void centerDialog(Dialog dialog, Frame owner) {
        Dimension size = dialog.getSize();
        Rectangle area;
        if (owner != null && owner.isShowing()) {
            area = owner.getBounds();
        } else {
            area = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
        }
        dialog.setLocation(Math.max(0, area.x + (area.width - size.width) / 2),
                Math.max(0, area.y + (area.height - size.height) / 2));
    }

    /** The first Frame the component sits in, or null. */
    public static Frame getFrame(Component component) {
        Component c = component;
        while (c != null && !(c instanceof Frame)) {
            c = c.getParent();
        }
        return (Frame) c;
    }

    /** Brings the frame to the front, restoring it when iconified. */
    public static void focusFrame(Frame frame) {
        if (frame == null) {
            return;
        }
        if ((frame.getExtendedState() & Frame.ICONIFIED) != 0) {
            frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
        }
        frame.toFront();
        frame.requestFocus();
    }

    /** Whether the program runs in the Microsoft virtual machine. */
    public static boolean isMsJvm() {
        String vendor = System.getProperty("java.vendor");
        return (vendor != null) && (vendor.indexOf("Microsoft") >= 0);
    }

    /**
     * Finds the visible deal showing table line <code>line</code>: the cursor's index is the deal's
     * index in <code>deals</code> and its count the line within the deal. Past the last line
     * the cursor holds no deal.
     */
    public static DealCursor cursorAt(Vector deals, int line) {
        int row = 0;
        for (int i = 0; i < deals.size(); i++) {
            Deal deal = (Deal) deals.elementAt(i);
            if (!deal.isVisible()) {
                continue;
            }
            if (line >= row && line < row + deal.getLineCount()) {
                return new DealCursor(deals, i, line - row);
            }
            row += deal.getLineCount();
        }
        return new DealCursor(deals, -1, -1);
    }

    /** The first table line of the deal at dealIndex: the lines of the visible deals before it. */
    public static int firstRowOf(Vector deals, int dealIndex) {
        int row = 0;
        for (int i = 0; i < dealIndex && i < deals.size(); i++) {
            Deal deal = (Deal) deals.elementAt(i);
            if (deal.isVisible()) {
                row += deal.getLineCount();
            }
        }
        return row;
    }

    /** Where to insert the deal to keep the deals in order: after the deals that sort equal. */
    public static int insertionIndex(Vector deals, Deal deal, int sortKey, boolean ascending) {
        for (int i = 0; i < deals.size(); i++) {
            int c = deal.getInstrument().compare(deal, (Deal) deals.elementAt(i), sortKey);
            if (ascending ? c < 0 : c > 0) {
                return i;
            }
        }
        return deals.size();
    }

    /** Sorts deals of one instrument on a sort key of it; equal deals keep their order. */
    public static void sortDeals(Vector deals, final int sortKey, final boolean ascending) {
        Collections.sort(deals, new Comparator() {
            public int compare(Object a, Object b) {
                Deal x = (Deal) a, y = (Deal) b;
                int c = x.getInstrument().compare(x, y, sortKey);
                return ascending ? c : -c;
            }
        });
    }

    /** Sorts deals or deal records by gid, oldest first. */
    public static void sortByGidId(Vector dealsOrRecords) {
        Collections.sort(dealsOrRecords, GID_ORDER);
    }

    /** The current time in the zone, formatted with the pattern. */
    public static String currentTimestamp(String zone, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(new Date());
    }

    /**
     * The condition a change of the deal is sent with: our side's order confirmation must still be
     * what the record being changed shows (empty when it has none), so the server refuses the
     * change once the deal was acted on elsewhere. That record is the cancellation where the deal
     * carries one.
     */
    public static CUpdatableQueryCondition buildDealCondition(Deal deal) {
        CDealRecord record = (deal.getCancellationRecord() == null) ? deal.getLbnDeal() : deal.getCancellationRecord();
        String orderConfirmation = deal.isMaker() ? record.MakerOrderConfirmation() : record.TakerOrderConfirmation();

        CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
        CUpdatableFieldOperand field = new CUpdatableFieldOperand();
        field.Value(deal.isMaker() ? CQueryConditionField.DEAL_MAKER_ORDER_CONFIRMATION
                : CQueryConditionField.DEAL_TAKER_ORDER_CONFIRMATION);
        condition.AddOperand(field);
        if (orderConfirmation == null || orderConfirmation.length() == 0) {
            condition.Operator(CQueryOperator.EMPTY);
        } else {
            condition.Operator(CQueryOperator.EQ);
            CUpdatableValueOperand value = new CUpdatableValueOperand();
            value.Value(orderConfirmation);
            condition.AddOperand(value);
        }
        return condition;
    }

    /**
     * The condition of a reports search over an instrument's deals (the query itself names the
     * instrument and the date range). Without highlight only the current version of each deal is
     * found: deals that are not a parent of a later version. With highlight there is no condition,
     * so the earlier versions the current ones are highlighted against are found too.
     */
    public static CUpdatableQueryCondition buildQueryCondition(Instrument instrument, boolean highlight) {
        if (highlight) {
            return null;
        }
        CUpdatableQueryCondition condition = new CUpdatableQueryCondition();
        condition.Operator(CQueryOperator.EQ);
        CUpdatableFieldOperand field = new CUpdatableFieldOperand();
        field.Value(CQueryConditionField.DEAL_IS_PARENT);
        CUpdatableValueOperand value = new CUpdatableValueOperand();
        value.Value("N");
        condition.AddOperand(field);
        condition.AddOperand(value);
        return condition;
    }

    // ** THE FEED AGENT ** //
    //
    // An instance is the session's deal listener on the connection: it routes each deal it is told
    // of into the blotter's trays through the blotter's deal store. Pending deals are kept by gid
    // in the pending tray; confirmed ones (and in safe mode every deal) in the affirmed tray, where
    // a newer version replaces the one with the same gid or the same source and deal ID.

    private Logger logger = new Logger();

    private DealActionHandler connection;

    private DealStore owner;

    private boolean safeMode;

    private int confirmationMode = 1;

    private boolean fdcVisible = true;

    public DealTableUtils(DealActionHandler connection, DealStore owner, boolean safeMode) {
        this.connection = connection;
        this.owner = owner;
        this.safeMode = safeMode;
    }

    public synchronized void setOwner(DealStore owner) {
        this.owner = owner;
    }

    /** 1 self confirmation, 2 auto affirmation: new pending deals are then affirmed on arrival. */
    public synchronized void setConfirmationMode(int mode) {
        this.confirmationMode = mode;
    }

    /** Whether electronic (FDC) deals arriving from now on are shown. */
    public synchronized void setFdcVisible(boolean visible) {
        this.fdcVisible = visible;
    }

    /**
     * A new or changed deal. A confirmed deal leaves the pending tray for the affirmed one; an
     * unconfirmed one takes its place in the pending tray, and in auto affirmation mode is
     * affirmed at once unless its trade date is past, the user may not accept electronically, or
     * the user could not accept it by hand (rejected) or it is cancelled.
     */
    @Override
    public synchronized void dealAdded(Deal deal) {
        if (deal.isFDC() && !fdcVisible) {
            logger.debug("Electronic deal hidden (gidId:" + deal.getGidID() + ")");
            return;
        }
        if (safeMode || deal.isConfirmed()) {
            if (!safeMode) {
                removePending(deal.getInstrument(), deal.getGidID());
            }
            placeAffirmed(deal);
            return;
        }
        int index = owner.findIndex(deal.getInstrument(), deal.getGidID());
        if (index >= 0) {
            owner.insertDeal(index, deal);
        } else {
            owner.addDeal(deal);
        }
        if (confirmationMode == 2 && connection.isBusy() && !connection.canConfirm(deal) && deal.isUserModifiable()
                && !deal.isCancelled()) {
            logger.info("Auto affirming deal (gidId:" + deal.getGidID() + ")");
            connection.releaseDeal(deal);
        }
    }

    /** A cancelled deal leaves the pending and affirmed trays (the cancelled tray takes it). */
    @Override
    public synchronized void dealRemoved(Deal deal) {
        removePending(deal.getInstrument(), deal.getGidID());
        owner.removeDeal(deal);
    }

    /**
     * The cancellation of the deal with the gid, still to be acknowledged unless the user already
     * confirmed it. An unacknowledged cancellation shows in the pending tray on the cancelled deal,
     * which an affirmed deal leaves its tray for; an acknowledged one takes the deal off both
     * trays. In safe mode the deal shows the cancellation in the trades tray.
     */
    @Override
    public synchronized void dealRecordReceived(String gidId, CDealRecord cancellation, boolean confirmedByUser, String instrumentName) {
        Instrument instrument = Instrument.forName(instrumentName);
        if (instrument == null) {
            logger.warn("Cancellation of gidId:" + gidId + " ignored, instrument " + instrumentName + " is not shown");
            return;
        }
        if (!safeMode) {
            int index = owner.findIndex(instrument, gidId);
            if (index >= 0) {
                Deal deal = owner.getDeal(instrument, index);
                if (confirmedByUser) {
                    owner.clearSlot(instrument, index);
                } else {
                    deal.setCancelled(cancellation);
                    owner.insertDeal(index, deal);
                }
                return;
            }
        }
        int index = owner.findByKey(instrument, gidId);
        if (index < 0) {
            logger.debug("Cancellation of gidId:" + gidId + " has no deal in the trays");
            return;
        }
        Deal deal = owner.getDealAt(instrument, index);
        if (safeMode) {
            deal.setCancelled(cancellation);
            owner.setDeal(index, deal);
        } else {
            owner.resetSlot(instrument, index);
            if (!confirmedByUser) {
                deal.setCancelled(cancellation);
                owner.addDeal(deal);
            }
        }
    }

    private void removePending(Instrument instrument, String gidId) {
        int index = owner.findIndex(instrument, gidId);
        if (index >= 0) {
            owner.clearSlot(instrument, index);
        }
    }

    /**
     * Replaces the affirmed deal of that gid, or else of that source and deal ID unless that one is
     * newer (by gid); or adds it (-1).
     */
    private void placeAffirmed(Deal deal) {
        int index = owner.findByKey(deal.getInstrument(), deal.getGidID());
        if (index < 0) {
            index = owner.findByKeys(deal.getInstrument(), deal.getSource(), deal.getDealID());
            if (index >= 0 && GID_ORDER.compare(deal, owner.getDealAt(deal.getInstrument(), index)) < 0) {
                logger.debug("Older version not shown (gidId:" + deal.getGidID() + ")");
                return;
            }
        }
        owner.setDeal(index, deal);
    }
}
