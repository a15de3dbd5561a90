/*
 * Shows three buttons above the affirmed tabs: book the selected deal, book every open deal in the
 * visible tab, and undo booking of the selected deal. Each button passes an action code to
 * handleAction, which calls printDeal or exportDeal on the DealActionHandler. updateButtonStates
 * enables or disables the buttons from the given deal and from every deal that
 * AffirmedPanel.getSelectedDeals returns for the visible tab. AffirmedPanel builds a toolbar on
 * activation, hands it the handler with setDealModifier, and calls updateButtonStates on
 * selection, tab and deal changes.
 */
package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealActionHandler;
import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.dialog.WarningDialog;
import com.elrinor.lbnblotter.widgets.ActionButton;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AffirmedToolbar extends Panel {

    /**
     * Owning panel, used to read the visible tab's deals and its selected deal.
     */
    private AffirmedPanel panel;
    private Logger logger = new Logger();
    /**
     * Null until setDealModifier is called; handleAction does nothing but log while it is null.
     */
    private DealActionHandler dealModifier = null;

    private ActionButton bookButton;
    private ActionButton bookAllButton;
    private ActionButton undoButton;

    public AffirmedToolbar(AffirmedPanel panel) {
        this.panel = panel;
        this.setLayout(new FlowLayout(FlowLayout.RIGHT, 3, 0));

        this.bookButton = new ActionButton("Book Manually");
        this.bookButton.setPreferredSize(new Dimension(100, 20));

        this.bookAllButton = new ActionButton("Book All Manually");
        this.bookAllButton.setPreferredSize(new Dimension(100, 20));

        this.undoButton = new ActionButton("Undo");
        this.undoButton.setBackground(ActionButton.ALTERNATE_COLOR);
        this.undoButton.setPreferredSize(new Dimension(100, 20));

        this.add(bookButton);
        this.add(bookAllButton);
        this.add(undoButton);

        // 0: make safe on selected deal, -1: make all safe, 1: undo make safe
        bookButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                handleAction(0);
            }
        });

        bookAllButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                handleAction(-1);
            }
        });

        undoButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                handleAction(1);
            }
        });

        logger.debug("Affirmed toolbar inited");
    }

    public final void setDealModifier(DealActionHandler dealModifier) {
        // Null is rejected, so once set the handler can only be replaced, never cleared.
        if (dealModifier == null) throw new IllegalArgumentException("Argument DealModifier can not be null");
        this.dealModifier = dealModifier;
        logger.debug("New deal modifier set");
    }

    public final void updateButtonStates(Deal deal) {
        boolean foundUnsafeDeal = false;
        final Deal[] deals = panel.getSelectedDeals();
        // Stops at the first deal that is both unprocessed and not made safe; one such deal is
        // enough to enable Book All.
        for (int i = 0, dealsLength = deals.length; !foundUnsafeDeal && i < dealsLength; i++) {
            foundUnsafeDeal = !deals[i].isMadeSafe() && deals[i].isUnProcessed();
        }
        this.bookAllButton.setEnabled(foundUnsafeDeal);

        // Branch order matters: a made-safe deal enables Undo whether or not it is processed, and
        // only an unprocessed deal that is not made safe enables Book.
        if (deal == null) {
            bookButton.setEnabled(false);
            undoButton.setEnabled(false);
        } else if (!deal.isUnProcessed() && !deal.isMadeSafe()) {
            bookButton.setEnabled(false);
            undoButton.setEnabled(false);
        } else if (deal.isMadeSafe()) {
            bookButton.setEnabled(false);
            undoButton.setEnabled(true);
        } else {
            bookButton.setEnabled(true);
            undoButton.setEnabled(false);
        }
    }

    private void handleAction(int action) {
        if (dealModifier == null) {
            logger.error("A state modification triggered when there is no connection yet!");
            return;
        }

        // Book All asks for confirmation first and then works on every deal in the visible tab,
        // not just the selected one.
        if (action == -1) {
            Frame frame = DealTableUtils.getFrame(this);

            WarningDialog wDlg =
                    new WarningDialog(frame, "Warning",
                            "All deals that have not been booked manually will be booked manually",
                            "Are you sure you want to continue?",
                            null,
                            null
                    );
            if (!wDlg.isAccepted()) {
                logger.debug("User cancelled make all safe operation at areyousure dialog");
                return;
            }

            logger.debug("Make all safe triggered, sending 'make safe' for all not made safe deals");
            final Deal[] deals = panel.getSelectedDeals();
            for (int i = 0; i < deals.length; i++) {
                Deal deal = deals[i];
                // Uses the same test as the Book All enable check, so deals already made safe or
                // already processed are skipped.
                if (deal.isUnProcessed() && !deal.isMadeSafe()) {
                    logger.debug("'Make All safe' triggered \"Make Safe\" for deal " +
                            " gidID=\"" + deal.getGidID() + "\"" +
                            ", gtmsID=\"" + deal.getGtmsID() + "\"" +
                            ", dealID=\"" + deal.getDealID() + "" +
                            ", isCancelled=" + deal.isCancelled() +
                            ", isConfirmed=" + deal.isConfirmed() +
                            ", isProcessed=" + deal.isProcessed());

                    dealModifier.printDeal(deal);
                }
            }
            // Buttons are refreshed right after the requests are sent; the deals' state may not
            // have changed yet.
            this.updateButtonStates(panel.getSelectedDeal());
            return;
        }

        // The single-deal actions need a selected row; without one they log a warning and stop.
        Deal deal = panel.getSelectedDeal();
        if (deal == null) {
            logger.warn("A state modification triggered when no rows are selected in pending tray!");
            return;
        }

        // Codes other than 0 and 1 fall through the switch and do nothing.
        switch (action) {
            case 0:
                logger.debug("User triggered \"Make Safe\" for deal " +
                        " gidID=\"" + deal.getGidID() + "\"" +
                        ", gtmsID=\"" + deal.getGtmsID() + "\"" +
                        ", dealID=\"" + deal.getDealID() + "" +
                        ", isCancelled=" + deal.isCancelled() +
                        ", isConfirmed=" + deal.isConfirmed() +
                        ", isProcessed=" + deal.isProcessed());
                dealModifier.printDeal(deal);
                break;
            case 1:
                logger.debug("User triggered \"Undo Make Safe\" for deal " +
                        " gidID=\"" + deal.getGidID() + "\"" +
                        ", gtmsID=\"" + deal.getGtmsID() + "\"" +
                        ", dealID=\"" + deal.getDealID() + "" +
                        ", isCancelled=" + deal.isCancelled() +
                        ", isConfirmed=" + deal.isConfirmed() +
                        ", isProcessed=" + deal.isProcessed());
                // Undo is sent through exportDeal, while booking uses printDeal.
                dealModifier.exportDeal(deal);
                break;
        }
    }
}
