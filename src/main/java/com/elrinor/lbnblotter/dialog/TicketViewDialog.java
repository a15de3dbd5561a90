/*
 * Shows one deal in a modal, scrollable AWT dialog whose contents are built from a layout file
 * chosen by the deal's instrument, or from a shared non-deliverable layout. Layout files are read
 * once from the classpath into a static table when the class loads. showDeal picks a layout,
 * applyLayout walks its cells in order, and addCell turns each cell into a label, text field or
 * button placed by absolute or relative bounds. Cell text, visibility and enabled state come from
 * dotted method-call expressions that evaluateExpression runs by reflection against the deal.
 * Button and link clicks run the same kind of expression against the dialog itself, which is how
 * the public block and allocation methods are reached.
 */
package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.BlotterFormatter;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.util.LayoutProperties;
import com.elrinor.lbnblotter.widgets.ActionButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public final class TicketViewDialog extends Dialog {
    /**
     * Static and shared by every dialog instance, since the class initializer logs through it
     * before any dialog exists.
     */
    private static Logger LOGGER = new Logger();

    /**
     * plainFont is the dialog default; boldFont is used only for the red error text in showError.
     */
    private Font plainFont = new Font("SansSerif", Font.PLAIN, 12);
    private Font boldFont = new Font("SansSerif", Font.BOLD, 12);

    /**
     * Padding in pixels, read from the layout's PADDING entry; addCell shifts every cell right and
     * down by left/top, and applyLayout adds all four sides to the content size.
     */
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;

    /**
     * Kept so the dialog can show a content area larger than the screen-capped window size that
     * computeWindowSize returns.
     */
    private ScrollPane scrollPane; // Ticket view dialog contents
    /**
     * Holds the cell components with absolute bounds, since no layout manager is set on it;
     * removeAll here clears one rendering before a re-render.
     */
    private Container content; // Ticket view contents

    // Layouts keyed by instrument, or "FX.NDO" for non-deliverable deals
    private static Hashtable layouts = new Hashtable();

    // Attributes
    private Deal deal; // Deal instance to display
    /**
     * Position of the last visible cell, before padding, that REL bounds are offset from; cells
     * hidden by their visibility condition do not move it.
     */
    private int previousY, previousX; // Coordinates for last cell
    /**
     * Running maximum right and bottom edge of all placed cells, before padding; applyLayout adds
     * padding to get the content size.
     */
    private int contentWidth, contentHeight; // Contents size

    // Load all the layouts when the class is loaded
    static {
        // Runs once per class load, so every dialog reads the same tables and a layout file edited
        // later is not picked up until the class is loaded again.
        loadLayouts();
    }

    private static void loadLayouts() {
        // Load the layout of each instrument into memory
        try {
            // The whole loop sits in one try, so an I/O error on one instrument's file stops
            // loading for every instrument after it; a missing file only logs a warning and is
            // skipped.
            for (int i = 0; i < Instrument.ALL.length; i++) {
                Instrument ccy = Instrument.ALL[i];
                String file = "";
                // Both branches read the same resource name built from the base symbol, so
                // Reuters-suffixed instruments share the layout of their base symbol; only the
                // logged name differs.
                if (ccy.getSymbol().contains(".REUTERS")) {
                    LOGGER.info("Loading ticket view layout for " + ccy.getDisplayName());
                    file = "/" + ccy.getBaseSymbol() + ".layout";
                } else {
                    LOGGER.info("Loading ticket view layout for " + ccy.getSymbol());
                    file = "/" + ccy.getBaseSymbol() + ".layout";
                }
                LayoutProperties layout = loadLayout(file);
                if (layout != null) {
                    // Keyed by the Instrument object, so findLayout's lookup depends on the equals
                    // and hashCode of the instrument the deal returns.
                    layouts.put(Instrument.ALL[i], layout);
                }
            }
            // A single layout for all non-deliverable deals, stored under a string key so it
            // cannot collide with instrument keys.
            LayoutProperties layout = loadLayout("/FX.NDO.layout");
            if (layout != null) {
                layouts.put("FX.NDO", layout);
            }
        } catch (Exception e) {
            LOGGER.error("Error loading ticket view layout", e);
        }
    }

    /**
     * Returns null rather than throwing when the resource is absent, so a missing file only leaves
     * that key out of the table.
     */
    private static LayoutProperties loadLayout(String file) throws IOException {
        URL url = TicketViewDialog.class.getResource(file);
        if (url == null) {
            LOGGER.warn("Ticket view layout does not exist at " + file);
            return null;
        }

        LayoutProperties layout = new LayoutProperties();

        InputStream stream = null;
        try {
            stream = url.openStream();
            layout.load(stream);
        } finally {
            // Closes the stream even when parsing fails; the IOException still reaches
            // loadLayouts.
            if (stream != null) {
                stream.close();
            }
        }

        return layout;
    }

    /**
     * The non-deliverable flag takes priority over the instrument, so a non-deliverable deal never
     * uses its instrument's own layout even when one exists.
     */
    private static LayoutProperties findLayout(Deal deal) {
        if (deal == null) {
            LOGGER.warn("Can not show ticket view since Deal is null!");
            return null;
        }
        LayoutProperties layout;
        if (!deal.isNonDeliverable()) {
            layout = (LayoutProperties) layouts.get(deal.getInstrument());
        } else {
            layout = (LayoutProperties) layouts.get("FX.NDO");
        }
        if (layout == null) {
            LOGGER.warn("Can not show ticket view since no layout exists for "
                    + deal.getInstrument());
        }
        return layout;
    }

    /**
     * Creates new ticket view dialog
     * 
     * @param owner Parent container
     */
    public TicketViewDialog(Frame owner, Deal deal) {
        // Create modal window
        super(owner);
        // Modal, so the setVisible(true) call at the end of the constructor blocks until the
        // window is hidden.
        setModal(true);
        setResizable(false);

        // Setup window layout
        setLayout(new BorderLayout());
        setFont(plainFont);
        setBackground(Color.white);
        setTitle("Ticket View for " + deal.getDealID()
                + ((deal.isBlockTrade()) ? " (" + deal.getPositionOfBlock()
                        + ")" : ""));

        // Create content pane: see showDeal()
        scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
        // Each scroll arrow click moves the view by 10 pixels.
        scrollPane.getVAdjustable().setUnitIncrement(10);
        scrollPane.getHAdjustable().setUnitIncrement(10);

        // A plain Container with no layout manager, so the bounds set in addCell are used as
        // given.
        content = new Container();
        scrollPane.add(content);
        add(scrollPane, BorderLayout.CENTER);

        // pack() makes the dialog displayable before showDeal runs, so getInsets() in
        // computeWindowSize reports the real window borders.
        pack();

        // Show deal in viewer
        this.showDeal(deal);

        // Center dialog
        DealTableUtils.centerDialog(this, owner);

        // Handle close
        addWindowListener(new WindowListener() {
            public final void windowActivated(WindowEvent e) {
            }

            public final void windowClosed(WindowEvent e) {
            }

            public final void windowDeactivated(WindowEvent e) {
            }

            public final void windowDeiconified(WindowEvent e) {
            }

            public final void windowIconified(WindowEvent e) {
            }

            public final void windowOpened(WindowEvent e) {
            }

            // Only hides the dialog, which ends the blocking setVisible(true) call in the
            // constructor.
            public final void windowClosing(WindowEvent e) {
                setVisible(false);
            }
        });

        // Blocks here while the modal dialog is open; the log line below therefore runs only after
        // the user closes it.
        setVisible(true);

        LOGGER.info("Displayed ticket view for gidID=" + deal.getGidID());
    }

    /**************************************************************************
     * Layout Rendering
     **************************************************************************/

    private void showDeal(Deal deal) {
        // Reset on every call, because the block navigation methods render the same dialog again
        // and stale padding or extents would shift or enlarge the new rendering.
        paddingLeft = 0;
        paddingTop = 0;
        paddingBottom = 0;
        paddingRight = 0;
        previousX = 0;
        previousY = 0;
        contentWidth = 0;
        contentHeight = 0;

        this.deal = deal;
        // Runs before the layout is looked up and evaluated, so any cell expression reads the deal
        // as it stands after this call.
        this.deal.calculateFXOHedgeSIComments();
        LayoutProperties layout = findLayout(deal);
        if (layout == null) {
            showError("No layout found for selected deal");
            return;
        }

        // Any exception from a cell, already wrapped by applyLayout with the cell number, ends up
        // as the message in the error view.
        try {
            applyLayout(layout);
        } catch (Exception e) {
            LOGGER.error("A layout parse exception occured", e);
            showError(e.getMessage());
        }
    }

    /**
     * Removes every component of the dialog, scroll pane included, so the error text replaces the
     * ticket view entirely rather than being added to it.
     */
    private void showError(String msg) {
        removeAll();
        // Re-enabled so the user can resize the fixed 600 by 200 error window.
        setResizable(true);
        setSize(600, 200);
        TextArea textArea = new TextArea("\r\n  " + msg, 10, 30,
                TextArea.SCROLLBARS_NONE);
        textArea.setFont(boldFont);
        textArea.setForeground(Color.red);
        textArea.setEditable(false);
        textArea.setBackground(Color.white);
        textArea.append("\r\n\r\n        See help for advice on resolving error");
        add(textArea, BorderLayout.CENTER);
    }

    /**************************************************************************
     * Layout Evaluation Logic
     **************************************************************************/

    /**
     * Evaluates the specified layout expression.
     * 
     * @param layout Layout expression
     * @return <i>true</i> if expression true; <i>false</i> otherwise
     */
    private String evaluateCondition(String layout)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Parse expression
        StringTokenizer tokenizer = new StringTokenizer(layout, "&&");
        // Stays null when the condition has no tokens; addCell treats null as not true, so an
        // empty condition hides or disables the cell.
        String v = null;
        while (tokenizer.hasMoreTokens()) {
            // NOT?
            String expression = tokenizer.nextToken();
            // A leading "!" flips the result: only a sub-expression that yields exactly "true"
            // becomes "false", and any other value becomes "true".
            if (expression.startsWith("!")) {
                v = evaluateExpression(expression.substring(1,
                        expression.length()));
                if (v != null && "true".equals(v)) {
                    v = "false";
                } else {
                    v = "true";
                }
            } else {
                v = evaluateExpression(expression);
            }
            // Short-circuits on the first sub-expression that is not "true" and returns its value;
            // for example "isA&&!isB" with isA giving "true" and isB giving "true" returns
            // "false".
            if (v != null && !v.equals("true")) {
                break;
            }
        }

        return v;
    }

    private String evaluateExpression(String statement)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Parse expression
        StringTokenizer tokenizer = new StringTokenizer(statement, ".");
        // Expressions always start from the current deal; each dotted segment is called on the
        // result of the one before.
        Object value = deal;
        while (tokenizer.hasMoreTokens()) {
            // Parse each token in expression
            StringTokenizer nestedTokenizer = new StringTokenizer(tokenizer
                    .nextToken(), "(),");
            // The "(),"-delimiters flatten nesting: "f(g,1)" yields method f with arguments g and
            // 1, and "f(g(1))" gives the same tokens, so f receives the result of g() and then 1.
            // Spaces are not trimmed, so an argument written after ", " starts with a space and is
            // not treated as a literal.
            String methodName = nestedTokenizer.nextToken();
            Vector arguments = new Vector();
            while (nestedTokenizer.hasMoreTokens()) {
                String argumentValue = nestedTokenizer.nextToken();
                char argumentType = argumentValue.charAt(0);
                // The literal is passed as-is, quote characters included; because the outer split
                // is on ".", a literal containing a dot breaks the expression.
                if (argumentType == '"') {
                    arguments.addElement(argumentValue);
                } else if ((argumentType >= '0' && argumentType <= '9')
                        || (argumentType == '-') || (argumentType == '+')) {
                    // Numeric arguments must be whole numbers that Integer accepts; "1.5" has
                    // already been split at the dot, and text like "1x" throws
                    // NumberFormatException.
                    arguments.addElement(new Integer(argumentValue));
                } else { // not a value: maybe a method call
                    // Any other token is called as a no-argument method on the deal; a result that
                    // parses as an int is passed as an int, anything else as its string. For
                    // example, "getActiveLegIndex" returning 2 passes the int 2.
                    String argumentValue2 = evaluateExpression(argumentValue
                            + "()");
                    try {
                        arguments.addElement(new Integer(Integer
                                .parseInt(argumentValue2)));
                    } catch (Exception e) {
                        arguments.addElement(argumentValue2);
                    }
                }
            }

            // Invoke the method on the retrieved value until all method calls
            // complete
            if (arguments.size() == 0) {
                // With a null parameter array, getMethod looks up a public method that takes no
                // arguments.
                Method method = value.getClass().getMethod(methodName, null);
                value = method.invoke(value, null);
            } else {
                // Integer arguments bind only to primitive int parameters and everything else only
                // to String, so the target must be a public method with exactly that signature or
                // getMethod throws NoSuchMethodException.
                Class parameterTypes[] = new Class[arguments.size()];
                Object parameterValues[] = new Object[arguments.size()];
                for (int i = 0; i < arguments.size(); i++) {
                    if (arguments.elementAt(i) instanceof Integer) {
                        parameterTypes[i] = Integer.TYPE;
                    } else {
                        parameterTypes[i] = String.class;
                    }
                    parameterValues[i] = arguments.elementAt(i);
                }
                Method method = value.getClass().getMethod(methodName,
                        parameterTypes);
                value = method.invoke(value, parameterValues);
            }
            // A null anywhere in the chain ends evaluation with an empty string rather than
            // calling further methods on null.
            if (value == null) {
                return "";
            }
        }
        return value.toString();
    }

    /**************************************************************************
     * Layout Drawing
     **************************************************************************/

    private void addCell(Properties cell) throws Exception {
        // Set by exactly one of the type branches below before it is positioned and added.
        Component component = null;
        // Type specified?
        if (cell.getProperty("CELL_TYPE") == null) {
            throw new Exception("CELL_TYPE missing!");
        }
        // Bounds specified?
        if (cell.getProperty("CELL_BOUNDS") == null) {
            throw new Exception("CELL_BOUNDS missing!");
        }

        // Visibility condition specified?
        try {
            // Skip if condition is not true
            String visibility = cell.getProperty("CELL_VISIBILITY_CONDITION")
                    .trim();
            // When CELL_VISIBILITY_CONDITION is absent, trim() on null throws the
            // NullPointerException caught below, which leaves the cell visible; a
            // NullPointerException raised while evaluating is treated the same way.
            if (!"true".equals(evaluateCondition(visibility)))
                return;
        } catch (NullPointerException e) {
            // Always visible
        }

        // Enabled if not explicitly specified
        boolean enabled = true;
        try {
            // Enabled only if condition is true
            String enable = cell.getProperty("CELL_ENABLED").trim();
            // Same pattern as visibility: a missing CELL_ENABLED keeps the cell enabled, and any
            // result other than "true" disables it.
            enabled = "true".equals(evaluateCondition(enable));
        } catch (NullPointerException e) {
            // Enabled by default
        }

        // Text?
        if ("TEXT".equals(cell.getProperty("CELL_TYPE"))
                || "DYNAMIC_TEXT".equals(cell.getProperty("CELL_TYPE"))) {
            // Text specified?
            if (cell.getProperty("CELL_TEXT") == null) {
                throw new Exception("CELL_TEXT missing!");
            }
            String text = cell.getProperty("CELL_TEXT");

            // Text cell
            if ("DYNAMIC_TEXT".equals(cell.getProperty("CELL_TYPE"))
                    && text.trim().endsWith(")")) {
                // Only DYNAMIC_TEXT ending in ")" is evaluated; if evaluation fails, the raw
                // CELL_TEXT is shown unchanged.
                try {
                    text = evaluateExpression(text.trim());
                } catch (Exception e) {
                    // Keep the raw text
                }
            }
            Label label = new Label();
            label.setText(text);
            component = label;

            // Text alignment
            if ("CENTER".equals(cell.getProperty("CELL_TEXT_ALIGNMENT")))
                label.setAlignment(Label.CENTER);
            else if ("RIGHT".equals(cell.getProperty("CELL_TEXT_ALIGNMENT")))
                label.setAlignment(Label.RIGHT);
        } else if ("BUTTON".equals(cell.getProperty("CELL_TYPE"))) {
            // Button cell
            ActionButton button = new ActionButton(cell
                    .getProperty("CELL_TEXT"));
            // A button without CELL_ONCLICK is still placed but does nothing when pressed.
            component = button;
            if (cell.getProperty("CELL_ONCLICK") != null) {
                button.addActionListener(new ActionHandler(cell.getProperty(
                        "CELL_ONCLICK").trim()));
            }
        } else if ("LINK_BUTTON".equals(cell.getProperty("CELL_TYPE"))) {
            // Link button cell
            if (cell.getProperty("CELL_TEXT") == null) {
                throw new Exception("CELL_TEXT missing!");
            }
            String text = cell.getProperty("CELL_TEXT");
            Label label = new Label(text);
            component = label;

            // Link buttons are labels styled with a hand cursor and dark blue text; clicks reach
            // ActionHandler through its mouseReleased method.
            label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            label.setForeground(new Color(0x00, 0x00, 0x99));
            if (cell.getProperty("CELL_ONCLICK") != null) {
                label.addMouseListener(new ActionHandler(cell.getProperty(
                        "CELL_ONCLICK").trim()));
            }
        } else {
            // Any CELL_TYPE not matched above is treated as a value cell, so a misspelt type fails
            // here with "CELL_CALL missing!" rather than with an unknown-type error.
            if (cell.getProperty("CELL_CALL") == null) {
                throw new Exception("CELL_CALL missing!");
            }

            String valueSpec = "";
            // call the method
            try {
                // A NullPointerException from the call leaves the field empty instead of failing
                // the layout.
                valueSpec = evaluateExpression(cell.getProperty("CELL_CALL")
                        .trim());
            } catch (NullPointerException e) {
                // Set field as empty
            }

            // format the value
            BlotterFormatter formatter = BlotterFormatter.getInstance();
            // The formatter receives the string from the call; CELL_FORMAT holds one value, so at
            // most one of these conversions applies.
            if ("NUMBER".equals(cell.getProperty("CELL_FORMAT")))
                valueSpec = formatter.formatNumber(valueSpec);
            if ("PERCENT".equals(cell.getProperty("CELL_FORMAT")))
                valueSpec = formatter.formatPercent(valueSpec);
            if ("DATE".equals(cell.getProperty("CELL_FORMAT")))
                valueSpec = formatter.formatDate(valueSpec);
            if ("TIME".equals(cell.getProperty("CELL_FORMAT")))
                valueSpec = formatter.formatTime(valueSpec);

            // Display as a label?
            if ("LABEL".equals(cell.getProperty("CELL_STYLE"))) {
                Label label = new Label();
                label.setText(valueSpec);
                component = label;
            } else {
                // Read-only text field is the default style; only CELL_STYLE=LABEL renders the
                // value as a plain label.
                TextField textField = new TextField();
                textField.setBackground(Color.white);
                textField.setEditable(false);
                textField.setText(valueSpec);
                component = textField;
            }
        }

        // Bounds attribute
        boolean relativeBounds = false;
        String bounds = cell.getProperty("CELL_BOUNDS");
        // A "REL" prefix makes x and y offsets from the last placed cell; width and height are
        // always absolute.
        if (bounds.startsWith("REL")) {
            relativeBounds = true;
            bounds = bounds.substring(3);
        }

        // Assign the bounds
        StringTokenizer location = new StringTokenizer(bounds, ",");
        // Exactly four comma-separated integers are expected; fewer throw NoSuchElementException,
        // which applyLayout reports against this cell's number.
        int x = Integer.parseInt(location.nextToken());
        int y = Integer.parseInt(location.nextToken());
        int width = Integer.parseInt(location.nextToken());
        int height = Integer.parseInt(location.nextToken());
        if (relativeBounds) {
            x += previousX;
            y += previousY;
        }
        // Padding is applied only here, at placement. For example, a previous cell at 10,20 with
        // "REL0,25,100,20" lands at 10,45, and with left and top padding of 5 its bounds are
        // 15,50,100,20.
        component.setBounds(x + paddingLeft, y + paddingTop, width, height);

        // Stored before padding so that chained REL cells do not add the padding a second time.
        previousX = x;
        previousY = y;
        if (x + width > contentWidth)
            contentWidth = x + width;
        if (y + height > contentHeight)
            contentHeight = y + height;

        // Add the cell
        content.add(component);
        component.setEnabled(enabled);
    }

    /**
     * The content size is known only after every cell has been placed, so sizing runs after the
     * loop.
     */
    private void applyLayout(LayoutProperties layout) throws Exception {
        // Padding specified?
        String padding = layout.getProperty("PADDING");
        if (padding != null) {
            // Order is top, right, bottom, left; fewer than four values throws, which fails the
            // whole layout.
            StringTokenizer tokenizer = new StringTokenizer(padding, ",");
            paddingTop = Integer.parseInt(tokenizer.nextToken());
            paddingRight = Integer.parseInt(tokenizer.nextToken());
            paddingBottom = Integer.parseInt(tokenizer.nextToken());
            paddingLeft = Integer.parseInt(tokenizer.nextToken());
        }
        // Reset coordinates
        previousX = 0;
        previousY = 0;

        // Iterate over cells in layout
        for (int i = 0; i < (layout.getCells()).size(); i++) {
            try {
                // Cells are placed in list order, which matters for REL bounds; the first failing
                // cell aborts the rest, and its 1-based number is put into the message shown in
                // the error view.
                addCell((Properties) (layout.getCells()).get(i));
            } catch (Exception e) {
                LOGGER.error("Error in cell at :" + (i + 1), e);
                throw new Exception("Error in cell at:" + (i + 1) + "> "
                        + e.getMessage());
            }
        }

        // Get preferred size from contents
        Dimension contentSize = new Dimension(contentWidth + paddingLeft
                + paddingRight, contentHeight + paddingTop + paddingBottom);
        Dimension windowSize = computeWindowSize(contentSize);
        content.setSize(contentSize);
        // The scroll pane sizes its child from the preferred size, so without this line it would
        // not scroll over the full content.
        content.setPreferredSize(contentSize); // Ensures that the scroll pane
        // is correctly laid out
        setSize(windowSize); // Resize the window
    }

    private Dimension computeWindowSize(Dimension contentSize) {
        Insets titleInsets = getInsets();
        // The extra 4 pixels on each axis are added beyond the window insets.
        Dimension windowSize = new Dimension(contentSize.width
                + titleInsets.left + titleInsets.right + 4, contentSize.height
                + titleInsets.top + titleInsets.bottom + 4);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The window is kept 200 pixels smaller than the screen on each axis; anything larger is
        // reached by scrolling.
        if (windowSize.width > screenSize.width - 200) {
            windowSize.width = screenSize.width - 200;
        }
        if (windowSize.height > screenSize.height - 200) {
            windowSize.height = screenSize.height - 200;
            // The 19 pixels are added after the width cap. For example, on a 1280 by 800 screen
            // with 900 by 900 content and insets of 30 top and 4 on the other sides, the window is
            // 912 by 938, the height is capped to 600 and the width becomes 931.
            windowSize.width += 19; // Width of vertical scroll bar
        }
        return windowSize;
    }

    /**************************************************************************
     * Event Handling
     **************************************************************************/

    final class ActionHandler implements ActionListener, MouseListener {
        /**
         * A dotted call chain from CELL_ONCLICK, such as "showAllocation(getActiveLegIndex)".
         */
        private String expression;

        private ActionHandler(String expression) {
            this.expression = expression;
        }

        /**
         * Uses the same parsing as evaluateExpression but starts from the dialog, so only public
         * methods of this class can begin the chain; bare-name arguments are still evaluated
         * against the deal. The event argument is never read, which lets mouseReleased pass null.
         */
        public final void actionPerformed(ActionEvent e) {
            try {
                // For example, "showNextBlockItem()" calls that method on this dialog;
                // "showAllocation(getActiveLegIndex)" first calls getActiveLegIndex() on the deal
                // and then showAllocation with that int.
                Object value = TicketViewDialog.this;
                StringTokenizer tokenizer = new StringTokenizer(expression, ".");
                while (tokenizer.hasMoreTokens()) {
                    StringTokenizer nestedTokenizer = new StringTokenizer(
                            tokenizer.nextToken(), "(),");
                    String methodName = nestedTokenizer.nextToken();
                    Vector arguments = new Vector();
                    while (nestedTokenizer.hasMoreTokens()) {
                        String argumentValue = nestedTokenizer.nextToken();
                        char argumentType = argumentValue.charAt(0);
                        if (argumentType == '"') {
                            arguments.addElement(argumentValue);
                        } else if ((argumentType >= '0' && argumentType <= '9')
                                || (argumentType == '-')
                                || (argumentType == '+')) {
                            arguments.addElement(new Integer(argumentValue));
                        } else { // not a value: maybe a method call
                            String argumentValue2 = TicketViewDialog.this
                                    .evaluateExpression(argumentValue + "()");
                            try {
                                arguments
                                        .addElement(new Integer(Integer
                                                .parseInt(argumentValue2)));
                            } catch (Exception e2) {
                                arguments.addElement(argumentValue2);
                            }
                        }
                    }
                    if (arguments.size() == 0) {
                        Method method = value.getClass().getMethod(methodName,
                                null);
                        value = method.invoke(value, null);
                    } else {
                        Class parameterTypes[] = new Class[arguments.size()];
                        Object parameterValues[] = new Object[arguments.size()];
                        for (int i = 0; i < arguments.size(); i++) {
                            if (arguments.elementAt(i) instanceof Integer) {
                                parameterTypes[i] = Integer.TYPE;
                            } else {
                                parameterTypes[i] = String.class;
                            }
                            parameterValues[i] = arguments.elementAt(i);
                        }
                        Method method = value.getClass().getMethod(methodName,
                                parameterTypes);
                        value = method.invoke(value, parameterValues);
                    }
                    // A void method or null result ends the chain, and any remaining segments are
                    // silently skipped.
                    if (value == null) {
                        return;
                    }
                }
            } catch (Exception e2) {
                LOGGER.error("Onclick handler exception occured", e2);
                // A failing click replaces the whole ticket view with the error text.
                TicketViewDialog.this.showError(e2.getMessage());
            }
        }

        public final void mouseClicked(MouseEvent e) {
        }

        public final void mouseEntered(MouseEvent e) {

        }

        public final void mouseExited(MouseEvent e) {

        }

        public final void mousePressed(MouseEvent e) {

        }

        public final void mouseReleased(MouseEvent e) {
            // Link labels fire on release, not on click, so a press that ends on the label still
            // counts as a click.
            actionPerformed(null);
        }
    }

    /*--------------------------------------------------------------------
     * Block-trading management
     *--------------------------------------------------------------------*/
    public final void showPreviousBlockItem() {
        // Called via reflection
        content.removeAll();
        // The old components are cleared first because showDeal only adds cells; without removeAll
        // both legs would be drawn on top of each other.
        deal.setActiveLegIndex(deal.getActiveLegIndex() - 1);
        showDeal(this.deal);
    }

    public final void showNextBlockItem() {
        // Called via reflection
        content.removeAll();
        // Same as the previous-item path but moves one leg forward; showDeal then re-evaluates
        // every condition and resizes the window for the new leg.
        deal.setActiveLegIndex(deal.getActiveLegIndex() + 1);
        showDeal(this.deal);
    }

    /*--------------------------------------------------------------------
     * Allocation management
     *--------------------------------------------------------------------*/
    public final void showAllocation(int legIndex) {
        // Called via reflection
        Frame parent = (Frame) this.getOwner();
        AllocationDialog allocationDialog = new AllocationDialog(parent);
        // Opens a separate allocation dialog for the given leg of this dialog's deal.
        allocationDialog.showAllocation(this.deal, legIndex);
    }
}
