package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.dialog.TicketViewDialog;
import com.elrinor.lbnblotter.dialog.FilterDialog;
import com.elrinor.lbnblotter.lbn.LbnConstants;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealBlotterView;
import com.elrinor.lbnblotter.models.DealCursor;
import com.elrinor.lbnblotter.models.DealStatus2;
import com.elrinor.lbnblotter.models.FontSize;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.ClipboardService;
import com.elrinor.lbnblotter.util.Allocation;
import com.elrinor.lbnblotter.util.ColumnLayoutBuilder;
import com.elrinor.lbnblotter.widgets.Tooltip;
import com.elrinor.lbnblotter.widgets.ColoredTableRow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import tstuder.java.lib.component.table.ClickItemEvent;
import tstuder.java.lib.component.table.ColumnDefinition;
import tstuder.java.lib.component.table.ColumnSortEvent;
import tstuder.java.lib.component.table.ColumnSortListener;
import tstuder.java.lib.component.table.Table;
import tstuder.java.lib.component.table.TableRow;
import tstuder.java.lib.component.table.Titlebar;
import tstuder.java.lib.graphics.BorderDouble;
import tstuder.java.lib.graphics.BorderSingle;
import tstuder.java.lib.graphics.StringFormatter;
import tstuder.java.lib.graphics.imageformatter.ImageFormatter;
import tstuder.java.lib.graphics.imageformatter.ImageMap;

/**
 * The deal table showing the deals of one instrument.
 */
public final class DealTablePanel extends Panel implements MouseListener, MouseMotionListener, ColumnSortListener {

    private Logger logger = new Logger();

    private Instrument instrument; // each table only handles deals of one Instrument at a time

    private DealStatus2 trayType; // this gets set upon table creation

    private Vector columnIndices; // Integer column indices of the instrument

    private Hashtable columnWidthOverrides = new Hashtable();

    private int statusColumn;

    private int defaultSortColumn;

    private int iconColumn = -1; // the column index of the optional icon column
                                 // (-1 means no icon column)
    private int allocationColumn = -1; // allocation column index (-1 means none)

    private int[] backgroundColourColumns;

    private Font defaultFont = new Font("SansSerif", Font.PLAIN, 11);

    private Font tableFont = defaultFont;

    private Table table;

    private Vector columnDefinitions = new Vector();

    private Vector rows = new Vector();

    private Vector deals = new Vector();

    private ImageMap imageMap;

    private boolean showComments;

    private DealStorageListener dealStorageListener;

    private Tooltip tooltip;

    private PopupMenu popupMenu;

    private MenuItem openTicketMenuItem;

    private MenuItem reviewMenuItem;

    private MenuItem showHistoryMenuItem;

    private MenuItem copyMenuItem;

    private MenuItem viewAllocationsMenuItem;

    private MenuItem filterMenuItem;

    private MenuItem clearFilterMenuItem;

    private DealPanelListener selectionListener;

    private Object lock = new Object(); // this lock is used to synchronize sensitive view modifications

    private boolean filterActive = false; // indicates that some filtering is on

    private String[] autoFilterValues = null;

    private String[] manualFilterValues = null;

    private String filterSummary = null;

    private int filterColumn = -1;

    private BlotterPanel mailBoxListener = null; // pointer to blotter's mail box listener, can be null

    private DealBlotterView dealRepresenterListener = null; // passes instructions to the deal representer, can be null

    private boolean tooltipsEnabled = false;

    /**
     * Set when a property change at the Titlebar indicates that column widths were modified. It is
     * handled on the next mouse release on the Titlebar.
     */
    private boolean columnWidthsChanged = false;

    private int[] selectedRowIndices = new int[0]; // caches selected row indices

    private Deal lastSelectedDeal = null;

    /**
     * Creates a deal table for the specified instrument.
     * 
     * @param instrument1
     *        the Instrument this table will display deals for
     * @param trayType2
     *        the tray type of this table
     * @param imageMap1
     *        the image map to use for shown icons in the status and icon columns.
     * @param tooltipsEnabled1
     *        true if icon tooltips are shown.
     * @param inBackgroundColourColumns
     *        the colour columns for background colouring.
     * @param dealStorageListener1
     *        notified when the deal count changes.
     * @param showComments1
     *        true if the confirmed comment of a deal is shown as a tooltip.
     * @param openTicketMenuItem2
     * @param showHistory
     *        true if the 'Show History' menu item is offered.
     * @param reviewMenuItem2
     * @param menu
     * @param selectionListener1
     * @param mailBoxListener1
     *        if null, no filter menu items are offered.
     * @param inDealRepresenterListener
     */
    public DealTablePanel(Instrument instrument1, DealStatus2 trayType2, ImageMap imageMap1, boolean tooltipsEnabled1, int[] inBackgroundColourColumns,
            DealStorageListener dealStorageListener1, boolean showComments1, MenuItem openTicketMenuItem2, boolean showHistory, MenuItem reviewMenuItem2,
            PopupMenu menu, DealPanelListener selectionListener1, BlotterPanel mailBoxListener1, DealBlotterView inDealRepresenterListener) {
        super();

        // Validate and store arguments
        if (instrument1 == null) {
            throw new IllegalArgumentException("Argument Instrument can not be null!");
        }

        if (trayType2 == null) {
            throw new IllegalArgumentException("Argument TrayType can not be null!");
        }

        if (imageMap1 == null) {
            throw new IllegalArgumentException("Argument ImageMap can not be null!");
        }

        if (inBackgroundColourColumns == null) {
            throw new IllegalArgumentException("dealBGColIndices can not be null");
        }

        instrument = instrument1;

        trayType = trayType2;

        imageMap = imageMap1;

        backgroundColourColumns = inBackgroundColourColumns;

        dealStorageListener = dealStorageListener1;

        showComments = showComments1;

        // create popup menu if it has not been set
        popupMenu = null;

        openTicketMenuItem = openTicketMenuItem2;

        reviewMenuItem = reviewMenuItem2;

        tooltipsEnabled = tooltipsEnabled1;

        selectionListener = selectionListener1;

        mailBoxListener = mailBoxListener1;

        dealRepresenterListener = inDealRepresenterListener;

        if (popupMenu == null) {
            // The menu is pruned every time it opens, so the 'View allocations' entry shows up
            // only for a selected allocation deal.
            popupMenu = new PopupMenu("PopUp") {
                public final void show(Component origin, int x, int y) {
                    updatePopupMenu();
                    super.show(origin, x, y);
                }
            };
            popupMenu.setFont(new Font("SansSerif", Font.PLAIN, 11));
        }

        // Add the 'Copy to clipboard' and 'Filter' options to this popup menu
        copyMenuItem = new MenuItem("Copy to clipboard");
        copyMenuItem.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent e) {

                logger.info("Copying " + rows.size() + " rows to clipboard");

                // tab between columns, newline between rows
                String tabChar = "\t";

                String carriageReturn = "\r\n";

                StringBuffer sb = new StringBuffer();
                synchronized (lock) {
                    // put column labels first into the sb and tab separate them
                    for (int i = 0; i < columnIndices.size(); i++) {
                        // The header row uses instrument titles looked up through columnIndices,
                        // so it follows the current display order, the same order as the cells of
                        // each row.
                        int colIndex = ((Integer) columnIndices.elementAt(i)).intValue();
                        sb.append(instrument.getColumnTitles()[colIndex]);
                        sb.append(tabChar);
                    }
                    sb.append(carriageReturn);

                    // copy rows
                    for (int i = 0; i < rows.size(); i++) {
                        TableRow nextRow = (TableRow) rows.elementAt(i);
                        for (int s = 0; s < nextRow.getStrings().length; s++) {
                            // Blank cells are written as a single space and status icon keys as
                            // their text, so every row of the copied text has the same number of
                            // tab-separated fields.
                            String nextString = (String) nextRow.getStrings()[s];

                            // determine what can be put into the buffer
                            if (nextString == null || nextString.length() == 0) {
                                nextString = " ";
                            }
                            else {
                                String tmp = (String) Deal.iconStatusTexts.get(nextString);
                                if (tmp != null) {
                                    nextString = tmp;
                                }
                            }
                            // append the string
                            sb.append(nextString);
                            // and the tab character
                            sb.append(tabChar);
                        } // end for s
                        sb.append(carriageReturn); // end of line
                    } // end for i
                } // end synchronized
                ClipboardService.getInstance().setText(sb.toString()); // copy it into system clipboard
            }// end action performed
        }); // end action listener for 'copyMenuItem'

        // Add filter menu item only if mailbox event listener (blotter panel) is given
        if (mailBoxListener == null) {
            filterMenuItem = null;
            clearFilterMenuItem = null;
        }
        else {
            filterMenuItem = new MenuItem("Filter...");
            filterMenuItem.addActionListener(new ActionListener() {

                public final void actionPerformed(ActionEvent e) {

                    // The filter is built on the column whose header opened the popup; a negative
                    // index means no column was identified.
                    int colIndex = table.getPopepUpColumnIndex();
                    logger.info("setFilterWithSelectedCell context menu command invoked with col Index : " + colIndex);
                    // validate column index generated from the clicked columnHeader
                    if (colIndex < 0) {
                        logger.info("No table columns selected (selIndex:" + colIndex + "), cancelling setFilterWithSelectedCell command");
                        return;
                    }

                    // lets clear if the filter already exists
                    clearFilter();

                    // determine title of this column
                    String columnName = ((ColumnDefinition) columnDefinitions.elementAt(colIndex)).getTitle();

                    // find all unique strings in this column
                    Hashtable uniqueStrings = new Hashtable();
                    synchronized (lock) {
                        for (int i = 0; i < rows.size(); i++) {
                            TableRow nextRow = (TableRow) rows.elementAt(i);
                            String nextString = (String) nextRow.getStrings()[colIndex];
                            // if column type is status, just put the status not state
                            if (Deal.iconStatusTexts.containsKey(nextString)) {
                                nextString = ((String) Deal.iconStatusTexts.get(nextString)).toString();
                            }
                            // trim string to remove whitespaces on head and tail
                            nextString = nextString.trim();
                            // Values are trimmed, blanks are skipped and each value is listed
                            // once; status cells are listed by their text instead of the icon key.
                            if (nextString.length() > 0 && !uniqueStrings.containsKey(nextString)) {
                                uniqueStrings.put(nextString, Boolean.TRUE);
                                logger.info("Found unique filter value : '" + nextString + "'");
                            }
                        }
                    }

                    // Write the values into an array of strings
                    Vector values = new Vector();
                    Enumeration keys = uniqueStrings.keys();
                    while (keys.hasMoreElements()) {
                        values.addElement(keys.nextElement());
                    }
                    String[] temp = new String[values.size()];
                    for (int i = 0; i < values.size(); i++) {
                        temp[i] = values.elementAt(i).toString();
                    }

                    // Obtain parent frame of this panel
                    Frame frame = DealTableUtils.getFrame(DealTablePanel.this);
                    // sanity check to ensure frame can be found
                    if (frame == null) {
                        logger.error("Internal error! panel's frame can not be null!!!");
                        return;
                    }
                    // clear auto and manual filter values since filtering will
                    // start on a new column
                    if (filterColumn != colIndex) {
                        autoFilterValues = null;
                        manualFilterValues = null;
                        filterSummary = null;
                    }
                    // store column index currently tried to filter on
                    filterColumn = colIndex;
                    Allocation.sort(temp);
                    FilterDialog dlg = new FilterDialog(frame, columnName, temp, autoFilterValues, filterSummary);
                    if (dlg.isAccepted() == false) {
                        logger.info("FilterSetupDialog cancelled, cancelling setFilterWithSelectedCell command");
                        return;
                    }

                    // get the filter values from the dialog object
                    autoFilterValues = dlg.getSelectedItems();
                    manualFilterValues = dlg.getTypedValues();
                    filterSummary = dlg.getFilterText();

                    if (Logger.isDebugEnabled()) {
                        StringBuffer buf = new StringBuffer("Using auto filter values: '");
                        for (int i = 0; i < autoFilterValues.length; i++) {
                            buf.append(autoFilterValues[i]);
                            if (i < autoFilterValues.length - 1) {
                                buf.append(";");
                            }
                        }
                        buf.append("', manual filter values: '");
                        for (int i = 0; i < manualFilterValues.length; i++) {
                            buf.append(manualFilterValues[i]);
                            if (i < manualFilterValues.length - 1) {
                                buf.append(";");
                            }
                        }
                        buf.append("'");
                        logger.info(buf.toString());
                    }

                    // set the deals to be visible=false if they do not match the specified filter
                    int nDealsHidden = 0;
                    synchronized (lock) {
                        for (int i = 0; i < deals.size(); i++) {
                            Deal nextDeal = (Deal) deals.elementAt(i);
                            if (!matchesFilter(nextDeal)) {
                                nextDeal.setVisible(false);
                                logger.info("Deal with gidId=" + nextDeal.getGidID() + ", gtmsId=" + nextDeal.getGtmsID() + " filtered out of display");
                                nDealsHidden++;
                            }
                        }

                        // filterActive must be set before rebuildTableModel so the new table gets
                        // the red double border that marks an active filter.
                        filterActive = true; // mark filtering on now
                        rebuildTableModel(); // for icons setups
                        repopulateRows(false, null); // actual filtering shoot
                        refreshView(); // and view refresh
                    } // end synch(lock)

                    // Fire a blotter event 'deals filtered successfully'
                    StringBuffer buf = new StringBuffer(filterSummary);
                    if (buf.length() > 0) {
                        buf.append("' & '");
                    }
                    for (int i = 0; i < autoFilterValues.length; i++) {
                        buf.append(autoFilterValues[i]);
                        if (i < autoFilterValues.length - 1) {
                            buf.append(";");
                        }
                    }

                    fireMailboxEvent(new ErrorMessage(1, "Deal filtering applied for column '" + columnName + "', filter: '"
                            + buf.toString() + "'. Total of " + nDealsHidden + " deals removed from display"));

                } // end action performed
            }); // end addActionListener

            // this menu item exists only if filter menu item exists
            clearFilterMenuItem = new MenuItem("Clear filter");
            clearFilterMenuItem.addActionListener(new ActionListener() {

                public final void actionPerformed(ActionEvent e) {
                    clearFilter();
                }
            });
        } // end if mailbox listener supplied

        // Show Deal History menu item
        if (showHistory) {
            showHistoryMenuItem = new MenuItem("Show History");
            showHistoryMenuItem.addActionListener(new ActionListener() {

                public final void actionPerformed(ActionEvent e) {
                    logger.info("Show Deal History command invoked");
                    // get the selected deal

                    Deal selectedDeal = getSelectedDeal();
                    if (selectedDeal == null) {
                        logger.info("Cancelling show history command since no deals are selected");
                        return;
                    }

                    if (dealRepresenterListener == null) {
                        logger.error("Internal error! Deal history command invoked with dealRepresenterListener=null");
                        return;
                    }

                    // invoke the deal representer for the specified deal's history
                    try {
                        dealRepresenterListener.refreshDeal(selectedDeal);
                    }
                    catch (Exception ex) {
                        logger.warn("Exception occured at dealRepresenterListener.onShowDealHistory!", ex);
                    }
                }
            });
        }
        else {
            showHistoryMenuItem = null;
        }

        // view allocations menu item
        viewAllocationsMenuItem = new MenuItem("View allocations");
        viewAllocationsMenuItem.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent e) {

                logger.info("Show Allocation View command invoked");

                // get the selected deal and its cursor
                DealCursor dp = getSelectedRow();
                if (dp == null) {
                    logger.info("Cancelling view allocation command since no deals are selected");
                    return;
                }

                if (dealRepresenterListener == null) {
                    logger.error("Internal error! View allocations command invoked with dealRepresenterListener=null");
                    return;
                }

                // invoke the deal representer's place deal command for the specified deal where the
                // starting leg is known for the requested allocation view.
                try {
                    int legIndex;
                    // Deals of the primary instrument always start the allocation view at leg 0;
                    // other deals start at the leg the selected line points to.
                    if (Instrument.PRIMARY_INSTRUMENT.equals(dp.deal.getInstrument())) {
                        legIndex = 0;
                    }
                    else {
                        legIndex = dp.getCount();
                    }
                    dealRepresenterListener.placeDeal(dp.deal, legIndex);
                }
                catch (Exception ex) {
                    logger.warn("Exception occured at dealRepresenterListener.onShowAllocations!", ex);
                }
            }
        });

        // remaining common table initialization and setup
        this.setLayout(new BorderLayout());

        Table.setDefaultBorder(new BorderSingle(AppConstants.BORDER_COLOUR));

        Titlebar.setBorder(new BorderSingle(AppConstants.BORDER_COLOUR));

        // set up the column model and update the model
        setColumnLayout(null, null);

        if (!instrument.getName().contains("REUTERS")) {
            logger.info("Deal table created for instrument=" + instrument.getName());
        }

    } // end constructor()

    public final Vector getColumnIndices() {
        return columnIndices;
    }

    private void refreshView() {
        synchronized (lock) {
            removeAll();
            add(table, BorderLayout.CENTER);
            validate();
        }
    }

    /**
     * Returns this deal table's current column widths in pixels for each column.
     */
    public final int[] getColumnWidths2() {
        synchronized (lock) {
            return table.getColumnWidths();
        }
    }

    /**
     * Sets the column layout of this deal table as specified (layout names) and applies specified
     * overridings
     * 
     * @param columnNamesToShow
     * @param overrideMap
     */
    public final void setColumnLayout(String columnNamesToShow, String overrideMap) {

        // build columns from current instrument
        ColumnLayoutBuilder clb = new ColumnLayoutBuilder();
        // columnIndices maps between Panel display lists and Instrument view lists
        Vector columnIndicesV1 = clb.buildColumns(columnNamesToShow, instrument, true);

        // Widths from the override map are applied within the range 20 to 512 pixels, and 20 is
        // also the title bar's minimum column width.
        clb.applyLayout(overrideMap, columnIndicesV1, columnWidthOverrides, 20, 512);

        // updating the vector of columnIndices, get the columnTitle and redraw the table
        setColumns(columnIndicesV1, true, false);
    }

    /**
     * Stores the on-screen widths of the active columns as width overrides.
     */
    private void storeColumnWidths(boolean keepExistingWidths) {
        int[] newWidths = table.getColumnWidths();
        if (newWidths != null) {
            for (int i = 0; i < newWidths.length; i++) {
                // The widths are matched against the current columnIndices; setColumns
                // calls this before it replaces them.
                Integer nextCol = (Integer) columnIndices.elementAt(i);
                // With keepExistingWidths set, an override that already exists wins
                // over the current on-screen width; otherwise the current width always
                // replaces it.
                if (keepExistingWidths) {
                    if (!columnWidthOverrides.containsKey(nextCol)) {
                        // Stored widths are the on-screen widths less 10 pixels of
                        // column margin, so a 110 pixel column is saved as an override
                        // of 100.
                        columnWidthOverrides.put(nextCol, new Integer(newWidths[i] - 10)); // 10 is for column margins
                    }
                }
                else { // store the width no matter what
                    columnWidthOverrides.put(nextCol, new Integer(newWidths[i] - 10));
                }
            }
        }
    }

    /**
     * Sets the columns of this view to the specified column indices.
     * 
     * @param newColumnIndices
     * @param keepExistingWidths
     * @param clearWidthOverrides
     */
    protected final void setColumns(Vector newColumnIndices, boolean keepExistingWidths, boolean clearWidthOverrides) {
        synchronized (lock) {
            logger.info("Changing column selections and ordering...");

            // store the current column widths of the active columns for possible future widthchanges
            if (clearWidthOverrides) {
                columnWidthOverrides.clear();
            }
            else {
                if (table != null) {
                    storeColumnWidths(keepExistingWidths);
                }
            }

            // assign the new columns but let current column widths be
            columnIndices = newColumnIndices;
            allocationColumn = -1;
            iconColumn = -1;

            // check to see if allocation and icon column is present in this view
            for (int i = 0; i < columnIndices.size(); i++) {
                int colIndex = ((Integer) columnIndices.elementAt(i)).intValue();

                // statusColumn and defaultSortColumn keep their old values when the new layout
                // lacks those columns, unlike iconColumn and allocationColumn, which reset to -1.
                if (colIndex == instrument.getStatusColumn()) {
                    statusColumn = i;
                }

                // A column index of -1 marks the icon column, which has no column of its own in
                // the instrument's column set.
                if (colIndex == -1) {
                    iconColumn = i;
                }

                if (colIndex == instrument.getAllocationColumn()) {
                    allocationColumn = i;
                }

                if (colIndex == instrument.getDefaultSortColumn()) {
                    defaultSortColumn = i;
                }
            } // end for i
            // a layout narrower than the kept sort column sorts by its first column
            if (defaultSortColumn >= columnIndices.size()) {
                defaultSortColumn = 0;
            }

            // reset filtering column
            filterColumn = -1;
            rebuildTableModel();
            repopulateRows(true, null); // refill them with their rows
            refreshView();
            if (!instrument.getName().contains("REUTERS")) {
                logger.warn("Tray columns changed for instrument type: " + instrument.getName());
            }
        }
    }

    /**
     * Sets the background colours of rows according to the given colour settings.
     * 
     * @param backgroundColourColumns2
     */
    public final void setBackgroundColours(int[] backgroundColourColumns2) {
        synchronized (lock) {

            backgroundColourColumns = backgroundColourColumns2;

            // rebuild the model straight from the current columns and colours
            rebuildTableModel();
            // and load it with current deals
            repopulateRows(true, null);
            // making up the view
            refreshView();
            logger.warn("Deal table colours changed.");
        }
    }

    /**
     * Sets whether this table's deal table tooltips are enabled or disabled.
     */
    public final void setTooltipsEnabled(boolean enabled) {
        tooltipsEnabled = enabled;
    }

    /**
     * Returns the deal at the currently selected row if any.
     */
    public final Deal getSelectedDeal() {
        DealCursor dp = getSelectedRow();
        if (dp == null) {
            return null;
        }
        else {
            return dp.deal;
        }
    }

    private DealCursor getSelectedRow() {
        synchronized (lock) {
            // return null if the table has no row selected
            int selectedRow = table.getSelectedIndex();
            if (selectedRow < 0) {
                return null;
            }

            // get deal cursor information pointing to selected deal
            DealCursor dp = DealTableUtils.cursorAt(deals, selectedRow);
            // sanity check to inform if deal table's row index system mismatches
            // with internal deal list
            if (dp.deal == null) {
                logger.error("Assertion ERROR!, the table row index does not match internal deal list!");
                return null;
            }
            return dp;
        }
    }

    /** Fires a deal selection changed event */
    private void fireSelectionChanged(Deal deal) {
        if (selectionListener == null) {
            return;
        }

        // the same deal is not reported twice in a row
        if (deal == lastSelectedDeal) {
            return;
        }

        try {
            selectionListener.onDealSelected(deal);
        }
        catch (Exception e) {
            logger.warn("Unexpected exception occured at selection listener", e);
        }
        lastSelectedDeal = deal;
    } // end fireSelectionChanged

    private void updateRowHighlights() {
        int selectedRow = table.getSelectedIndex();

        // detect no selected rows, and abort if there is none
        if (selectedRow < 0) {
            fireSelectionChanged((Deal) null); // null deal to indicate selection is cleared
            return;
        }

        // iterate over the deals to find the selected row index
        int currentRow = 0;
        for (int d = 0; d < deals.size(); d++) {
            // get the next deal, then skip it if not visible after filtering
            Deal nextDeal = (Deal) deals.elementAt(d);
            if (!nextDeal.isVisible()) {
                continue;
            }

            ColoredTableRow nextRow = (ColoredTableRow) rows.elementAt(currentRow);
            // check if the point occurs in the current deal
            if (selectedRow >= currentRow && selectedRow < currentRow + nextDeal.getLineCount()) {
                // highlight this row if it is not highlighted already
                if (!nextRow.isHighlighted()) {
                    fireSelectionChanged(nextDeal);
                    // highlight the following rows of the deal also
                    nextRow.setHighlighted(true);
                    for (int i = 1; i < nextDeal.getLineCount(); i++) {
                        ((ColoredTableRow) rows.elementAt(currentRow + i)).setHighlighted(true);
                    }
                    table.rowsUpdated(currentRow, nextDeal.getLineCount());
                }
            }
            else if (nextRow.isHighlighted()) {
                nextRow.setHighlighted(false);
                for (int i = 1; i < nextDeal.getLineCount(); i++) {
                    ((ColoredTableRow) rows.elementAt(currentRow + i)).setHighlighted(false);
                }
                table.rowsUpdated(currentRow, nextDeal.getLineCount());
            }

            // update currentRow pointer and so search continues to next deal
            currentRow += nextDeal.getLineCount();
        }
    } // end updateRowHighlights

    private void notifySelectedDeals() {

        // collects all rows of the deals that fall into the currently selected line indexes
        int[] selIndices = table.getSelectedIndexes();
        Set targetIndices = new LinkedHashSet();
        for (int i = 0; i < selIndices.length; i++) {
            List nextRows = getRowsAtLine(selIndices[i]);
            // a selected line may not belong to any deal
            if (nextRows != null) {
                targetIndices.addAll(nextRows);
            }
        }

        List targetRows = new ArrayList();
        targetRows.addAll(targetIndices);
        // highlight or remove highlight on each row and track the changed range
        int lowRowIndex = rows.size() - 1;
        int highRowIndex = 0;
        boolean rowsHighlighted = false;
        for (int i = 0; i < rows.size(); i++) {
            ColoredTableRow nextRow = (ColoredTableRow) rows.get(i);
            boolean isHighlightTarget = targetRows.contains(nextRow);

            if (isHighlightTarget && !nextRow.isHighlighted()) {
                rowsHighlighted = true;
                nextRow.setHighlighted(true);
                if (i < lowRowIndex) {
                    lowRowIndex = i;
                }
                if (i > highRowIndex) {
                    highRowIndex = i;
                }
            }
            else if (!isHighlightTarget && nextRow.isHighlighted()) {
                rowsHighlighted = true;
                nextRow.setHighlighted(false);
                if (i < lowRowIndex) {
                    lowRowIndex = i;
                }
                if (i > highRowIndex) {
                    highRowIndex = i;
                }
            }
        } // end for i rows

        if (rowsHighlighted && lowRowIndex <= highRowIndex) {
            table.rowsUpdated(lowRowIndex, highRowIndex - lowRowIndex + 1);
        }

        List deals = getSelectedDeals();
        if (Logger.isDebugEnabled()) {
            logger.info(deals.size() + " deals are selected.");
        }
        // and notify listener
        if (selectionListener == null) {
            return;
        }
        try {
            selectionListener.onDealsSelected(deals);
        }
        catch (Exception e) {
            logger.warn("Unexpected exception occured at selection listener", e);
        }
    } // end notifySelectedDeals

    private List getRowsAtLine(int lineIndex) {

        if (lineIndex < 0) {
            return null;
        }

        // iterate over the deals to find the selected row index
        int currentRow = 0;
        for (int d = 0; d < deals.size(); d++) {
            // get the next deal, then skip it if not visible after filtering
            Deal nextDeal = (Deal) deals.elementAt(d);
            if (!nextDeal.isVisible()) {
                continue;
            }

            ColoredTableRow nextRow = (ColoredTableRow) rows.elementAt(currentRow);
            // check if the point occurs in the current deal
            if (lineIndex >= currentRow && lineIndex < currentRow + nextDeal.getLineCount()) {
                List dest = new ArrayList();
                dest.add(nextRow);
                for (int col = 1; col < nextDeal.getLineCount(); col++) {
                    dest.add(rows.elementAt(currentRow + col));
                }
                return dest;
            }
            // update currentRow pointer and so search continues to next deal unless found
            currentRow += nextDeal.getLineCount();
        } // end for d loop

        return null;
    }

    public final List getSelectedDeals() {
        int[] selIndices = table.getSelectedIndexes();
        Set targetDeals = new LinkedHashSet();
        for (int i = 0; i < selIndices.length; i++) {
            targetDeals.add(getDealAtLine(selIndices[i]));
        }

        // return the selected deals in the table's sort order
        Vector dest = new Vector(targetDeals);
        boolean sortAscending = table.getTitlebar().getSortAscending();
        DealTableUtils.sortDeals(dest, getSortKey(), sortAscending);
        return dest;
    }

    private Deal getDealAtLine(int point) {

        if (point < 0) {
            return null;
        }

        // iterate over the deals to find the selected row index
        int currentRow = 0;
        for (int d = 0; d < deals.size(); d++) {
            Deal nextDeal = (Deal) deals.elementAt(d); // get the next deal, then skip it if not
                                                       // visible after filtering
            if (nextDeal.isVisible() == false) {
                continue;
            }

            // check if the point occurs in the current deal
            if (point >= currentRow && point < currentRow + nextDeal.getLineCount()) {
                return nextDeal;
            }
            // update pointer
            currentRow += nextDeal.getLineCount();
        } // end for d loop
        return null;
    } // end getDealAtLine()

    /** Updates the deal table's model */
    private void rebuildTableModel() {

        // regenerating columnDefinitions and sortable flags
        columnDefinitions = new Vector();
        boolean[] sortableFlags = new boolean[columnIndices.size()];
        for (int i = 0; i < columnIndices.size(); i++) {
            // construct the column definition using font, and other size and formatting details
            ColumnDefinition nextColumnDef;
            int colIndex = ((Integer) columnIndices.elementAt(i)).intValue();

            // The status column and the allocation column get an image formatter,
            // all other columns a string formatter.
            if (colIndex == instrument.getStatusColumn()) {
                ImageFormatter ef = new ImageFormatter(imageMap, 4, 4);
                nextColumnDef = new ColumnDefinition(instrument.getColumnTitles()[colIndex], 0, new StringFormatter(), ef);
            }
            else if (colIndex == instrument.getAllocationColumn()) {
                ImageFormatter ef = new ImageFormatter(imageMap, 4, 4);
                nextColumnDef = new ColumnDefinition(instrument.getColumnTitles()[colIndex], 0, new StringFormatter(), ef);
            }
            else {
                nextColumnDef = new ColumnDefinition(instrument.getColumnTitles()[colIndex], 0, new StringFormatter(),
                        new StringFormatter());
            }

            Integer colLabel = new Integer(colIndex);
            // use the width override if any, otherwise the instrument's default width
            if (columnWidthOverrides.containsKey(colLabel)) {
                nextColumnDef.setWidthInPixels(((Integer) columnWidthOverrides.get(colLabel)).intValue());
            }
            else {
                nextColumnDef.setWidthInPixels(instrument.getColumnWidths()[colIndex]);
            }

            columnDefinitions.addElement(nextColumnDef);

            // push the sortable flag for current column
            sortableFlags[i] = instrument.getSortableFlags()[colIndex];
        }

        // create the table
        table = new Table(columnDefinitions, rows);
        // Multi-select (mode 2) is offered only on the PENDING tray and only when the session's
        // applet type is RTA or RTA-RO; every other tray gets selection mode 0.
        if (trayType.equals(DealStatus2.PENDING) && (LbnConstants.RTA.equals(LbnConstants.current) || LbnConstants.RTA_RO.equals(LbnConstants.current))) {
            table.setSelectionMode(2);
        }
        else {
            table.setSelectionMode(0);
        }
        table.setFont(tableFont);

        table.getTitlebar().setAdjustToFit(false);
        table.getTitlebar().setMinimumColumnWidth(20);
        table.getTitlebar().setBackground(AppConstants.TITLEBAR_COLOUR);
        table.getTitlebar().setColumnSortableFlags(sortableFlags);
        table.getTitlebar().setCanSort(true);
        // Each rebuild resets sorting to the instrument's default sort column, in descending
        // order, and throws away any sort the user picked from the title bar.
        table.getTitlebar().setSortColumn(defaultSortColumn);
        table.getTitlebar().setSortAscending(false);
        table.getTitlebar().addColumnSortListener(this);
        table.addItemListener(new ItemListener() {

            public final void itemStateChanged(ItemEvent e) {
                // In multi-select mode a click on one line of a multi-line deal deselects every
                // line of that deal, and so does selecting a line when another line of the same
                // deal is already selected; after either case all selected deals are reported
                // together.
                if (table.getSelectionMode() == 2) {

                    if (e instanceof ClickItemEvent && e.getStateChange() == ItemEvent.DESELECTED) {

                        ClickItemEvent cie = (ClickItemEvent) e;

                        int selLineIndex = cie.getIndex();
                        DealCursor dp = DealTableUtils.cursorAt(deals, selLineIndex);
                        int selDealIndex = dp.getIndex();

                        int dealFirstRow = DealTableUtils.firstRowOf(deals, selDealIndex);

                        Deal deal = (Deal) deals.get(selDealIndex);
                        if (deal.getLineCount() != 1) {
                            // deselect all rows of the deal
                            int[] currSelections = table.getSelectedIndexes();
                            List currSelectionsL = new ArrayList();
                            for (int i = 0; i < currSelections.length; i++) {
                                currSelectionsL.add(new Integer(currSelections[i]));
                            }
                            for (int i = 0; i < deal.getLineCount(); i++) {
                                Integer rowTodel = new Integer(dealFirstRow + i);
                                if (currSelectionsL.contains(rowTodel)) {
                                    currSelectionsL.remove(rowTodel);
                                }
                            }
                            int[] newSelectionsV = new int[currSelectionsL.size()];
                            for (int i = 0; i < currSelectionsL.size(); i++) {
                                Integer next = (Integer) currSelectionsL.get(i);
                                newSelectionsV[i] = next.intValue();
                            }
                            table.selectIndexes(newSelectionsV);
                        }
                    }
                    if (e instanceof ClickItemEvent && e.getStateChange() == ItemEvent.SELECTED) {

                        ClickItemEvent cie = (ClickItemEvent) e;

                        int selLineIndex = cie.getIndex();
                        DealCursor dp = DealTableUtils.cursorAt(deals, selLineIndex);
                        int selDealIndex = dp.getIndex();

                        int dealFirstRow = DealTableUtils.firstRowOf(deals, selDealIndex);

                        Deal deal = (Deal) deals.get(selDealIndex);

                        if (deal.getLineCount() != 1) { // multi-row deal

                            boolean selectedSiblingRow = false;

                            ColoredTableRow selectedLineObj = (ColoredTableRow) rows.get(selLineIndex);

                            for (int i = 0; i < deal.getLineCount(); i++) {
                                ColoredTableRow siblingRow = (ColoredTableRow) rows.get(dealFirstRow + i);
                                // This is an identity-style row comparison, so it skips only the
                                // line that was clicked and checks whether any other line of the
                                // same deal is still in the table's selection.
                                if (!siblingRow.equals(selectedLineObj)) {
                                    int[] selectedRows = table.getSelectedIndexes();
                                    List selectedRowsL = new ArrayList();
                                    for (int k = 0; k < selectedRows.length; k++) {
                                        selectedRowsL.add(new Integer(selectedRows[k]));
                                    }
                                    Integer siblingIndex = new Integer(dealFirstRow + i);
                                    if (selectedRowsL.contains(siblingIndex)) {
                                        selectedSiblingRow = true;
                                        break;
                                    }
                                }
                            }

                            // another row of the deal was already selected: deselect the whole deal
                            if (selectedSiblingRow) {

                                int[] currSelections = table.getSelectedIndexes();
                                List currSelectionsL = new ArrayList();
                                for (int i = 0; i < currSelections.length; i++) {
                                    currSelectionsL.add(new Integer(currSelections[i]));
                                }
                                for (int i = 0; i < deal.getLineCount(); i++) {
                                    Integer rowTodel = new Integer(dealFirstRow + i);
                                    if (currSelectionsL.contains(rowTodel)) {
                                        currSelectionsL.remove(rowTodel);
                                    }
                                }
                                int[] newSelectionsV = new int[currSelectionsL.size()];
                                for (int i = 0; i < currSelectionsL.size(); i++) {
                                    Integer next = (Integer) currSelectionsL.get(i);
                                    newSelectionsV[i] = next.intValue();
                                }
                                table.selectIndexes(newSelectionsV);
                            }
                        } // end multi-row deal check
                    } // end if itemState changed and a click event

                    notifySelectedDeals();

                }
                else {
                    updateRowHighlights();
                }// end if ctrl selection mode, else single selection mode

                // cache the selected row indices
                DealTablePanel.this.selectedRowIndices = DealTablePanel.this.table.getSelectedIndexes();
            } // end itemStateChanged
        });
        table.getDataArea().addMouseListener(this);

        // border the table if filtering is on
        if (filterActive) {
            table.setBorder(new BorderDouble(Color.red));
        }

        // add the current popup menu to the table
        if (popupMenu != null) {
            table.add(popupMenu);
        }
        // add the context menu popup listener
        table.addContextMenuPopupListener(new ContextMenuPopupListener(popupMenu, openTicketMenuItem, reviewMenuItem, copyMenuItem, showHistoryMenuItem, filterMenuItem,
                clearFilterMenuItem, viewAllocationsMenuItem));
        // add this panel as a mouse motion listener which will display the tooltips
        table.getDataArea().addMouseMotionListener(this);

        // set up a tooltip so it picks up mouse events
        tooltip = new Tooltip(table);

        // figure out whenever the column widths are changed at the Titlebar
        table.getTitlebar().addPropertyChangeListener(new PropertyChangeListener() {

            public final void propertyChange(PropertyChangeEvent evt) {
                if ("ColumnWidthsChanged".equals(evt.getPropertyName())) {
                    // indicates column widths have been changed at table titlebar
                    columnWidthsChanged = true;
                }
            }
        });
        // on mouse release at the titlebar, pass changed column widths on to the deal representer
        table.getTitlebar().addMouseListener(new MouseAdapter() {

            public final void mouseReleased(MouseEvent e) {
                if (columnWidthsChanged) {
                    columnWidthsChanged = false;
                    // the dragged widths outlast the next rebuild
                    storeColumnWidths(false);
                    if (dealRepresenterListener != null) {
                        try {
                            // Width changes are reported only once the mouse is released on the
                            // title bar, so dragging a column edge sends a single notice instead
                            // of one per move.
                            dealRepresenterListener.applyFilter(trayType, instrument);
                        }
                        catch (Exception ex) {
                            logger.warn("Exception occured at dealRepresenterListener.dealRepresenterListener!", ex);
                        }
                    }
                }
            }
        });

    } // end rebuildTableModel()

    private ColoredTableRow createLegRow(int lineIndex, int legIndex, Deal deal) {

        String[] newStrings = new String[columnIndices.size()];
        String[] srcStrings = instrument.getRowStrings(legIndex, deal);

        for (int i = 0; i < columnIndices.size(); i++) {
            int index = ((Integer) columnIndices.elementAt(i)).intValue();
            newStrings[i] = srcStrings[index];
        }

        // determine and push background colour
        ColoredTableRow newRow = new ColoredTableRow(newStrings, deal.lookupBGColor(backgroundColourColumns, lineIndex % 2),
                deal.lookupBGColor(backgroundColourColumns, 0), deal.lookupBGColor(backgroundColourColumns, 1));

        return newRow;

    } // end createLegRow()

    private ColoredTableRow createHedgeRow(int lineIndex, int hedgeIndex, Deal deal) {
        // determine and form the strings to appear in this row
        String[] newStrings = new String[columnIndices.size()];
        String[] srcStrings = instrument.getHedgeRowStrings(hedgeIndex, deal);
        for (int i = 0; i < columnIndices.size(); i++) {
            int index = ((Integer) columnIndices.elementAt(i)).intValue();
            newStrings[i] = srcStrings[index];
        }

        // create the row with its background colours
        ColoredTableRow newRow = new ColoredTableRow(newStrings, deal.lookupBGColor(backgroundColourColumns, lineIndex % 2),
                deal.lookupBGColor(backgroundColourColumns, 0), deal.lookupBGColor(backgroundColourColumns, 1));

        // final result
        return newRow;
    }

    private void repopulateRows(boolean keepSelection, Runnable runMe) {
        // cache previous selections in case the sort order change
        Vector prevSelectedDeals = new Vector();
        if (keepSelection) {
            int[] selRows = table.getSelectedIndexes();
            for (int i = 0; i < selRows.length; i++) {
                if (selRows[i] >= 0) {
                    DealCursor selDp = DealTableUtils.cursorAt(deals, selRows[i]);
                    prevSelectedDeals.add(selDp.deal);
                }
            }
        }

        // The previously selected deals are sorted with the same key and direction as the deal
        // list, so the reselection below scrolls to the first of them in display order.
        boolean sortAscending = table.getTitlebar().getSortAscending();
        DealTableUtils.sortDeals(prevSelectedDeals, getSortKey(), sortAscending);

        // refresh the sort order of the deals
        sortAscending = table.getTitlebar().getSortAscending();
        DealTableUtils.sortDeals(deals, getSortKey(), sortAscending);

        // removing all rows from table
        table.removeAllRows();

        // currentRow starts at the last deal index and drops by one per visible deal, so it counts
        // deals rather than table lines; it only feeds the alternating background colour through
        // lineIndex % 2.
        int currentRow = deals.size() - 1; // target row index to fill

        int hedgeIndex;
        // Deals are walked from last to first and every row is inserted at index 0, so the
        // finished rows vector lists deals in their sorted order, and within a deal its lines come
        // out as leg rows (each preceded by its FXO hedge row) followed by the hedges that belong
        // to no leg.
        for (int currDealIndex = deals.size() - 1; currDealIndex >= 0; currDealIndex--) {
            // prepare the next row
            ColoredTableRow newRow;

            // get current deal
            Deal currentDeal = (Deal) deals.elementAt(currDealIndex);

            // Don't display deals if they are filtered out
            if (currentDeal.isVisible() == false) {
                continue;
            }

            // put the hedge rows (if any) above the current deal
            for (hedgeIndex = currentDeal.getHedgeCount() - 1; hedgeIndex >= 0; hedgeIndex--) {
                // hedges of a leg are shown together with their leg
                if (currentDeal.getHedge(hedgeIndex).getLeg() != null) {
                    continue;
                }
                newRow = createHedgeRow(currentRow, hedgeIndex, currentDeal);
                // if deal is updated, create highlighted hedge row
                if (currentDeal.getHighlightRefDeal() != null && hedgeIndex < currentDeal.getHighlightRefDeal().getHedgeCount()) {
                    ColoredTableRow refRow = createHedgeRow(currentRow, hedgeIndex, currentDeal.getHighlightRefDeal());
                    newRow.highlightDifferencesWith(refRow);
                }
                // and insert it to the rows vector
                rows.insertElementAt(newRow, 0);
            }

            // put the leg rows (if any) above the current deal
            for (int legIndex = currentDeal.getLegCount() - 1; legIndex >= 0; legIndex--) {
                // create the hedge row of this leg if it is not plain
                hedgeIndex = currentDeal.getLeg(legIndex).getFxoHedgeIndex();
                if (hedgeIndex >= 0) {
                    // The leg-hedge row takes currentRow as its line index like the other rows of
                    // the deal, so it shares the deal's background stripe.
                    newRow = createHedgeRow(currentRow, hedgeIndex, currentDeal);
                    // if deal is updated, create highlighted hedge row
                    if (currentDeal.getHighlightRefDeal() != null && hedgeIndex < currentDeal.getHighlightRefDeal().getHedgeCount()) {
                        ColoredTableRow refRow = createHedgeRow(currentRow, hedgeIndex, currentDeal.getHighlightRefDeal());
                        newRow.highlightDifferencesWith(refRow);
                    }
                    // and insert it to the rows vector
                    rows.insertElementAt(newRow, 0);
                }

                newRow = createLegRow(currentRow, legIndex, currentDeal);
                // if deal is updated, create highlighted leg row
                if (currentDeal.getHighlightRefDeal() != null && legIndex < currentDeal.getHighlightRefDeal().getLegCount()) {
                    ColoredTableRow refRow = createLegRow(currentRow, legIndex, currentDeal.getHighlightRefDeal());
                    newRow.highlightDifferencesWith(refRow);
                }

                // and insert it to the rows vector
                rows.insertElementAt(newRow, 0);
            } // end for legIndex

            // go to next row
            currentRow--;
        } // end for currDealIndex loop

        // update the table component
        table.rowsAdded(rows.size());

        // reselect previously selected deals
        if (keepSelection && prevSelectedDeals.size() > 0) {
            List targetTableIndices = new ArrayList();
            for (int i = 0; i < prevSelectedDeals.size(); i++) {
                // Selection is restored by gid ID after the re-sort; a deal whose gid ID is no
                // longer found is dropped, and each deal found is selected at its first row only.
                int len = indexOfGidId(((Deal) prevSelectedDeals.get(i)).getGidID());
                if (len >= 0) {
                    targetTableIndices.add(Integer.valueOf(DealTableUtils.firstRowOf(deals, len)));
                }
            }

            int[] selectIndexes = new int[targetTableIndices.size()];
            for (int i = 0; i < targetTableIndices.size(); i++) {
                selectIndexes[i] = ((Integer) targetTableIndices.get(i)).intValue();
            }
            // make prevSelectedDeals visible within scroll pane
            if (selectIndexes.length > 0) {
                table.scrollToRow(selectIndexes[0]);
            }
            table.selectIndexes(selectIndexes);
            selectedRowIndices = table.getSelectedIndexes();
        }

        // Selection mode 2 is the multi-select mode set in rebuildTableModel; it uses the
        // set-based highlight and notification, while every other mode uses the single-row
        // highlight walk.
        if (table.getSelectionMode() == 2) {
            notifySelectedDeals();
        }
        else {
            updateRowHighlights(); // update the table's background colours
        }

    } // end repopulateRows()

    public final void mouseClicked(MouseEvent e) {

        if (e.getClickCount() == 2) {
            // get the current row & deal
            DealCursor dp = getSelectedRow();
            if (dp == null || dp.deal == null) {
                return; // sanity check
            }
            // obtain parent frame of dealpanel
            Frame parentFrame = DealTableUtils.getFrame(this);
            if (parentFrame == null) {
                logger.error("Internal error! panel's frame can not be null!!!");
                return;
            }
            // If clicked on an allocation deal at the 'allocation' column,
            // invoke view allocations command of the deal representer
            boolean allocationClicked = false;
            if (allocationColumn != -1) {
                int[] colWidths = table.getDataArea().getColumnWidths();
                int xMin = 0;
                for (int i = 0; i < allocationColumn; i++) {
                    xMin += colWidths[i];
                }
                int xMax = xMin + colWidths[allocationColumn];
                // add the current scroll position to mouse's event location to compansate scrolling
                int mouseOffsetX = e.getX() + table.getDataArea().getHorizontalScrollPos();
                allocationClicked = (mouseOffsetX > xMin && mouseOffsetX < xMax);
            }
            // A double-click in the allocation column of an allocation deal opens the allocation
            // view and skips the ticket dialog; if that call throws, the ticket dialog opens
            // instead.
            if (allocationClicked && dp.deal.isAllocation() && dealRepresenterListener != null) {
                // invoke the deal representer's place deal command for the specified deal where the
                // starting leg is known for the requested allocation view.
                try {
                    int legIndex;
                    if (Instrument.PRIMARY_INSTRUMENT.equals(dp.deal.getInstrument())) {
                        legIndex = 0;
                    }
                    else {
                        legIndex = dp.getCount();
                    }
                    dealRepresenterListener.placeDeal(dp.deal, legIndex);
                    return;
                }
                catch (Exception ex) {
                    logger.warn("Exception occured at dealRepresenterListener.onShowAllocations!", ex);
                }
            }

            // show the deal ticket view for the selected deal;
            // for block trades the cursor's leg is made active
            dp.deal.setActiveLegIndex((dp.deal.isBlockTrade() ? dp.getCount() : 0));
            new TicketViewDialog(parentFrame, dp.deal);
        } // end if doubleclick

    } // end mouseClicked()

    public final void mousePressed(MouseEvent e) {
    }

    // The popup menu is shown when the mouse is released.
    public final void mouseReleased(MouseEvent e) {
        // if popupmenu is null, no processing will be done
        if (popupMenu == null) {
            return;
        }

        // check if the mouse click event is to display the popup menu
        if (e.getModifiers() == InputEvent.BUTTON3_MASK) {

            popupMenu.show(table.getDataArea(), e.getX(), e.getY());
        }

    }

    /**
     * Updates the popup menu before it is shown: removes the 'View allocations' item and the
     * separator following it unless an allocation deal is selected.
     */
    public final void updatePopupMenu() {

        // Determine whether we can keep the 'View allocations' menu item
        boolean canViewAllocations = false;
        DealCursor dp = getSelectedRow();
        if (dp != null && dp.deal != null && dp.deal.isAllocation()) {
            canViewAllocations = true;
        }

        if (canViewAllocations == false && viewAllocationsMenuItem != null) {
            for (int i = 0; i < popupMenu.getItemCount(); i++) {
                if (popupMenu.getItem(i) == viewAllocationsMenuItem) {
                    // remove the menu item and also the separator following it
                    popupMenu.remove(i + 1);
                    popupMenu.remove(i);
                    break;
                }
            }
        }

    } // end updatePopupMenu()

    public final void mouseEntered(MouseEvent e) {
    }

    public final void mouseExited(MouseEvent e) {
        if (tooltip != null) {
            tooltip.hide();
        }
    }

    private void updateTooltip(MouseEvent e) {
        // validate tooltip and table
        if (tooltip == null || table == null) {
            return;
        }

        // find out the line beneath the mouse cursor
        int pointedLineIndex = table.getDataArea().findLine(e.getY());
        String tip = null;
        if (pointedLineIndex >= 0) {
            DealCursor dp = DealTableUtils.cursorAt(deals, pointedLineIndex);
            if (dp.deal == null) {
                return;
            }

            ColoredTableRow currentTableRow;
            currentTableRow = (ColoredTableRow) rows.elementAt(pointedLineIndex);
            // The tooltip shows the status icon description first; when there is none, it falls
            // back to the confirmed comment, and only after that to the icon column description.
            String status = currentTableRow.getStrings()[statusColumn];

            if (tooltipsEnabled && status.length() > 0) {
                int[] colWidths = table.getDataArea().getColumnWidths();

                // determine in which column the mouse is
                int xMin = 0; // left side of the status column
                for (int i = 0; i < statusColumn; i++) {
                    xMin += colWidths[i];
                }
                int xMax = xMin + colWidths[statusColumn]; // right side of status column
                // add the current scroll position to mouse's event location to compansate scrolling
                int mouseOffsetX = e.getX() + table.getDataArea().getHorizontalScrollPos();
                if ((mouseOffsetX > xMin) && (mouseOffsetX < xMax)) {
                    tip = (String) Deal.iconDescriptions.get(status);
                }
            }

            // if mouse pointer was not at status column, then show the comment
            if (tip == null) {
                if (showComments) {
                    String comment = dp.deal.getConfirmedComment();
                    if (comment.length() > 0) {
                        tip = comment;
                    }
                }
            }

            // otherwise check whether the mouse is at the icon column
            String iconMarker = (iconColumn != -1 ? currentTableRow.getStrings()[iconColumn] : "");
            if ((tip == null) && tooltipsEnabled && (iconMarker.length() > 0)) {
                int[] colWidths = table.getDataArea().getColumnWidths();

                // determine in which column the mouse is
                int xMin = 0; // left side of the icon column
                for (int i = 0; i < iconColumn; i++) {
                    xMin += colWidths[i];
                }
                int xMax = xMin + colWidths[iconColumn]; // right side of icon column
                // add the current scroll position to mouse's event location to compansate scrolling
                int mouseOffsetX = e.getX() + table.getDataArea().getHorizontalScrollPos();
                if ((mouseOffsetX > xMin) && (mouseOffsetX < xMax)) {
                    tip = (String) Deal.iconDescriptions.get(iconMarker);
                }
            }
        } // end of pointedLine >= 0 check

        if (tip == null) {
            tooltip.hide();
        }
        else {
            tooltip.clear();
            tooltip.show(tip, e.getX(), e.getY());
        }
    } // end updateTooltip

    public final void mouseDragged(MouseEvent e) {
        updateTooltip(e);
    }

    public final void mouseMoved(MouseEvent e) {
        updateTooltip(e);
    }

    /** Returns the sort field of the current sort column as given by the Instrument */
    private int getSortKey() {
        int trayColIndex = table.getTitlebar().getSortColumn(); // the sort column index in terms of tray's columns
        // The title bar gives a display column position; it is mapped through columnIndices to the
        // instrument column whose sort field is used.
        int instColIndex = ((Integer) columnIndices.elementAt(trayColIndex)).intValue(); // index at the Instrument's column set
        return instrument.getSortField(instColIndex);
    }

    /**
     * Reports the tray's current deal count. It waits for any other exclusive table operation to
     * complete.
     */
    public final int getDealCount() {
        synchronized (lock) {
            return deals.size();
        }
    }

    private void notifyDealCountChanged() {
        try {
            dealStorageListener.onCountChanged(deals.size());
        }
        catch (Exception e) {
            logger.warn("Unexpected exception occured at deal storage listener's onCountChanged method", e);
        }
    }

    public final void sortColumn(ColumnSortEvent e) {
        synchronized (lock) {
            // Sorting is applied by repopulating all rows under the lock, keeping the selected
            // deals selected.
            repopulateRows(true, null);
        }

    }

    // ** PUBLIC METHODS FOR THE FEED AGENT ** //

    /**
     * Marks the specified deal as waiting for a response in its status column.
     * 
     * @throws IllegalArgumentException
     *         on invalid dealIndex
     */
    public final void markDealWaiting(int dealIndex) {
        synchronized (lock) {
            // validate inputs
            if (dealIndex < 0) {
                throw new IllegalArgumentException("Argument deal index can not be negative!");
            }
            if (dealIndex >= deals.size()) {
                throw new IllegalArgumentException("Argument deal index (" + dealIndex + ") is out of range: [0-" + deals.size() + ")");
            }

            int firstRow = DealTableUtils.firstRowOf(deals, dealIndex);
            ColoredTableRow dealRowToChange;
            dealRowToChange = (ColoredTableRow) rows.elementAt(firstRow);
            // Only the first line of the deal holds the status cell that is changed here.
            dealRowToChange.getStrings()[statusColumn] = "Wait_Resp";
            table.rowsUpdated(firstRow, 1);
            updateRowHighlights();
        }
    } // end markDealWaiting

    /**
     * Sets the status column of the deal at the specified index to the deal's icon.
     * 
     * @throws IllegalArgumentException
     *         on invalid dealIndex
     */
    public final void updateDealIcon(int dealIndex) {
        synchronized (lock) {
            // validate inputs
            if (dealIndex < 0) {
                throw new IllegalArgumentException("Argument deal index can not be negative!");
            }
            if (dealIndex >= deals.size()) {
                throw new IllegalArgumentException("Argument deal index (" + dealIndex + ") is out of range: [0-" + deals.size() + ")");
            }

            // retrieve the deal at this index
            Deal theDeal = (Deal) deals.elementAt(dealIndex);
            int firstRow = DealTableUtils.firstRowOf(deals, dealIndex);

            ColoredTableRow dealRowToChange;
            dealRowToChange = (ColoredTableRow) rows.elementAt(firstRow);

            // set status column string
            dealRowToChange.getStrings()[statusColumn] = theDeal.getIcon();
            table.rowsUpdated(firstRow, 1); // refreshes the deal row.

            updateRowHighlights();
        }
    }

    /**
     * Adds a new deal ticket to the tray.
     * 
     * @throws IllegalArgumentException
     *         if deal ticket is null or has different instrument.
     */
    public final void addDeal(Deal deal) {
        synchronized (lock) {

            if (deal == null) {
                throw new IllegalArgumentException("Argument deal can not be null");
            }

            if (instrument != deal.getInstrument()) {
                throw new IllegalArgumentException("Invalid deal instrument for deal table: deal's instrument=" + deal.getInstrument().getName()
                        + ", my Instrument=" + instrument.getName());
            }

            // find the desired position
            boolean sortAscending = table.getTitlebar().getSortAscending();
            // The insertion slot is found with the current sort key and direction, so the deal
            // list stays sorted without a full repopulate.
            int insSlotIndex = DealTableUtils.insertionIndex(deals, deal, getSortKey(), sortAscending);

            // make it invisible if filtering is on
            if (filterActive && !matchesFilter(deal)) {
                deal.setVisible(false);
                logger.info("Deal with gidId=" + deal.getGidID() + ", gtmsId=" + deal.getGtmsID()
                        + ", not added to view, since filtering is on and it is filtered out of display");
            }

            // add the deal to the array
            deals.insertElementAt(deal, insSlotIndex);

            if (deal.isVisible()) {
                List newRows = createRowsForDeal(insSlotIndex);
                int firstRow = DealTableUtils.firstRowOf(deals, insSlotIndex);
                int[] targetRows = new int[deal.getLineCount()];
                for (int i = 0; i < deal.getLineCount(); i++) {
                    targetRows[i] = firstRow + i;
                }
                table.addRowsByIndex(targetRows, newRows);
                // update selected lines
                for (int i = 0; i < selectedRowIndices.length; i++) {
                    if (selectedRowIndices[i] >= firstRow) {
                        selectedRowIndices[i] += deal.getLineCount();
                    }
                }

                // refresh colours of rows following the new deal
                refreshRowBackgrounds(firstRow + deal.getLineCount());
            }

            logger.info("Added new deal to table > gtmsID=\"" + deal.getGtmsID() + "\"");

            // call the listener if defined
            notifyDealCountChanged();
        } // end synch(lock)
    } // end addDeal()

    private int getVisibleDealIndex(int notVisibleIndex) {
        // validate argument
        if (notVisibleIndex < 0 || notVisibleIndex >= deals.size()) {
            // An out-of-range index falls back to the first visible position rather than failing.
            return 0;
        }

        int visibleDealIndex = -1;
        // count the visible deals up to the specified index (included)
        for (int i = 0; i <= notVisibleIndex; i++) {
            Deal nextDeal = (Deal) deals.get(i);
            if (nextDeal.isVisible()) {
                visibleDealIndex++;
            }
        }
        return visibleDealIndex;
    } // end of getVisibleDealIndex()

    /**
     * Starting indexes outside the row range are ignored, which includes a deal added or removed
     * at the very end of the table.
     */
    private void refreshRowBackgrounds(int firstRow) {
        if (firstRow < 0 || firstRow >= rows.size()) {
            return;
        }
        for (int r = firstRow; r < rows.size(); r++) {
            // A row's colour parity comes from the position of its deal among the visible deals,
            // so every line of a deal shares one colour and hidden deals do not break the
            // alternation.
            int visibleDealIndex = getVisibleDealIndex(DealTableUtils.cursorAt(deals, r).getIndex());
            ((ColoredTableRow) rows.get(r)).switchBackgroupColor(visibleDealIndex % 2 == 0);
        }
        table.rowsUpdated(firstRow, rows.size() - firstRow);
    }

    private List createRowsForDeal(int index) {
        List rows = new ArrayList();

        Deal currentDeal = (Deal) deals.get(index);
        ColoredTableRow newRow;
        int hedgeIndex;
        for (hedgeIndex = currentDeal.getHedgeCount() - 1; hedgeIndex >= 0; hedgeIndex--) {
            // only hedges that do not belong to a leg get their own row here
            if (currentDeal.getHedge(hedgeIndex).getLeg() == null) {
                newRow = createHedgeRow(getVisibleDealIndex(index), hedgeIndex, currentDeal);
                // if deal is updated, create highlighted hedge row
                if (currentDeal.getHighlightRefDeal() != null && hedgeIndex < currentDeal.getHighlightRefDeal().getHedgeCount()) {
                    ColoredTableRow refRow = createHedgeRow(getVisibleDealIndex(index), hedgeIndex, currentDeal.getHighlightRefDeal());
                    newRow.highlightDifferencesWith(refRow);
                }
                rows.add(0, newRow);
            }
        }
        for (int legIndex = currentDeal.getLegCount() - 1; legIndex >= 0; legIndex--) {
            // create the hedge row of this leg if it is not plain
            hedgeIndex = currentDeal.getLeg(legIndex).getFxoHedgeIndex();
            if (hedgeIndex >= 0) {
                newRow = createHedgeRow(getVisibleDealIndex(index), hedgeIndex, currentDeal);
                // if deal is updated, create highlighted hedge row
                if (currentDeal.getHighlightRefDeal() != null && hedgeIndex < currentDeal.getHighlightRefDeal().getHedgeCount()) {
                    ColoredTableRow refRow = createHedgeRow(getVisibleDealIndex(index), hedgeIndex, currentDeal.getHighlightRefDeal());
                    newRow.highlightDifferencesWith(refRow);
                }
                // and insert it to the rows list
                rows.add(0, newRow);
            }
            newRow = createLegRow(getVisibleDealIndex(index), legIndex, currentDeal);
            // if deal is updated, create highlighted leg row
            if (currentDeal.getHighlightRefDeal() != null && legIndex < currentDeal.getHighlightRefDeal().getLegCount()) {
                ColoredTableRow refRow = createLegRow(getVisibleDealIndex(index), legIndex, currentDeal.getHighlightRefDeal());
                newRow.highlightDifferencesWith(refRow);
            }
            // and insert it to the rows list
            rows.add(0, newRow);
        }
        return rows;
    }

    /**
     * Retrieves the deal index of the deal with the specified gid ID, or -1 if there is none.
     * 
     * @throws IllegalArgumentException
     *         on null argument
     */
    public final int indexOfGidId(String gidID) {
        synchronized (lock) {
            // validate arguments
            if (gidID == null) {
                throw new IllegalArgumentException("Argument gidID can not be null!");
            }

            // find the deal with specified gid id
            for (int i = 0; i < deals.size(); i++) {
                Deal tmp = (Deal) deals.elementAt(i);
                if (tmp.getGidID().equals(gidID)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Retrieves the deal index of the deal with the specified source and deal ID, or -1 if there
     * is none.
     * 
     * @throws IllegalArgumentException
     *         on null argument
     */
    public final int indexOfDeal(String ccTradeID, String dealId) {
        synchronized (lock) {
            // validate arguments
            if (ccTradeID == null) {
                throw new IllegalArgumentException("Argument gidID can not be null!");
            }
            if (dealId == null) {
                throw new IllegalArgumentException("Argument dealID can not be null!");
            }

            // find the deal with specified deal id
            for (int i = 0; i < deals.size(); i++) {
                Deal tmp = (Deal) deals.elementAt(i);
                if (tmp.getSource().equals(ccTradeID) && tmp.getDealID().equals(dealId)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Replaces a deal ticket to the tray at specified index.
     * 
     * @throws IllegalArgumentException
     *         on invalid index or different instrument's deal
     */
    public final void replaceDeal(int replaceDealIndex, Deal updatedDeal) {
        synchronized (lock) {
            // validate inputs
            if (replaceDealIndex < 0) {
                throw new IllegalArgumentException("Argument deal index can not be negative!");
            }
            if (replaceDealIndex >= deals.size()) {
                throw new IllegalArgumentException("Argument deal index (" + replaceDealIndex + ") is out of range: [0-" + deals.size() + ")");
            }

            if (instrument != updatedDeal.getInstrument()) {
                throw new IllegalArgumentException("Invalid deal instrument for deal table: deal's instrument=" + updatedDeal.getInstrument().getName()
                        + ", my Instrument=" + instrument.getName());
            }

            // replace the deal
            deals.setElementAt(updatedDeal, replaceDealIndex);

            // make it invisible if filtering is on
            if (filterActive && !matchesFilter(updatedDeal) && updatedDeal.isVisible()) {
                // find row indices of the deal and remove them
                int firstRow = DealTableUtils.firstRowOf(deals, replaceDealIndex);
                int[] removeIndices = new int[updatedDeal.getLineCount()];
                for (int i = 0; i < updatedDeal.getLineCount(); i++) {
                    removeIndices[i] = firstRow + i;
                }
                table.removeRowsByIndex(removeIndices);
                updatedDeal.setVisible(false);
                logger.info("Deal with gidId=" + updatedDeal.getGidID() + ", gtmsId=" + updatedDeal.getGtmsID()
                        + ", not updated at view, since filtering is on, and it is filtered out of display");
                refreshRowBackgrounds(firstRow);
            }

            // update the deal's rows in the table
            if (updatedDeal.isVisible()) {
                List repRows = createRowsForDeal(replaceDealIndex);
                int firstRow = DealTableUtils.firstRowOf(deals, replaceDealIndex);
                int[] targetRows = new int[updatedDeal.getLineCount()];
                for (int i = 0; i < updatedDeal.getLineCount(); i++) {
                    targetRows[i] = firstRow + i;
                }
                // inject the rows to table
                table.updateRowsByIndex(targetRows, repRows);

            }

            logger.info("Updated deal in table > gtmsID=\"" + updatedDeal.getGtmsID() + "\"");

            // The listener is notified while the lock is held, and is notified even when the deal
            // ended up hidden.
            notifySelectedDeals();
        } // end synch(lock)
    } // end replaceDeal()

    /**
     * Unselect specified deal's rows.
     * 
     * @throws IllegalArgumentException
     *         on invalid index or different instrument's deal
     */
    public final void unselectDeal(int dealIndex, Deal nextDeal) {
        synchronized (lock) {
            // validate inputs
            if (dealIndex < 0) {
                throw new IllegalArgumentException("Argument deal index can not be negative!");
            }
            if (dealIndex >= deals.size()) {
                throw new IllegalArgumentException("Argument deal index (" + dealIndex + ") is out of range: [0-" + deals.size() + ")");
            }

            if (instrument != nextDeal.getInstrument()) {
                throw new IllegalArgumentException("Invalid deal instrument for deal table: deal's instrument=" + nextDeal.getInstrument().getName()
                        + ", my Instrument=" + instrument.getName());
            }

            // make it invisible if filtering is on
            if (filterActive && !matchesFilter(nextDeal)) {
                nextDeal.setVisible(false);
                logger.info("Deal with gidId=" + nextDeal.getGidID() + ", gtmsId=" + nextDeal.getGtmsID()
                        + ", not updated at view, since filtering is on, and it is filtered out of display");
            }

            // remove the deal's rows from the selection
            if (nextDeal.isVisible()) {
                int[] selectedLineIndices = table.getSelectedIndexes();
                List selections = new ArrayList();
                for (int i = 0; i < selectedLineIndices.length; i++) {
                    selections.add(new Integer(selectedLineIndices[i]));
                }
                int firstRow = DealTableUtils.firstRowOf(deals, dealIndex);
                for (int i = 0; i < nextDeal.getLineCount(); i++) {
                    if (selections.contains(new Integer(firstRow + i))) {
                        selections.remove(new Integer(firstRow + i));
                    }
                }
                int[] arrangedSel = new int[selections.size()];
                for (int i = 0; i < selections.size(); i++) {
                    arrangedSel[i] = ((Integer) selections.get(i)).intValue();
                }

                table.selectIndexes(arrangedSel);
                notifySelectedDeals();
            }

            logger.info("Unselect deal in table > gtmsID=\"" + nextDeal.getGtmsID() + "\"");

        } // end synch(lock)
    } // end unselectDeal()

    /** Removes specified deal */
    public final void removeDeal(int selectedDealIndex) {
        synchronized (lock) {
            // remove the deal from deals vector, and calculate the row indices where they
            // occur in the dataTable and and remove those rows
            Deal deal = (Deal) deals.elementAt(selectedDealIndex);
            deals.removeElementAt(selectedDealIndex);

            if (deal.isVisible()) {
                // This runs after the deal has left the list, so firstRowOf at the same index
                // gives the row where the removed deal used to begin, provided the deals before it
                // are unchanged.
                int firstRow = DealTableUtils.firstRowOf(deals, selectedDealIndex);
                int[] removeIndices = new int[deal.getLineCount()];
                for (int i = 0; i < deal.getLineCount(); i++) {
                    removeIndices[i] = firstRow + i;
                }
                table.removeRowsByIndex(removeIndices);

                // adjust cached selection: keep line numbers after the removed rows,
                // shifted by the deal's line count
                List newSel = new ArrayList();
                for (int i = 0; i < selectedRowIndices.length; i++) {
                    // Cached selected lines inside the removed deal are dropped, lines before it
                    // are kept and lines after it move up by the deal's line count.
                    if (selectedRowIndices[i] < firstRow) {
                        newSel.add(new Integer(selectedRowIndices[i]));
                    }
                    else if (selectedRowIndices[i] >= firstRow + deal.getLineCount()) {
                        newSel.add(new Integer(selectedRowIndices[i] - deal.getLineCount()));
                    }
                }
                selectedRowIndices = new int[newSel.size()];
                for (int i = 0; i < newSel.size(); i++) {
                    selectedRowIndices[i] = ((Integer) newSel.get(i)).intValue();
                }

                // re-adjust colours from the deleted row to end of deals
                refreshRowBackgrounds(firstRow);
            }

            notifyDealCountChanged();
        }

    } // end removeDeal()

    /**
     * Returns deal at specified index.
     * 
     * @throws IllegalArgumentException
     *         on invalid index
     */
    public final Deal getDeal(int index) {
        synchronized (lock) {
            // validate
            if (index < 0) {
                throw new IllegalArgumentException("Argument deal index can not be negative!");
            }
            if (index >= deals.size()) {
                throw new IllegalArgumentException("Argument deal index (" + index + ") is out of range: [0-" + deals.size() + ")");
            }
            // get the deal
            Deal result = (Deal) deals.elementAt(index);
            return result;
        }
    }

    /**
     * Clears all deals in this tray and also clears the filter settings.
     */
    public final void clearDeals() {
        synchronized (lock) {
            // Resetting filterColumn before clearFilter does not stop that call from clearing an
            // active filter, since clearFilter checks only filterActive.
            filterColumn = -1;
            // clear filtering first.
            clearFilter();
            // Remove all deals from the vector
            deals.removeAllElements();

            // Remove all rows at once
            int rowCount = rows.size();
            rows.removeAllElements();
            table.rowsRemoved(0, rowCount);

            // update this viewer
            notifyDealCountChanged();

            logger.info("Deal table reset");
        }
    }

    /**
     * Reloads all deals which could be reloaded (younger than a day) Note: This does not clear all
     * deals!
     */
    public final void reloadDeals() {
        synchronized (lock) {
            Vector currentDeals = new Vector();
            for (int i = 0; i < deals.size(); i++) {
                Deal deal = (Deal) deals.elementAt(i);
                // keep if it is not a day old
                if (deal.isADayOld() == false) {
                    currentDeals.addElement(deal);
                }
            }
            // clear all and re-add only allowed ones in reverse order
            clearDeals();
            // The kept deals are added back last to first, and addDeal finds each one's sorted
            // slot on its own, so the order given here only decides how equal keys are placed.
            for (int i = currentDeals.size() - 1; i >= 0; i--) {
                Deal deal = (Deal) currentDeals.elementAt(i);
                addDeal(deal);
            }
            // notify listener again on deal count change
            notifyDealCountChanged();
        }
    }

    /**
     * Returns the Instrument, whose deals this table should display deals for.
     * 
     * @return the Instrument.
     */
    public final Instrument getInstrument() {
        return instrument;
    }

    /**
     * Searches for a table in the specified array (does not manipulate specified array) with the
     * specified Instrument, whose deals respective table should be displayed.
     * 
     * @param tables
     *        the array of available deal table panels to serach in for the specified Instrument.
     * @param instrument
     *        the Instrument to search for.
     * @return the deal table panel that handles deal tickets of specified Instrument or null if none
     *         handles specified Instrument.
     * @throws IllegalArgumentException
     *         if either argument is null.
     */
    public static final DealTablePanel findTableFor(DealTablePanel[] tables, Instrument instrument) {
        // validate
        if (tables == null) {
            throw new IllegalArgumentException("Argument tables can not be null!");
        }
        if (instrument == null) {
            throw new IllegalArgumentException("Argument Instrument can not be null!");
        }

        // find deal panel with specified instrument
        for (int i = 0; i < tables.length; i++) {
            DealTablePanel dp = tables[i];
            if (dp.instrument == instrument) {
                return tables[i];
            }
        }

        // no panel could be found that handles deals with specified Instrument
        return null;
    }

    /**
     * Applies the font size theme of this tray
     */
    public final void applyTheme(FontSize theme) {
        synchronized (lock) {
            tableFont = theme.getFont();

            rebuildTableModel(); // rebuild the model with new font
            repopulateRows(true, null); // and load it with deals
            refreshView(); // with view refresh

            // mark this event
            if (!instrument.getDisplayName().contains(".REUTERS")) {
                logger.warn(instrument.getDisplayName() + "'s theme is set to '" + theme + "'");
            }
        }
    }

    // ** FILTERING ** //
    /**
     * Returns true if any row of the specified deal ticket matches the filter values at the filter
     * column.
     */
    private boolean matchesFilter(Deal tmpDeal) {

        // filtered starts true and turns false as soon as any line's value in the filter column
        // matches, so a deal stays visible when at least one of its lines matches.
        boolean filtered = true;

        // hedges that do not belong to a leg
        for (int i = tmpDeal.getHedgeCount() - 1; i >= 0; i--) {

            // skip the hedge if it points to a specific leg
            if (tmpDeal.getHedge(i).getLeg() != null) {
                continue;
            }
            // Filter values are read by building a throwaway row, so the filter column is a
            // position in the current display columns, not an instrument column index.
            String hedgeStatus = createHedgeRow(0, i, tmpDeal).getStrings()[filterColumn];
            if (matchesFilterValue(hedgeStatus) == true) {
                filtered = false;
            }

        } // end for hedge

        for (int i = tmpDeal.getLegCount() - 1; i >= 0; i--) {
            // filter also on the hedge line if it is defined
            int fxoHedgeIndex = tmpDeal.getLeg(i).getFxoHedgeIndex();
            if (fxoHedgeIndex >= 0) {
                String compoundHedgeStatus = createHedgeRow(0, fxoHedgeIndex, tmpDeal).getStrings()[filterColumn];
                if (matchesFilterValue(compoundHedgeStatus) == true) {
                    filtered = false;
                }
            }

            String status = createLegRow(0, i, tmpDeal).getStrings()[filterColumn];
            if (matchesFilterValue(status) == true) {
                filtered = false;
            }

        } // end for leg

        return !filtered;

    } // end matchesFilter()

    /** Returns true if specified value among filter values. Comparison is non-case sensitive */
    private boolean matchesFilterValue(String val) {
        // since the filter may be setup on Status column, translate the status value to its text
        if (Deal.iconStatusTexts.containsKey(val)) {
            val = ((String) Deal.iconStatusTexts.get(val)).toString();
        }

        // match on auto values (multi line selection values)
        for (int i = 0; i < autoFilterValues.length; i++) {
            if (autoFilterValues[i].equalsIgnoreCase(val)) {
                return true;
            }
        }

        // match on manual filter values
        for (int i = 0; i < manualFilterValues.length; i++) {
            if (manualFilterValues[i].equalsIgnoreCase(val)) {
                return true;
            }
        }

        return false;
    } // end matchesFilterValue()

    /**
     * Deletes the currently set filter on this view. The deals that doesn't match the filter are
     * made visible again and the deal table is refreshed.
     */
    private void clearFilter() {

        logger.info("clear filtering command invoked");

        // Does nothing and fires no mailbox event unless a filter is active, so it is safe to call
        // before setting a new filter.
        if (filterActive == false) {
            logger.info("Filtering is not on, cancelling clear filtering command");
            return;
        }

        int nDealsMadeVisibleAgain = 0;

        synchronized (lock) {
            // make all deals visible
            for (int i = 0; i < deals.size(); i++) {
                Deal nextDeal = (Deal) deals.elementAt(i);
                if (nextDeal.isVisible() == false) {
                    nextDeal.setVisible(true);
                    logger.info("Deal with gidId=" + nextDeal.getGidID() + ", gtmsId=" + nextDeal.getGtmsID() + " made visible");
                    nDealsMadeVisibleAgain++;
                }
            }
            // let model know this
            filterActive = false;
            rebuildTableModel();
            // update entire content
            repopulateRows(false, null);
            refreshView();
        } // end synch(lock)
        fireMailboxEvent(new ErrorMessage(1, "Deal filtering cleared. Total of " + nDealsMadeVisibleAgain
                + " deals made visible again"));

    } // end clearFilter()

    private void fireMailboxEvent(ErrorMessage diagnose) {
        if (mailBoxListener == null) {
            return;
        }
        try {
            mailBoxListener.showMessage(diagnose);
        }
        catch (Exception e) {
            logger.warn("Exception occured at MailBoxEventListener!", e);
        }
    } // end fireMailboxEvent()

} // END DealTablePanel
