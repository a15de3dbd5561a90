/*
 * Shows a modal dialog with a table of every recorded version of one deal. The constructor checks
 * its arguments, lays out a title label, a content panel and a Close button, and seeds each known
 * instrument's column selection from its alternate default indices. Each showDealHistory call asks
 * AllocationCache for the deal's version list and turns every version's legs and hedges into
 * coloured rows through buildLegRow and buildHedgeRow. It then rebuilds the table in the content
 * panel and shows the dialog, which blocks until Close or the window's close box hides it. Column
 * selections and background colour indices can be changed between calls.
 */
package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.lbn.AllocationCache;
import com.elrinor.lbnblotter.lbn.DealRecordHelper;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.panels.BlotterPanel;
import com.elrinor.lbnblotter.panels.ErrorMessage;
import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.widgets.AccentLabel;
import com.elrinor.lbnblotter.widgets.ActionButton;
import com.elrinor.lbnblotter.widgets.ColoredTableRow;
import com.elrinor.lbnblotter.widgets.GridConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import tstuder.java.lib.component.table.ColumnDefinition;
import tstuder.java.lib.component.table.Table;
import tstuder.java.lib.graphics.StringFormatter;
import tstuder.java.lib.graphics.imageformatter.ImageFormatter;
import tstuder.java.lib.graphics.imageformatter.ImageMap;

public final class DealHistoryDialog extends Dialog {
    private Logger logger;
    private Font font;
    private Label historyTitle;
    private Panel contentPanel;
    /**
     * Maps each Instrument to a Vector of Integer column indices into that instrument's row
     * strings. The order of the indices is the order of the table's columns.
     */
    private Map columnSelections;
    /**
     * Background colour indices passed to Deal.lookupBGColor whenever a row is built.
     */
    private int[] bgColIndices;
    /**
     * Receives an error message when history generation fails. It may be null, in which case the
     * failure is only logged.
     */
    private BlotterPanel mailBoxListener;
    private ImageMap imageMap;
    
    public DealHistoryDialog(Frame owner, ImageMap imageMap, int[] bgColIndices, BlotterPanel mailBoxListener) {
        super(owner);
        this.logger = new Logger();
        this.font = new Font("SansSerif", 0, 11);
        if (bgColIndices == null) {
            // bgColIndices and imageMap must be non-null. mailBoxListener may be null.
            throw new IllegalArgumentException("Argument dealBGColIndices can not be null!");
        } else if (imageMap == null) {
            throw new IllegalArgumentException("Argument ImageMap can not be null!");
        } else if (bgColIndices == null) {
            throw new IllegalArgumentException("dealBGColIndices can not be null");
        } else {
            this.mailBoxListener = mailBoxListener;
            this.bgColIndices = bgColIndices;
            this.imageMap = imageMap;
            // The dialog is modal but is not shown here. It is shown only by showDealHistory.
            this.setModal(true);
            this.setResizable(true);
            this.setSize(900, 500);
            this.setFont(this.font);
            this.setBackground(Color.white);
            DealTableUtils.centerDialog(this, owner);
            GridBagLayout layout = new GridBagLayout();
            this.setLayout(layout);
            // Placeholder text, replaced with the deal ID by each showDealHistory call.
            this.historyTitle = new Label("History of Deal No: XXX");
            GridConstraints constraints = new GridConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0);
            this.add(this.historyTitle);
            layout.setConstraints(this.historyTitle, constraints);
            // A BorderLayout panel whose centre is replaced by a fresh table on each
            // showDealHistory call.
            this.contentPanel = new Panel(new BorderLayout());
            constraints = new GridConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(5, 10, 0, 5), 0, 0);
            this.add(this.contentPanel);
            layout.setConstraints(this.contentPanel, constraints);
            AccentLabel accentLabel;
            (accentLabel = new AccentLabel(1)).setForeground(new Color(0, 1, 156));
            constraints = new GridConstraints(0, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 5, 5, 5), 0, 0);
            this.add(accentLabel);
            layout.setConstraints(accentLabel, constraints);
            Panel buttonPanel;
            (buttonPanel = new Panel()).setLayout(new FlowLayout(2, 0, 0));
            buttonPanel.add(new Label());
            ActionButton closeButton;
            (closeButton = new ActionButton("Close")).setPreferredSize(new Dimension(85, 22));
            closeButton.setBackground(ActionButton.BUTTON_COLOR);
            buttonPanel.add(closeButton);
            GridConstraints panelConstraints = new GridConstraints(0, 3, 1, 1, 1.0D, 0.0D, 13, 2, new Insets(5, 7, 9, 7), 0, 0);
            this.add(buttonPanel);
            layout.setConstraints(buttonPanel, panelConstraints);
            DealHistoryDialog dialog = this;
            closeButton.addActionListener(new ActionListener() {
               
                @Override
				public final void actionPerformed(ActionEvent event) {
                    // Hiding the modal dialog ends the blocking setVisible(true) inside
                    // showDealHistory.
                    dialog.setVisible(false);
                }
            });
            this.addWindowListener(new WindowListener() {
                
                @Override
				public final void windowActivated(WindowEvent event) {
                }
                
                @Override
				public final void windowClosed(WindowEvent event) {
                }
                
                @Override
				public final void windowDeactivated(WindowEvent event) {
                }
                
                @Override
				public final void windowDeiconified(WindowEvent event) {
                }
                
                @Override
				public final void windowIconified(WindowEvent event) {
                }
                
                @Override
				public final void windowOpened(WindowEvent event) {
                }
                
                @Override
				public final void windowClosing(WindowEvent event) {
                    // Closing the window only hides it, so the same dialog object can be shown
                    // again for another deal.
                    dialog.setVisible(false);
                }
            });
            this.columnSelections = new HashMap();

            // Each instrument in Instrument.ALL starts with its own Vector of alternate default
            // indices, boxed as Integer, so showDealHistory finds a selection for any of them.
            for(int i = 0; i < Instrument.ALL.length; ++i) {
                Instrument instrument = Instrument.ALL[i];
                Vector selection = new Vector();

                for(int j = 0; j < instrument.getAltDefaultIndices().length; ++j) {
                    selection.addElement(new Integer(instrument.getAltDefaultIndices()[j]));
                }

                this.columnSelections.put(instrument, selection);
            }

        }
    }

    /**
     * Each cell takes the value at the selected column index, so every index in columns must be
     * within the range of the array returned by getRowStrings.
     */
    private ColoredTableRow buildLegRow(Vector columns, Instrument instrument, int rowIndex, int legIndex, Deal deal) {
        String[] cells = new String[columns.size()];
        String[] values = instrument.getRowStrings(legIndex, deal);

        for(int i = 0; i < columns.size(); ++i) {
            cells[i] = values[((Integer)columns.elementAt(i)).intValue()];
        }

        // The cell background comes from rowIndex parity, so every row of one history entry shares
        // a colour. The parity-0 and parity-1 colours are also passed to the row.
        return new ColoredTableRow(cells, deal.lookupBGColor(this.bgColIndices, rowIndex % 2), deal.lookupBGColor(this.bgColIndices, 0), deal.lookupBGColor(this.bgColIndices, 1));
    }

    /**
     * Works like buildLegRow but reads the hedge's row strings. Every selected index must
     * therefore be within the array returned by getHedgeRowStrings.
     */
    private ColoredTableRow buildHedgeRow(Vector columns, Instrument instrument, int rowIndex, int hedgeIndex, Deal deal) {
        String[] cells = new String[columns.size()];
        String[] values = instrument.getHedgeRowStrings(hedgeIndex, deal);

        for(int i = 0; i < columns.size(); ++i) {
            cells[i] = values[((Integer)columns.elementAt(i)).intValue()];
        }

        return new ColoredTableRow(cells, deal.lookupBGColor(this.bgColIndices, rowIndex % 2), deal.lookupBGColor(this.bgColIndices, 0), deal.lookupBGColor(this.bgColIndices, 1));
    }

    /**
     * Rebuilds and shows the history table for the deal, blocking until the dialog is hidden. The
     * deal must be non-null, and its instrument must have a column selection. Each call replaces
     * the previous table.
     */
    public final void showDealHistory(DealRecordHelper helper, Deal deal) {
        if (deal == null) {
            throw new IllegalArgumentException("Argument deal can not be null!");
        } else {
            // The window title and header label are updated before the history is built, so they
            // change even when generation fails.
            this.setTitle("History of Deal No: " + deal.getDealID());
            this.historyTitle.setText("History of Deal No: " + deal.getDealID());

            List history;
            try {
                history = AllocationCache.buildDeals(helper, deal);
            } catch (Exception e) {
                this.logger.error("Exception occured at DealHistoryFactory for deal with gtmsId: " + deal.getGtmsID(), e);
                ErrorMessage message = new ErrorMessage(2, "Deal history generation failed: " + e.getMessage());
                // On failure, the dialog is not shown. The error goes to mailBoxListener when one
                // is set; a failure inside showMessage is also only logged.
                if (this.mailBoxListener == null) {
                    return;
                }

                try {
                    this.mailBoxListener.showMessage(message);
                } catch (Exception e1) {
                    this.logger.error("Exception occured at MailBoxEventListener!", e1);
                    return;
                }

                return;
            }

            Instrument instrument = deal.getInstrument();
            Vector columns;
            // An empty column selection shows the dialog with a cleared content panel and no
            // table.
            if ((columns = (Vector)this.columnSelections.get(instrument)).size() == 0) {
                this.contentPanel.removeAll();
                this.contentPanel.validate();
                this.setVisible(true);
            } else {
                Vector rows = new Vector();
                // The first history entry gets rowIndex size-1 and the last gets 0. Since each
                // entry's rows are put in front of the rows already collected, the last entry ends
                // up at the top. For example, with three entries d0, d1 and d2, the table shows
                // the d2 block (rowIndex 0), then d1 (1), then d0 (2), and the background
                // alternates by block.
                int rowIndex = history.size() - 1;

                int index;
                Deal historyDeal;
                ColoredTableRow hedgeRow;
                for(index = 0; index < history.size(); ++index) {
                    historyDeal = (Deal)history.get(index);

                    // This loop covers only hedges whose getLeg() is null. Walking backwards and
                    // inserting at index 0 leaves them in ascending index order at the end of this
                    // entry's block.
                    for(int hedgeIndex = historyDeal.getHedgeCount() - 1; hedgeIndex >= 0; --hedgeIndex) {
                        if (historyDeal.getHedge(hedgeIndex).getLeg() == null) {
                            hedgeRow = this.buildHedgeRow(columns, instrument, rowIndex, hedgeIndex, historyDeal);
                            // A row is compared with the matching row of the highlight reference
                            // deal only when that reference has a hedge at the same index. A
                            // shorter reference leaves the row unhighlighted.
                            if (historyDeal.getHighlightRefDeal() != null && hedgeIndex < historyDeal.getHighlightRefDeal().getHedgeCount()) {
                                hedgeRow.highlightDifferencesWith(this.buildHedgeRow(columns, instrument, rowIndex, hedgeIndex, historyDeal.getHighlightRefDeal()));
                            }

                            rows.insertElementAt(hedgeRow, 0);
                        }
                    }

                    // For each leg, walking backwards, the row for the leg's fxo hedge is inserted
                    // first and the leg row second. The block therefore reads leg 0, its fxo
                    // hedge, leg 1, its hedge, and so on, followed by the hedges without a leg.
                    for(int legIndex = historyDeal.getLegCount() - 1; legIndex >= 0; --legIndex) {
                        int fxoHedgeIndex = historyDeal.getLeg(legIndex).getFxoHedgeIndex();
                        ColoredTableRow row;
                        // A negative fxo hedge index means this leg adds no hedge row.
                        if (fxoHedgeIndex >= 0) {
                            row = this.buildHedgeRow(columns, instrument, rowIndex, fxoHedgeIndex, historyDeal);
                            if (historyDeal.getHighlightRefDeal() != null && fxoHedgeIndex < historyDeal.getHighlightRefDeal().getHedgeCount()) {
                                row.highlightDifferencesWith(this.buildHedgeRow(columns, instrument, rowIndex, fxoHedgeIndex, historyDeal.getHighlightRefDeal()));
                            }

                            rows.insertElementAt(row, 0);
                        }

                        row = this.buildLegRow(columns, instrument, rowIndex, legIndex, historyDeal);
                        // The leg row is highlighted against the reference deal only when that
                        // reference has a leg at this index.
                        if (historyDeal.getHighlightRefDeal() != null && legIndex < historyDeal.getHighlightRefDeal().getLegCount()) {
                            row.highlightDifferencesWith(this.buildLegRow(columns, instrument, rowIndex, legIndex, historyDeal.getHighlightRefDeal()));
                        }

                        rows.insertElementAt(row, 0);
                    }

                    // Moving to the next history entry flips the row parity used for background
                    // colours.
                    --rowIndex;
                }

                Vector columnDefinitions = new Vector();

                // One table column per selected index, taking its title and pixel width from the
                // instrument at that same index.
                for(index = 0; index < columns.size(); ++index) {
                    int columnIndex;
                    ColumnDefinition definition;
                    // Cells of the status column are rendered with an ImageFormatter over the
                    // dialog's image map. Other columns use a plain StringFormatter.
                    if ((columnIndex = ((Integer)columns.elementAt(index)).intValue()) == instrument.getStatusColumn()) {
                        ImageFormatter formatter = new ImageFormatter(this.imageMap, 4, 4);
                        definition = new ColumnDefinition(instrument.getColumnTitles()[columnIndex], 0, new StringFormatter(), formatter);
                    } else if (columnIndex == -1) {
                        ImageFormatter formatter = new ImageFormatter(this.imageMap, 4, 4);
                        definition = new ColumnDefinition(instrument.getColumnTitles()[columnIndex], 0, new StringFormatter(), formatter);
                    } else {
                        definition = new ColumnDefinition(instrument.getColumnTitles()[columnIndex], 0, new StringFormatter(), new StringFormatter());
                    }

                    definition.setWidthInPixels(instrument.getColumnWidths()[columnIndex]);
                    columnDefinitions.addElement(definition);
                }

                Table table;
                (table = new Table(columnDefinitions, rows)).setSelectionMode(1);
                table.setFont(this.font);
                table.getTitlebar().setAdjustToFit(false);
                table.getTitlebar().setMinimumColumnWidth(20);
                table.getTitlebar().setBackground(AppConstants.HEADER_BACKGROUND);
                table.getTitlebar().setCanSort(false);
                // The old table is removed before the new one is added, so only one table is ever
                // in the panel. validate() lays out the new table before the dialog is shown.
                this.contentPanel.removeAll();
                this.contentPanel.add(table, "Center");
                this.contentPanel.validate();
                this.setVisible(true);
            }
        }
    }

    public final Vector getColumnSelections(Instrument instrument) {
        Vector selection;
        if ((selection = (Vector)this.columnSelections.get(instrument)) == null) {
            // The error message names the instrument by display name when its symbol contains
            // ".REUTERS", and by symbol otherwise.
            if (instrument.getSymbol().contains(".REUTERS")) {
                throw new IllegalStateException("Assertion failed. Column Selections not found for instrument!!! > " + instrument.getDisplayName());
            } else {
                throw new IllegalStateException("Assertion failed. Column Selections not found for instrument!!! > " + instrument.getSymbol());
            }
        } else {
            return selection;
        }
    }

    /**
     * The Vector is stored as given and read by later showDealHistory calls. It must hold Integer
     * indices that are valid for both the instrument's row strings and its column titles and
     * widths.
     */
    public final void setColumnSelections(Instrument instrument, Vector selection) {
        this.columnSelections.put(instrument, selection);
    }

    /**
     * Takes effect from the next showDealHistory call, because colours are looked up only while
     * rows are built.
     */
    public final void setBgColIndices(int[] bgColIndices) {
        this.bgColIndices = bgColIndices;
    }
}
