package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.lbn.LbnBankBlotterConnection;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealActionHandler;
import com.elrinor.lbnblotter.models.DealBlotterView;
import com.elrinor.lbnblotter.models.DealStatus2;
import com.elrinor.lbnblotter.models.FontSize;
import com.elrinor.lbnblotter.models.Instrument;

import java.awt.MenuItem;
import java.awt.Panel;
import java.util.Vector;

import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * A deal tray: one deal table per instrument, each on its own tab that shows the table's deal
 * count. The deal store and the preferences reach the tables through this class; deals are
 * addressed per instrument, by their index in the instrument's table: indexOfDeal finds a deal by
 * gid ID, getDealAt reads, replaceDeal replaces, clearSlot removes and updateDeal refreshes the
 * deal at an index.
 */
public abstract class BasePanel extends Panel {

    protected Logger logger = new Logger();

    protected TabPanel tabPanel;

    protected DealTablePanel[] dealTables = new DealTablePanel[0];

    protected DealActionHandler dealModifier = null;

    private DealStorageListener storageListener; // told the tray's total deal count

    protected BasePanel(DealStorageListener storageListener) {
        this.storageListener = storageListener;
    }

    /** The tray's name, as its tab shows it. */
    protected abstract String getTitle();

    /**
     * Creates a table of the tray type on its own tab for each instrument; the tables report their
     * counts through onStateChanged.
     */
    protected final void createTables(Instrument[] instruments, DealStatus2 trayType, ImageMap imageMap, boolean tooltips, int[] dealBGColIndices,
            MenuItem firstItem, MenuItem secondItem, boolean showHistory, DealPanelListener selectionListener, BlotterPanel mailBox,
            DealBlotterView dealBlotterView) {
        tabPanel = new TabPanel(null);
        dealTables = new DealTablePanel[instruments.length];
        for (int i = 0; i < instruments.length; i++) {
            final Instrument instrument = instruments[i];
            DealStorageListener dsl = new DealStorageListener() {
                @Override
                public final void onCountChanged(int count) {
                    onStateChanged(instrument, count);
                }
            };
            dealTables[i] = new DealTablePanel(instrument, trayType, imageMap, tooltips, dealBGColIndices, dsl, false, firstItem, showHistory,
                    secondItem, null, selectionListener, mailBox, dealBlotterView);
            tabPanel.addTab(instrument.getName(), dealTables[i]);
            tabPanel.setTabCount(instrument.getName(), 0);
        }
    }

    /** The table of the instrument, or null (logged) when the tray has none. */
    protected final DealTablePanel tableFor(Instrument instrument) {
        DealTablePanel table = DealTablePanel.findTableFor(dealTables, instrument);
        if (table == null) {
            logger.warn(getTitle() + " tray has no deal table for instrument " + instrument.getName());
        }
        return table;
    }

    public void setConnection(LbnBankBlotterConnection connection) {
        setDealModifier(connection);
    }

    public void setDealModifier(DealActionHandler dealModifier) {
        this.dealModifier = dealModifier;
        logger.debug("New deal modifier set");
    }

    // ** DEALS ** //

    /** Adds the deal to its instrument's table. */
    public void addDeal(Deal deal) {
        DealTablePanel table = tableFor(deal.getInstrument());
        if (table != null) {
            table.addDeal(deal);
            onDealUpdated(deal);
        }
    }

    /** The index of the deal with the gid ID in the instrument's table, or -1. */
    public int indexOfDeal(Instrument instrument, String gidId) {
        DealTablePanel table = tableFor(instrument);
        return (table == null) ? -1 : table.indexOfGidId(gidId);
    }

    /** The index of the deal with the source and deal ID in the instrument's table, or -1. */
    public int findByKeys(Instrument instrument, String source, String dealId) {
        DealTablePanel table = tableFor(instrument);
        return (table == null) ? -1 : table.indexOfDeal(source, dealId);
    }

    public Deal getDealAt(Instrument instrument, int index) {
        DealTablePanel table = tableFor(instrument);
        return (table == null) ? null : table.getDeal(index);
    }

    /** Puts the deal in place of the deal at the index of its instrument's table. */
    public void replaceDeal(int index, Deal deal) {
        DealTablePanel table = tableFor(deal.getInstrument());
        if (table != null) {
            table.replaceDeal(index, deal);
            onDealUpdated(deal);
        }
    }

    /** Shows the current status of the deal at the index, e.g. once its request was answered. */
    public void updateDeal(Instrument instrument, int index) {
        DealTablePanel table = tableFor(instrument);
        if (table != null) {
            table.updateDealIcon(index);
        }
    }

    /** Removes the deal at the index from the instrument's table. */
    public void clearSlot(Instrument instrument, int index) {
        DealTablePanel table = tableFor(instrument);
        if (table != null) {
            table.removeDeal(index);
        }
    }

    /** Removes the deal with the deal's gid ID, if the tray holds it. */
    public void removeDeal(Deal deal) {
        int index = indexOfDeal(deal.getInstrument(), deal.getGidID());
        if (index >= 0) {
            clearSlot(deal.getInstrument(), index);
        }
    }

    public void clearDeals() {
        for (int i = 0; i < dealTables.length; i++) {
            dealTables[i].clearDeals();
        }
    }

    public void clearAll() {
        clearDeals();
    }

    /** A table's deal count changed: its tab shows the new count. */
    public void onStateChanged(Instrument instrument, int count) {
        tabPanel.setTabCount(instrument.getName(), count);
        updateView();
    }

    /** The deal was put into its table: its tab is laid out again. */
    public void onDealUpdated(Deal deal) {
        tabPanel.refreshTab(deal.getInstrument().getName());
    }

    /** Tells the storage listener the tray's total deal count. */
    public void updateView() {
        int count = 0;
        for (int i = 0; i < dealTables.length; i++) {
            count += dealTables[i].getDealCount();
        }
        if (storageListener != null) {
            storageListener.onCountChanged(count);
        }
    }

    // ** PREFERENCES ** //

    /** Shows only the tabs of the active instruments, in the tray's instrument order. */
    public void setActiveInstruments(Vector instruments) {
        for (int i = 0; i < dealTables.length; i++) {
            tabPanel.removeTab(dealTables[i].getInstrument().getName(), dealTables[i]);
        }
        for (int i = 0; i < dealTables.length; i++) {
            Instrument instrument = dealTables[i].getInstrument();
            if (instruments.contains(instrument)) {
                tabPanel.addTab(instrument.getName(), dealTables[i]);
                tabPanel.setTabCount(instrument.getName(), dealTables[i].getDealCount());
            }
        }
        logger.info(getTitle() + " tray shows " + instruments.size() + " active instruments");
    }

    /** Applies stored column settings: the selected column indices and their widths. */
    public void applyColumns(Instrument instrument, String columnSelection, String columnWidths) {
        DealTablePanel table = tableFor(instrument);
        if (table != null) {
            table.setColumnLayout(columnSelection, columnWidths);
        }
    }

    /** Applies the columns chosen in the column chooser; modified drops the width overrides. */
    public void applyColumns(Instrument instrument, Vector columnIndices, boolean modified) {
        DealTablePanel table = tableFor(instrument);
        if (table != null) {
            table.setColumns(columnIndices, true, modified);
        }
    }

    public Vector getColumnSelections(Instrument instrument) {
        DealTablePanel table = tableFor(instrument);
        return (table == null) ? new Vector() : table.getColumnIndices();
    }

    public int[] getColumnWidths(Instrument instrument) {
        DealTablePanel table = tableFor(instrument);
        return (table == null) ? null : table.getColumnWidths2();
    }

    public void setBgColumns(int[] dealBGColIndices) {
        for (int i = 0; i < dealTables.length; i++) {
            dealTables[i].setBackgroundColours(dealBGColIndices);
        }
    }

    public void setTooltips(boolean enabled) {
        for (int i = 0; i < dealTables.length; i++) {
            dealTables[i].setTooltipsEnabled(enabled);
        }
    }

    public void applyTheme(FontSize theme) {
        for (int i = 0; i < dealTables.length; i++) {
            dealTables[i].applyTheme(theme);
        }
        tabPanel.applyTheme(theme);
    }
}
