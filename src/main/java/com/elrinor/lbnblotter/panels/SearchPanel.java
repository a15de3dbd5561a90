package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.lbn.LbnBankBlotterConnection;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealBatchListener;
import com.elrinor.lbnblotter.models.DealBlotterView;
import com.elrinor.lbnblotter.models.DealLookup;
import com.elrinor.lbnblotter.models.DealStatus2;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.widgets.ActionButton;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * Searches past deals of an instrument by their date range (yyyyMMdd, both days included) and
 * shows the deals found a page at a time, on the instrument's tab: the search finds the deals' gid
 * IDs on the reports resource, then the deals of each page are loaded.
 */
public final class SearchPanel extends BasePanel implements DealBatchListener, ActionListener {

    private DealLookup dealLookup = null;
    private BlotterPanel errorHandler;
    private int resultsPerPage = 200;
    private boolean fdcVisible = true;

    private Choice instrumentChoice;
    private TextField fromField;
    private TextField toField;
    private ActionButton searchButton;
    private ActionButton previousButton;
    private ActionButton nextButton;
    private Label pageLabel;

    private Instrument instrument; // of the current results
    private String[] results = new String[0]; // gid IDs found
    private int page = 0;

    private Object lock = new Object(); // guards the results and the page

    @Override
    protected final String getTitle() {
        return "Search";
    }

    public SearchPanel(ImageMap imageMap, int[] dealBGColIndices, boolean tooltips, String resultsPerPage, BlotterPanel errorHandler,
            DealBlotterView dealBlotterView) {
        super(null);
        if (dealBGColIndices == null) throw new IllegalArgumentException("dealBGColIndices can not be null");
        this.errorHandler = errorHandler;
        try {
            if (resultsPerPage != null && Integer.parseInt(resultsPerPage.trim()) > 0) {
                this.resultsPerPage = Integer.parseInt(resultsPerPage.trim());
            }
        } catch (NumberFormatException e) {
            logger.warn("Parameter search.resultsPerPage can not be parsed as integer, using default>" + this.resultsPerPage);
        }
        createTables(Instrument.ALL, DealStatus2.SEARCH_PAGE, imageMap, tooltips, dealBGColIndices, null, null, true, null, errorHandler,
                dealBlotterView);

        Panel searchBar = new Panel(new FlowLayout(FlowLayout.LEFT, 3, 2));
        instrumentChoice = new Choice();
        for (int i = 0; i < Instrument.ALL.length; i++) {
            instrumentChoice.add(Instrument.ALL[i].getName());
        }
        String today = DealTableUtils.currentTimestamp("GMT", "yyyyMMdd");
        fromField = new TextField(today, 8);
        toField = new TextField(today, 8);
        searchButton = addButton(searchBar, "Search", "SEARCH");
        searchBar.add(new Label("Instrument:"), 0);
        searchBar.add(instrumentChoice, 1);
        searchBar.add(new Label("From (yyyyMMdd):"), 2);
        searchBar.add(fromField, 3);
        searchBar.add(new Label("To:"), 4);
        searchBar.add(toField, 5);

        Panel pageBar = new Panel(new FlowLayout(FlowLayout.RIGHT, 3, 2));
        pageLabel = new Label("No results", Label.RIGHT);
        pageBar.add(pageLabel);
        previousButton = addButton(pageBar, "<< Previous", "PREVIOUS");
        nextButton = addButton(pageBar, "Next >>", "NEXT");
        updatePaging();

        setLayout(new BorderLayout());
        add(searchBar, BorderLayout.NORTH);
        add(tabPanel, BorderLayout.CENTER);
        add(pageBar, BorderLayout.SOUTH);
    }

    private ActionButton addButton(Panel bar, String label, String command) {
        ActionButton button = new ActionButton(label);
        button.setPreferredSize(new Dimension(90, 20));
        button.setActionCommand(command);
        button.addActionListener(this);
        bar.add(button);
        return button;
    }

    @Override
    public final void setConnection(LbnBankBlotterConnection connection) {
        super.setConnection(connection);
        setDealLookup(connection);
    }

    /** Where the search finds deals and loads them. */
    public final void setDealLookup(DealLookup dealLookup) {
        this.dealLookup = dealLookup;
    }

    /** Whether the search also finds electronic (FDC) trades. */
    public final void setFdcVisible(boolean fdcVisible) {
        this.fdcVisible = fdcVisible;
    }

    public final void clearResults() {
        synchronized (lock) {
            results = new String[0];
            page = 0;
            clearDeals();
            updatePaging();
        }
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if ("SEARCH".equals(e.getActionCommand())) {
            final Instrument searched = Instrument.forName(instrumentChoice.getSelectedItem());
            final String from = fromField.getText().trim();
            final String to = toField.getText().trim();
            if (!isDate(from) || !isDate(to) || from.compareTo(to) > 0) {
                errorHandler.showMessage(new ErrorMessage(2, "Search dates must be yyyyMMdd, the first not after the second: '" + from + "' - '"
                        + to + "'"));
                return;
            }
            searchButton.setEnabled(false);
            // the search waits for the server, so it runs off the event thread
            Thread searchThread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        search(searched, from, to);
                    } finally {
                        searchButton.setEnabled(true);
                    }
                }
            });
            searchThread.setName("DealSearch");
            searchThread.start();
        } else if ("PREVIOUS".equals(e.getActionCommand())) {
            loadPage(page - 1);
        } else if ("NEXT".equals(e.getActionCommand())) {
            loadPage(page + 1);
        }
    }

    private static boolean isDate(String s) {
        return s.length() == 8 && s.matches("[0-9]{8}");
    }

    private void search(Instrument searched, String from, String to) {
        if (dealLookup == null) {
            logger.error("A search triggered when there is no connection yet!");
            return;
        }
        logger.info("Searching " + searched.getName() + " deals from " + from + " to " + to);
        // every version is found (the highlight compares against the earlier ones); hidden
        // electronic trades are left out as the deals load, as the trays leave them out
        String[] found = dealLookup.lookupValues(searched, from, to, true);
        if (found == null) {
            // the failure was reported to the mail box
            return;
        }
        synchronized (lock) {
            instrument = searched;
            results = found;
        }
        errorHandler.showMessage(new ErrorMessage(1, "Search found " + found.length + " " + searched.getDisplayName() + " deals from " + from
                + " to " + to));
        tabPanel.selectTab(searched.getName());
        loadPage(0);
    }

    /** Shows the deals of the page of the results. */
    private void loadPage(int newPage) {
        String[] ids;
        synchronized (lock) {
            int first = newPage * resultsPerPage;
            if (newPage < 0 || (first >= results.length && newPage > 0)) {
                return;
            }
            page = newPage;
            clearDeals();
            updatePaging();
            ids = new String[Math.min(resultsPerPage, results.length - first)];
            System.arraycopy(results, first, ids, 0, ids.length);
        }
        if (ids.length > 0) {
            dealLookup.loadValues(instrument, ids, this);
        }
    }

    private void updatePaging() {
        int pages = (results.length + resultsPerPage - 1) / resultsPerPage;
        pageLabel.setText(results.length == 0 ? "No results" : "Page " + (page + 1) + " of " + pages + " (" + results.length + " deals)");
        previousButton.setEnabled(page > 0);
        nextButton.setEnabled(page + 1 < pages);
        validate();
    }

    /** The deals of the page were loaded. */
    @Override
    public final void dealsLoaded(Deal[] deals) {
        for (int i = 0; i < deals.length; i++) {
            if (fdcVisible || !deals[i].isFDC()) {
                addDeal(deals[i]);
            }
        }
    }
}
