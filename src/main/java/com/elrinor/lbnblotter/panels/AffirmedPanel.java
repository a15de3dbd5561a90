/*
 * Shows affirmed deals as one tab per instrument, each tab a DealTablePanel whose title carries
 * its row count, and sends context-menu marks to the deal handler. When a deal change request
 * arrives through dealChanged, the deal is flagged pending, its row is put into a waiting state,
 * and the deal is added with a timestamp to watchedDeals. A later replaceDeal, updateDeal or
 * dealSelected for the same gtmsID takes it off that list. A watcher thread started by
 * startTimeoutWatcher polls the list once a second and reports deals whose reply is overdue. View
 * changes run under lock, while watchedDeals has its own monitor, and the watcher's own code
 * synchronizes only on that list.
 */
package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.dialog.CommentDialog;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealActionHandler;
import com.elrinor.lbnblotter.models.DealBlotterView;
import com.elrinor.lbnblotter.models.DealObserver;
import com.elrinor.lbnblotter.models.DealStatus2;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.models.Refreshable;
import com.elrinor.lbnblotter.DealTableUtils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import tstuder.java.lib.graphics.imageformatter.ImageMap;

public final class AffirmedPanel extends BasePanel implements Refreshable, DealObserver, DealPanelListener, ActionListener, Runnable {

    /**
     * Handler for mark, unmark and toolbar actions; stays null until setDealModifier is called,
     * and the mark actions log and do nothing while it is null.
     */
    private DealActionHandler dealModifier = null;
    /**
     * Monitor that serializes toolbar activation, rebuilds, selection lookups and deal updates
     * against each other.
     */
    private Object lock = new Object();

    private AffirmedToolbar toolbar = null;

    private boolean watching = false; // use this flag to stop watcher thread
    private Thread watcherThread = null;
    /**
     * Shared between the Swing-side callbacks and the watcher thread, so every access is wrapped
     * in synchronized (watchedDeals).
     */
    private Vector watchedDeals = new Vector(); // deals which requested status modification and have not been responded yet
    private BlotterPanel errorHandler; // The panel to publish error (message)s
    /**
     * The watcher compares the time elapsed since each request against this value with a strict
     * greater-than.
     */
    private int timeoutMillis; // min timeout in milliseconds for deal modification error timeout

    @Override
    protected final String getTitle() {
        return "Affirmed";
    }

    public AffirmedPanel(ImageMap imageMap,
                         int[] dealBGColIndices, boolean supportBlink,
                         int modifyReplyTimeoutSec, BlotterPanel errorHandler,
                         DealStorageListener ds, DealBlotterView dealBlotterView) {
        super(ds);
        if (dealBGColIndices == null) throw new IllegalArgumentException("dealBGColIndices can not be null");
        // Example: modifyReplyTimeoutSec 30 gives 30000 ms; the product is computed in int
        // arithmetic.
        this.timeoutMillis = modifyReplyTimeoutSec * 1000; // convert the secs to millis
        this.errorHandler = errorHandler;

        tabPanel = new TabPanel(null);
        dealTables = new DealTablePanel[Instrument.ALL.length];
        // Tabs are created in Instrument.ALL order, titled by instrument name, so later lookups
        // turn the selected tab title back into an Instrument with Instrument.forName.
        for (int i = 0; i < Instrument.ALL.length; i++) {
            final Instrument instrument = Instrument.ALL[i];
            // Each table gets its own listener that captures its instrument, so a row count change
            // reaches onStateChanged with the right tab name.
            DealStorageListener dsl = new DealStorageListener() {
                @Override
                public final void onCountChanged(int setSize) {
                    AffirmedPanel.this.onStateChanged(instrument, setSize);
                }
            };

            // Every tab gets its own pair of menu items, but all of them report to this panel's
            // actionPerformed, which tells them apart only by the action command.
            MenuItem markItem = new MenuItem("Mark as Modified");
            markItem.setActionCommand("MARK");
            markItem.addActionListener(this);
            MenuItem unmarkItem = new MenuItem("Mark as Unmodified");
            unmarkItem.setActionCommand("UNMARK");
            unmarkItem.addActionListener(this);

            dealTables[i] =
                    new DealTablePanel(instrument, DealStatus2.AFFIRMED,
                            imageMap, supportBlink,
                            dealBGColIndices, dsl,
                            true, markItem,
                            true, unmarkItem,
                            null, this, errorHandler, dealBlotterView
                    );

            tabPanel.addTab(instrument.getName(), dealTables[i]);
            // Counts start at zero and are later kept current by onStateChanged.
            tabPanel.setTabCount(instrument.getName(), 0);
        }

        setLayout(new BorderLayout());
        add(tabPanel, BorderLayout.CENTER);
    }

    /**
     * This implementation is synchronized with rebuild method.
     */
    public final void setActive(boolean active) {
        synchronized (lock) {
            if (active) {
                // A fresh toolbar is built on each activation; the tab change listener keeps its
                // buttons in step with whichever tab becomes visible.
                toolbar = new AffirmedToolbar(this);
                tabPanel.setToolbar(toolbar);
                tabPanel.addTabChangeListener(new ActionListener() {
                    @Override
                    public final void actionPerformed(ActionEvent e) {
                        toolbar.updateButtonStates(getSelectedDeal());
                    }
                });
                {
                    // The toolbar's setter rejects null, so setDealModifier must have been given a
                    // handler before the panel is activated.
                    toolbar.setDealModifier(dealModifier);
                    toolbar.updateButtonStates((Deal) null);
                }
            } else {
                if (toolbar != null)
                    tabPanel.removeToolbar();
            }
        }
    }

    @Override
    public final void onDealSelected(Deal deal) {
        // Selection events that arrive while no toolbar is shown are dropped.
        if (toolbar == null) return;
        if (deal == null) {
            toolbar.updateButtonStates((Deal) null);
            return;
        }
        String selectedTab = tabPanel.getSelectedTab();
        if (selectedTab == null) {
            logger.warn("Could not process deal selection since selected tab is null in tab panel");
            return;
        }
        String instrument = deal.getInstrument().getName();
        // Tabs are titled with the instrument name, so this drops selection events from tables in
        // tabs that are not currently visible.
        if (!instrument.equals(selectedTab)) {
            logger.debug("Ignored deal selection change since tab \"" + instrument + "\" is not the selected tab \"" + selectedTab + "\"");
            return;
        }
        toolbar.updateButtonStates(deal);
    }

    @Override
    public final void onDealsSelected(List selectedDeals) {
        if (toolbar == null) return;
        if (selectedDeals == null || selectedDeals.size() == 0) {
            toolbar.updateButtonStates((Deal) null);
            return;
        }
        String selectedTab = tabPanel.getSelectedTab();
        if (selectedTab == null) {
            logger.warn("Could not process deal selection since selected tab is null in tab panel");
            return;
        }
        // Only the first deal in the list decides the button states; the rest of the selection is
        // not looked at.
        Deal deal = (Deal) selectedDeals.get(0);
        String instrument = deal.getInstrument().getName();
        if (!instrument.equals(selectedTab)) {
            logger.debug("Ignored deal selection change since tab \"" + instrument + "\" is not the selected tab \"" + selectedTab + "\"");
            return;
        }
        toolbar.updateButtonStates(deal);
    }

    /**
     * Resolves the visible tab title to an Instrument, then to its table, and returns that table's
     * selected row; any failed step logs and returns null.
     */
    protected final Deal getSelectedDeal() {
        synchronized (lock) {
            String instrumentStr = tabPanel.getSelectedTab();
            if (instrumentStr == null) {
                logger.warn("Could not return selected deal since selected tab is null in tab panel");
                return null;
            }
            Instrument instrument = Instrument.forName(instrumentStr);
            if (instrument == null) {
                logger.error("Assertion failed. Instrument object not found for instrument!!! > " + instrumentStr);
                return null;
            }
            DealTablePanel dealTable = DealTablePanel.findTableFor(dealTables, instrument);
            if (dealTable == null) {
                // Symbols containing ".REUTERS" are logged by instrument name, all others by
                // symbol; the same choice appears in every lookup below.
                if (instrument.getSymbol().contains(".REUTERS"))
                    logger.error("Assertion failed. Deal table not found for instrument!!! > " + instrument.getName());
                else
                    logger.error("Assertion failed. Deal table not found for instrument!!! > " + instrument.getSymbol());
                return null;
            } else
                return dealTable.getSelectedDeal();
        }
    }

    /**
     * Despite the name, this copies every row of the visible tab's table, index 0 to
     * getDealCount() - 1, into a new array; an empty table yields a zero-length array and a failed
     * lookup yields null.
     */
    protected final Deal[] getSelectedDeals() {
        synchronized (lock) {
            String instrumentStr = tabPanel.getSelectedTab();
            if (instrumentStr == null) {
                logger.warn("Could not return selected deal since selected tab is null in tab panel");
                return null;
            }
            Instrument instrument = Instrument.forName(instrumentStr);
            if (instrument == null) {
                logger.error("Assertion failed. Instrument object not found for instrument!!! > " + instrumentStr);
                return null;
            }
            DealTablePanel dealTable = DealTablePanel.findTableFor(dealTables, instrument);
            if (dealTable == null) {
                if (instrument.getSymbol().contains(".REUTERS"))
                    logger.error("Assertion failed. Deal table not found for instrument!!! > " + instrument.getName());
                else
                    logger.error("Assertion failed. Deal table not found for instrument!!! > " + instrument.getSymbol());
                return null;
            } else {

                Deal[] deals = new Deal[dealTable.getDealCount()];
                for (int i = 0; i < deals.length; i++) {
                    deals[i] = dealTable.getDeal(i);
                }

                return deals;
            }
        }
    }

    /**
     * Drops every child and adds back only the tab panel, so whatever else was added to this
     * container is removed.
     */
    public final void rebuild() {
        synchronized (lock) {
            removeAll();
            add(tabPanel, BorderLayout.CENTER);
            validate();
        }
    }

    public final Container getCurrentTable() {
        synchronized (lock) {
            return tabPanel;
        }
    }

    public final void setDealModifier(DealActionHandler dealModifier) {
        this.dealModifier = dealModifier;
        logger.debug("New deal modifier set");
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Commands other than the two menu commands set up in the constructor are ignored.
        if (!"MARK".equals(e.getActionCommand())
                &&
                !"UNMARK".equals(e.getActionCommand())) {
            return;
        }
        if (dealModifier == null) {
            logger.error("A state modification triggered when there is no connection yet!");
            return;
        }
        String instrumentStr = tabPanel.getSelectedTab();
        if (instrumentStr == null) {
            logger.warn("Could not perform action since selected tab is null in tab panel");
            return;
        }
        Instrument instrument = Instrument.forName(instrumentStr);
        if (instrument == null) {
            logger.error("Assertion failed. Instrument object not found for instrument!!! > " + instrumentStr);
            return;
        }
        DealTablePanel dealTable = DealTablePanel.findTableFor(dealTables, instrument);
        if (dealTable == null) {
            if (instrument.getSymbol().contains(".REUTERS"))
                logger.error("Assertion failed. Deal table not found for instrument!!! > " + instrument.getName());
            else
                logger.error("Assertion failed. Deal table not found for instrument!!! > " + instrument.getSymbol());
            return;
        }
        // The action applies to the selected row of the visible tab, not to the row the menu was
        // opened on.
        Deal deal = dealTable.getSelectedDeal();
        if (deal == null) {
            logger.debug("A deal comment modification triggered with no deal selected!");
            return;
        }
        if ("MARK".equals(e.getActionCommand())) {
            logger.debug("User triggered \"Mark as Modified\" for deal no:" + deal.getGtmsID());
            // The comment dialog needs the enclosing Frame as its owner; without one the action is
            // dropped.
            Frame frame = DealTableUtils.getFrame(this);
            if (frame == null) {
                logger.error("Internal error! panel's frame can not be null!!!");
                return;
            }
            // The dialog is seeded with the deal's current confirmed comment; the handler is
            // called only if the user accepts it.
            CommentDialog dialog = new CommentDialog(frame, deal.getConfirmedComment());
            if (dialog.isAccepted()) {
                dealModifier.rejectDeal(deal, dialog.getComment());
            }
        } else if ("UNMARK".equals(e.getActionCommand())) {
            logger.debug("User triggered \"Mark as Unmodified\" for deal no:" + deal.getGtmsID());
            // Unmarking sends the same rejectDeal call with a single-space comment in place of a
            // user-entered one.
            dealModifier.rejectDeal(deal, " ");
        }
        return;
    }

    @Override
    public final void refresh() {
        logger.debug("Received close of day signal, removing affirmed deals that are older than a day.");
        for (int i = 0; i < dealTables.length; i++) {
            // Each table reloads its own deals; which deals are kept is decided inside
            // reloadDeals.
            dealTables[i].reloadDeals();
        }
    }

    @Override
    public final void onStateChanged(Instrument dealInstrument, final int setSize) {
        // Only checks that a table exists for the instrument; an unknown instrument throws before
        // the tab count is changed.
        DealTablePanel dealTable = DealTablePanel.findTableFor(dealTables, dealInstrument);
        if (dealTable == null) {
            if (dealInstrument.getSymbol().contains(".REUTERS"))
                throw new IllegalStateException("Assertion failed. Deal table not found for instrument!!! > " + dealInstrument.getName());
            else
                throw new IllegalStateException("Assertion failed. Deal table not found for instrument!!! > " + dealInstrument.getSymbol());
        }

        tabPanel.setTabCount(dealInstrument.getName(), setSize);
        updateView();
    }

    /**
     * Used to update the tool bar states, it is not synced with any other blocks so no syncronized block is used here
     *
     * @param deal the updated deal
     */
    @Override
    public final void onDealUpdated(Deal deal) {
        super.onDealUpdated(deal);
        if (toolbar != null) {
            // Buttons are recomputed from the visible tab's current selection, not from the
            // updated deal, which may sit in another tab.
            toolbar.updateButtonStates(getSelectedDeal());
        }
    }

    /**
     * Clears the pending flag of the deal and removes it from the watched deals.
     *
     * @param _deal
     */
    private void removeWatchedDeal(Deal _deal) {
        // Clears the pending flag even when the deal is not in the list, so a response for an
        // unwatched deal still resets its flag.
        synchronized (watchedDeals) {
            _deal.setModificationPending(false);
            for (int i = 0; i < watchedDeals.size(); i++) {
                Deal deal = ((Deal) watchedDeals.elementAt(i));
                // Matching is by gtmsID, so a replacement Deal object still removes the entry that
                // was added for the earlier object.
                if (_deal.getGtmsID().equals(deal.getGtmsID())) {
                    // Decrementing i makes the loop look at the element that shifted into the
                    // removed slot; with entries [A, B, A] for id A, both As are removed and B is
                    // kept.
                    watchedDeals.removeElementAt(i--); // we remove this guy
                    logger.debug("Removed gtmsID=\"" + _deal.getGtmsID() + "\" from response watched deals!");
                }
            }
        }
    }

    @Override
    public final void replaceDeal(int index, Deal deal) {
        synchronized (lock) {
            super.replaceDeal(index, deal);
            // Removal happens after the row is replaced, using the new deal; the gtmsID match
            // still finds the old entry.
            removeWatchedDeal(deal);
        }
        if (toolbar != null)
            toolbar.updateButtonStates(getSelectedDeal());
    }

    @Override
    public final void updateDeal(Instrument instrument, int index) {
        synchronized (lock) {
            // The deal is read before super.updateDeal changes the row, so the watched entry is
            // cleared for the deal held at that index.
            Deal deal = getDealAt(instrument, index);
            removeWatchedDeal(deal);
            super.updateDeal(instrument, index);
        }
        if (toolbar != null)
            toolbar.updateButtonStates(getSelectedDeal());
    }

    @Override
    public final void dealChanged(Deal deal) {
        synchronized (lock) {

            Instrument dealInstrument = deal.getInstrument();
            // Rows are found by gidID, while the log and the watch list use gtmsID.
            int index = indexOfDeal(dealInstrument, deal.getGidID());
            if (index < 0) {
                logger.warn("Deal not found for gtmsID:" + deal.getGtmsID());
            } else {
                DealTablePanel dealTable = DealTablePanel.findTableFor(dealTables, dealInstrument);
                if (dealTable == null) {
                    if (dealInstrument.getSymbol().contains(".REUTERS"))
                        throw new IllegalStateException("Assertion failed. Deal table not found for instrument!!! > " + dealInstrument.getName());
                    else
                        throw new IllegalStateException("Assertion failed. Deal table not found for instrument!!! > " + dealInstrument.getSymbol());
                }

                // The flag, the waiting row and the list entry are set together under lock, so a
                // response callback, which also takes lock, sees all of them or none.
                deal.setModificationPending(true);
                // Move this deal to the waiting state until a response is returned
                dealTable.markDealWaiting(index);
                synchronized (watchedDeals) {
                    // The timestamp is set inside the list monitor so the watcher never sees a
                    // newly added deal without its send time.
                    deal.setStateModifyRequestSentTSToNow();
                    watchedDeals.addElement(deal); // modification request is sent, but not responded yet
                }
            }
        }
    }

    @Override
    public final void dealSelected(Deal deal) {
        synchronized (lock) {
            // remove the deal from waiting deals list
            removeWatchedDeal(deal);
            Instrument instrument = deal.getInstrument();
            DealTablePanel dealTable = DealTablePanel.findTableFor(dealTables, instrument);
            if (dealTable == null) {
                if (instrument.getSymbol().contains(".REUTERS"))
                    throw new IllegalStateException("Assertion failed. Deal table not found for instrument!!! > " + instrument.getName());
                else
                    throw new IllegalStateException("Assertion failed. Deal table not found for instrument!!! > " + instrument.getSymbol());
            }
            int index = indexOfDeal(instrument, deal.getGidID());
            if (index < 0) {
                logger.warn("Modification failed deal not found for gtmsID:" + deal.getGtmsID());
            } else {
                dealTable.updateDealIcon(index);
            }
        }
    }

    public final void startTimeoutWatcher() {
        synchronized (lock) {
            // A second call while a watcher exists does nothing, so at most one watcher thread is
            // started through this method.
            if (watcherThread == null) {
                watcherThread = new Thread(this);
                watcherThread.setName("DealModificationTimeoutWatcher");
                watcherThread.start();
            }
        }
    }

    public final void stopTimeoutWatcher() {
        synchronized (lock) {
            if (watcherThread != null) {
                // Clearing the flag ends the loop at its next check, and the interrupt wakes the
                // one-second sleep, which exits through the InterruptedException break.
                watching = false;
                watcherThread.interrupt();
                watcherThread = null;
            }
        }

    }

    @Override
    public final void run() {
        // Set at thread start, so a stop that clears the flag before the thread runs is
        // overridden.
        watching = true;
        logger.info("DealModificationTimeoutWatcher started.");
        while (watching) {

            try {

                // Expired deals are collected under the monitor and handled outside it. Error
                // publishing and table updates therefore never hold up dealChanged or
                // responses.
                Vector errornousDeals = new Vector();
                synchronized (watchedDeals) {
                    for (int i = 0; i < watchedDeals.size(); i++) {
                        Deal deal = (Deal) watchedDeals.elementAt(i);
                        // Example: with timeoutMillis 5000 and one-second polling, a request is
                        // reported between about 5 and 6 seconds after it was sent.
                        long timePassed = System.currentTimeMillis() - deal.getStateModifyRequestSentTS();
                        if (timePassed > timeoutMillis) {
                            errornousDeals.addElement(deal);
                        }
                    }
                }

                if (errornousDeals.size() > 0) {

                    for (int i = 0; i < errornousDeals.size(); i++) {
                        Deal deal = (Deal) errornousDeals.elementAt(i);

                        // The flag is cleared before the icon refresh so the redrawn row no longer
                        // shows the waiting state.
                        deal.setModificationPending(false);
                        synchronized (watchedDeals) {
                            watchedDeals.removeElement(deal);
                        }

                        Instrument dealInstrument = deal.getInstrument();
                        // If the row is gone by now, the icon update is skipped but the error
                        // message is still published.
                        int index = indexOfDeal(dealInstrument, deal.getGidID());
                        if (index >= 0) {
                            DealTablePanel dealTable = DealTablePanel.findTableFor(dealTables, dealInstrument);
                            if (dealTable == null) {
                                if (dealInstrument.getSymbol().contains(".REUTERS"))
                                    throw new IllegalStateException("Assertion failed. Deal table not found for instrument!!! > " + dealInstrument.getName());
                                else
                                    throw new IllegalStateException("Assertion failed. Deal table not found for instrument!!! > " + dealInstrument.getSymbol());
                            }

                            // update the deal's icon
                            dealTable.updateDealIcon(index);
                        }
                        // publish error
                        errorHandler.showMessage(
                                new ErrorMessage(2, "Error! Deal state modification request timed out for dealID:\""
                                        + deal.getDealID()
                                        + "\" (GtmsID:\"" + deal.getGtmsID() + "\")")
                        );
                    }
                }
                // Sets the polling interval; a timeout is therefore noticed up to one second late.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            }
        }

        logger.info("DealModificationTimeoutWatcher quitted.");
    }

    @Override
    public final void clearDeals() {
        super.clearDeals();
        synchronized (watchedDeals) {
            // Pending requests are forgotten together with the rows, so the watcher reports
            // nothing for deals cleared here.
            watchedDeals.removeAllElements();
        }
    }
}
