package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.dialog.CustomRejectDialog;
import com.elrinor.lbnblotter.dialog.WarningDialog;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealBlotterView;
import com.elrinor.lbnblotter.models.DealObserver;
import com.elrinor.lbnblotter.models.DealStatus2;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.widgets.ActionButton;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * Panel for pending deals, with one deal table tab per instrument and buttons to accept, book
 * manually, reject and clear a rejection of the selected deals; on a cancelled deal accept and
 * book manually acknowledge the cancellation. A watcher thread reports state changes that get no
 * answer within the timeout, and clears rejections that are older than the clear reject wait
 * time.
 */
public final class PendingPanel extends BasePanel implements DealObserver, DealPanelListener, ActionListener, Runnable {

    private Object lock = new Object();

    private Panel content; // the tabs and the buttons, lent to the Stacked tab

    private ActionButton acceptButton;
    private ActionButton bookButton;
    private ActionButton rejectButton;
    private ActionButton clearButton;
    private Label stateLabel;

    private BlotterPanel errorHandler;
    private int timeoutMillis; // an unanswered state change is reported after this time
    private int clearRejectWaitMin; // a rejection is cleared after this many minutes

    private Vector watchedDeals = new Vector(); // deals whose state change has not been answered yet
    private Thread watcherThread = null;
    private boolean watching = false;

    private boolean acceptWarnings = true;
    private boolean connected = false;
    private boolean readOnly = false;
    private int confirmationMode = 1;
    private String username = "";

    @Override
    protected final String getTitle() {
        return "Pending";
    }

    public PendingPanel(ImageMap imageMap, int[] dealBGColIndices, boolean tooltips, int modifyReplyTimeoutSec, BlotterPanel errorHandler,
            DealStorageListener ds, int clearRejectWaitMin, DealBlotterView dealBlotterView) {
        super(ds);
        if (dealBGColIndices == null) throw new IllegalArgumentException("dealBGColIndices can not be null");
        this.timeoutMillis = modifyReplyTimeoutSec * 1000;
        this.errorHandler = errorHandler;
        this.clearRejectWaitMin = clearRejectWaitMin;

        createTables(Instrument.ALL, DealStatus2.PENDING, imageMap, tooltips, dealBGColIndices, null, null, true, this, errorHandler, dealBlotterView);

        Panel toolbar = new Panel(new FlowLayout(FlowLayout.RIGHT, 3, 2));
        stateLabel = new Label();
        toolbar.add(stateLabel);
        acceptButton = addButton(toolbar, "Accept", "ACCEPT");
        bookButton = addButton(toolbar, "Book Manually", "BOOK");
        rejectButton = addButton(toolbar, "Reject...", "REJECT");
        clearButton = addButton(toolbar, "Clear Reject", "CLEAR");
        updateStateLabel();

        content = new Panel(new BorderLayout());
        content.add(tabPanel, BorderLayout.CENTER);
        content.add(toolbar, BorderLayout.SOUTH);
        tabPanel.addTabChangeListener(new ActionListener() {
            @Override
            public final void actionPerformed(ActionEvent e) {
                updateButtonStates();
            }
        });
        setLayout(new BorderLayout());
        add(content, BorderLayout.CENTER);
        updateButtonStates();
    }

    private ActionButton addButton(Panel toolbar, String label, String command) {
        ActionButton button = new ActionButton(label);
        button.setPreferredSize(new Dimension(100, 20));
        button.setActionCommand(command);
        button.addActionListener(this);
        toolbar.add(button);
        return button;
    }

    /** The tabs and buttons, which the Stacked tab shows above the affirmed table. */
    public final Container getContent() {
        return content;
    }

    /** Takes the tabs and buttons back from the Stacked tab. */
    public final void activate() {
        synchronized (lock) {
            removeAll();
            add(content, BorderLayout.CENTER);
            validate();
        }
    }

    public final void setConnected(boolean connected) {
        this.connected = connected;
        updateButtonStates();
    }

    public final void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        updateButtonStates();
    }

    public final void setUsername(String username) {
        this.username = username;
        updateStateLabel();
    }

    public final void setConfirmationMode(int confirmationMode) {
        this.confirmationMode = confirmationMode;
        updateStateLabel();
    }

    public final void setAcceptWarnings(boolean acceptWarnings) {
        this.acceptWarnings = acceptWarnings;
    }

    public final boolean isAcceptWarnings() {
        return acceptWarnings;
    }

    private void updateStateLabel() {
        stateLabel.setText(username + " [" + AppConstants.modeName(confirmationMode) + "]");
        stateLabel.invalidate();
        validate();
    }

    /** The deals selected in the table of the selected tab. */
    private List getSelectedDeals() {
        Vector selected = new Vector();
        String tab = tabPanel.getSelectedTab();
        Instrument instrument = (tab == null) ? null : Instrument.forName(tab);
        DealTablePanel table = (instrument == null) ? null : DealTablePanel.findTableFor(dealTables, instrument);
        if (table != null) {
            List deals = table.getSelectedDeals();
            for (int i = 0; i < deals.size(); i++) {
                if (deals.get(i) != null) {
                    selected.addElement(deals.get(i));
                }
            }
        }
        return selected;
    }

    private static boolean isRejected(Deal deal) {
        return "Rej_SFN".equals(deal.getIcon());
    }

    /**
     * Accept and book manually need every selected deal open to the user, and the handler must
     * allow electronic (accept) or manual (book) confirmations; reject takes no cancelled deal;
     * clear takes rejected deals only. Nothing is allowed while a request is out, offline or for a
     * read-only user.
     */
    private void updateButtonStates() {
        List deals = getSelectedDeals();
        boolean any = connected && !readOnly && dealModifier != null && deals.size() > 0;
        boolean modifiable = any, rejectable = any, rejected = any;
        for (int i = 0; i < deals.size(); i++) {
            Deal deal = (Deal) deals.get(i);
            modifiable &= deal.isUserModifiable();
            rejectable &= deal.isUserModifiable() && !deal.isCancelled();
            rejected &= isRejected(deal) && !deal.isModificationPending();
        }
        acceptButton.setEnabled(modifiable && dealModifier.isBusy());
        bookButton.setEnabled(modifiable && dealModifier.isReadOnly());
        rejectButton.setEnabled(rejectable);
        clearButton.setEnabled(rejected);
    }

    @Override
    public final void onDealSelected(Deal deal) {
        updateButtonStates();
    }

    @Override
    public final void onDealsSelected(List deals) {
        updateButtonStates();
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (dealModifier == null) {
            logger.error("A state modification triggered when there is no connection yet!");
            return;
        }
        List deals = getSelectedDeals();
        if (deals.size() == 0) {
            logger.warn("A state modification triggered when no rows are selected in pending tray!");
            return;
        }
        Frame frame = DealTableUtils.getFrame(this);
        String command = e.getActionCommand();
        if ("REJECT".equals(command)) {
            // the dialog refuses an empty reason
            CustomRejectDialog dialog = new CustomRejectDialog(frame);
            if (dialog.isAccepted()) {
                for (int i = 0; i < deals.size(); i++) {
                    dealModifier.sendDeal((Deal) deals.get(i), dialog.getReason());
                }
            }
        } else if ("CLEAR".equals(command)) {
            for (int i = 0; i < deals.size(); i++) {
                clearRejection((Deal) deals.get(i));
            }
        } else if ("ACCEPT".equals(command) || "BOOK".equals(command)) {
            boolean notToday = false;
            for (int i = 0; i < deals.size(); i++) {
                notToday |= dealModifier.canConfirm((Deal) deals.get(i));
            }
            if (acceptWarnings && notToday) {
                WarningDialog dialog = new WarningDialog(frame, "Warning", "The trade date of the selected deal is not today.",
                        "Are you sure you want to continue?", null, null);
                if (!dialog.isAccepted()) {
                    logger.debug("User cancelled accepting a deal not done today");
                    return;
                }
            }
            for (int i = 0; i < deals.size(); i++) {
                Deal deal = (Deal) deals.get(i);
                logger.debug("User triggered \"" + command + "\" for deal gidID=\"" + deal.getGidID() + "\", gtmsID=\"" + deal.getGtmsID()
                        + "\", isCancelled=" + deal.isCancelled());
                // on a cancelled deal accept and book manually acknowledge the cancellation
                if (deal.isCancelled()) {
                    if ("ACCEPT".equals(command)) {
                        dealModifier.amendDeal(deal);
                    } else {
                        dealModifier.cancelDeal(deal);
                    }
                } else if ("ACCEPT".equals(command)) {
                    dealModifier.releaseDeal(deal);
                } else {
                    dealModifier.confirmDeal(deal);
                }
            }
        }
        updateButtonStates();
    }

    /** Sends the clear of the rejection and takes the deal off the tray: the server keeps it processed. */
    private void clearRejection(Deal deal) {
        logger.debug("Clearing rejection of deal gidID=\"" + deal.getGidID() + "\", gtmsID=\"" + deal.getGtmsID() + "\"");
        dealModifier.affirmDeal(deal, null);
        removeDeal(deal);
    }

    // ** DEAL STATES ** //

    /** A state change was sent for the deal: it waits for the answer. */
    @Override
    public final void dealChanged(Deal deal) {
        synchronized (lock) {
            DealTablePanel table = tableFor(deal.getInstrument());
            int index = indexOfDeal(deal.getInstrument(), deal.getGidID());
            if (table == null || index < 0) {
                logger.warn("Deal not found for gtmsID:" + deal.getGtmsID());
                return;
            }
            deal.setModificationPending(true);
            table.markDealWaiting(index);
            synchronized (watchedDeals) {
                deal.setStateModifyRequestSentTSToNow();
                watchedDeals.addElement(deal);
            }
        }
        updateButtonStates();
    }

    /** The state change of the deal failed: it shows its own state again. */
    @Override
    public final void dealSelected(Deal deal) {
        synchronized (lock) {
            removeWatchedDeal(deal);
            int index = indexOfDeal(deal.getInstrument(), deal.getGidID());
            if (index >= 0) {
                updateDeal(deal.getInstrument(), index);
            }
        }
        updateButtonStates();
    }

    private void removeWatchedDeal(Deal deal) {
        synchronized (watchedDeals) {
            deal.setModificationPending(false);
            for (int i = 0; i < watchedDeals.size(); i++) {
                if (deal.getGtmsID().equals(((Deal) watchedDeals.elementAt(i)).getGtmsID())) {
                    watchedDeals.removeElementAt(i);
                    break;
                }
            }
        }
    }

    /** A new version of the deal is the answer to its state change. */
    @Override
    public final void replaceDeal(int index, Deal deal) {
        synchronized (lock) {
            super.replaceDeal(index, deal);
            removeWatchedDeal(deal);
        }
        updateButtonStates();
    }

    @Override
    public final void clearSlot(Instrument instrument, int index) {
        synchronized (lock) {
            Deal deal = getDealAt(instrument, index);
            if (deal != null) {
                removeWatchedDeal(deal);
                super.clearSlot(instrument, index);
            }
        }
        updateButtonStates();
    }

    @Override
    public final void clearDeals() {
        super.clearDeals();
        synchronized (watchedDeals) {
            watchedDeals.removeAllElements();
        }
    }

    // ** WATCHER ** //

    public final void initialize() {
        synchronized (lock) {
            if (watcherThread == null) {
                watching = true;
                watcherThread = new Thread(this);
                watcherThread.setName("PendingStateWatcher");
                watcherThread.setDaemon(true);
                watcherThread.start();
            }
        }
    }

    public final void stopTimeoutWatcher() {
        synchronized (lock) {
            if (watcherThread != null) {
                watching = false;
                watcherThread.interrupt();
                watcherThread = null;
            }
        }
    }

    @Override
    public final void run() {
        logger.info("PendingStateWatcher started.");
        while (watching) {
            try {
                checkDeals();
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            } catch (RuntimeException e) {
                // a deal that left its table during the pass is looked at again on the next one
                logger.warn("PendingStateWatcher pass failed", e);
            }
        }
        logger.info("PendingStateWatcher quitted.");
    }

    /** One pass of the watcher: reports timed out state changes and clears old rejections. */
    final void checkDeals() {
        Vector timedOut = new Vector();
        synchronized (watchedDeals) {
            for (int i = 0; i < watchedDeals.size(); i++) {
                Deal deal = (Deal) watchedDeals.elementAt(i);
                if (System.currentTimeMillis() - deal.getStateModifyRequestSentTS() > timeoutMillis) {
                    timedOut.addElement(deal);
                }
            }
        }
        for (int i = 0; i < timedOut.size(); i++) {
            Deal deal = (Deal) timedOut.elementAt(i);
            dealSelected(deal);
            errorHandler.showMessage(new ErrorMessage(2, "Error! Deal state modification request timed out for dealID:\"" + deal.getDealID()
                    + "\" (GtmsID:\"" + deal.getGtmsID() + "\")"));
        }

        if (!connected || readOnly || dealModifier == null) {
            return;
        }
        Vector expired = new Vector();
        for (int t = 0; t < dealTables.length; t++) {
            for (int i = 0; i < dealTables[t].getDealCount(); i++) {
                Deal deal = dealTables[t].getDeal(i);
                // the wait starts when the tray first sees the deal rejected, unless it was rejected here
                if (isRejected(deal) && deal.getRejectionTime() == -1) {
                    deal.setRejectionTime();
                }
                if (isRejected(deal) && !deal.isModificationPending() && deal.rejectedTimePassed(clearRejectWaitMin)) {
                    expired.addElement(deal);
                }
            }
        }
        for (int i = 0; i < expired.size(); i++) {
            clearRejection((Deal) expired.elementAt(i));
        }
    }
}
