package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealBlotterView;
import com.elrinor.lbnblotter.models.DealEventListener;
import com.elrinor.lbnblotter.models.DealStatus2;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.models.Refreshable;
import com.ixdefen.lbn.spi.record.CDealRecord;

import java.awt.BorderLayout;

import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * Panel for cancelled deals, with one deal table tab per instrument. The connection tells it of
 * every cancelled deal; a cancellation the user confirmed marks the deal.
 */
public final class CancelledPanel extends BasePanel implements DealEventListener, Refreshable {

    @Override
    protected final String getTitle() {
        return "Cancelled";
    }

    public CancelledPanel(ImageMap imageMap, int[] dealBGColIndices, boolean tooltips, DealStorageListener ds, BlotterPanel mailBox,
            DealBlotterView dealBlotterView) {
        super(ds);
        if (dealBGColIndices == null) throw new IllegalArgumentException("dealBGColIndices can not be null");
        createTables(Instrument.ALL, DealStatus2.CANCELLED, imageMap, tooltips, dealBGColIndices, null, null, true, null, mailBox, dealBlotterView);
        setLayout(new BorderLayout());
        add(tabPanel, BorderLayout.CENTER);
    }

    /** How many deals of the instrument with the gid ID the tray holds. */
    public final int countMatches(Instrument instrument, String gidId) {
        DealTablePanel table = tableFor(instrument);
        int count = 0;
        for (int i = 0; table != null && i < table.getDealCount(); i++) {
            if (table.getDeal(i).getGidID().equals(gidId)) {
                count++;
            }
        }
        return count;
    }

    /** Shows the cancelled deal: in place of the deal with its gid ID if there is one, else added. */
    public final void updateDeal(Deal deal) {
        int index = indexOfDeal(deal.getInstrument(), deal.getGidID());
        if (index >= 0) {
            replaceDeal(index, deal);
        } else {
            addDeal(deal);
        }
    }

    /** Marks the cancellation of the deal at the index as confirmed. */
    public final void markSlot(Instrument instrument, int index) {
        Deal deal = getDealAt(instrument, index);
        if (deal != null) {
            deal.setCancellationConfirmed();
            updateDeal(instrument, index);
        }
    }

    /** A deal was cancelled. */
    @Override
    public final void dealRemoved(Deal deal) {
        updateDeal(deal);
    }

    /** A cancellation of the deal with the parent gid ID arrived; confirmed by the user, it marks the deal. */
    @Override
    public final void dealRecordReceived(String parentGidId, CDealRecord cancellation, boolean confirmedByUser, String instrumentName) {
        Instrument instrument = Instrument.forName(instrumentName);
        if (!confirmedByUser || instrument == null) {
            return;
        }
        int index = indexOfDeal(instrument, parentGidId);
        if (index >= 0) {
            markSlot(instrument, index);
        }
    }

    /** Close of day clears the cancelled deals. */
    @Override
    public final void refresh() {
        clearDeals();
    }

    /** Deals that are not cancelled belong to the pending and affirmed trays. */
    @Override
    public final void dealAdded(Deal deal) {
    }
}
