/*
 * Shows a modal filter dialog for one column, where the user can tick any of the given values and
 * type extra values separated by ';'. The constructor builds the layout and wires the buttons,
 * then fills the list, applies the initial text and preselection, and shows the dialog. It returns
 * only after Ok, Cancel or a window close hides it. The caller then reads isAccepted and, when it
 * is true, the selected items, the typed values and the raw filter text.
 */
package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.widgets.AccentLabel;
import com.elrinor.lbnblotter.widgets.ActionButton;
import com.elrinor.lbnblotter.widgets.GridConstraints;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;
import java.util.Vector;

public final class FilterDialog extends Dialog {
    private Font font;
    private List itemList;
    private TextField filterField;
    /**
     * True only after Ok. Cancel and a window close both leave it false.
     */
    private boolean accepted;
    /**
     * Both arrays are null unless Ok was pressed. After Ok, each is non-null, though it may be
     * empty.
     */
    private String[] selectedItems;
    private String[] typedValues;
    /**
     * The raw field text captured on Ok, including its separators. It stays null if the dialog is
     * cancelled or closed.
     */
    private String filterText;
    
    public FilterDialog(Frame owner, String columnName, String[] items, String[] preselectedItems, String initialText) {
        super(owner, "Filter by " + columnName);
        this.font = new Font("SansSerif", 0, 11);
        this.accepted = false;
        this.selectedItems = null;
        this.typedValues = null;
        this.filterText = null;
        this.setModal(true);
        this.setResizable(false);
        this.setSize(400, 500);
	    this.setFont(this.font);
	    this.setBackground(Color.white);
	    DealTableUtils.centerDialog(this, owner);
	    GridBagLayout layout = new GridBagLayout();
	    this.setLayout(layout);
	    Label promptLabel = new Label("Please select from the list or enter a filter value");
	    GridConstraints constraints;
	    constraints = new GridConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0);
	    this.add(promptLabel);
	    layout.setConstraints(promptLabel, constraints);
	    Label separatorHint = new Label("    (Please use the ';' character as a separator between multiple typed entries)");
	    constraints = new GridConstraints(0, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0);
	    this.add(separatorHint);
	    layout.setConstraints(separatorHint, constraints);
	    this.filterField = new TextField();
	    constraints = new GridConstraints(0, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0);
	    this.add(this.filterField);
	    layout.setConstraints(this.filterField, constraints);
	    Label selectionHint = new Label("    (Please click to select/deselect multiple items)");
	    constraints = new GridConstraints(0, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0);
	    this.add(selectionHint);
	    layout.setConstraints(selectionHint, constraints);
	    this.itemList = new List();
	    // Multiple mode lets each click toggle an item without clearing the others.
	    this.itemList.setMultipleMode(true);
	    constraints = new GridConstraints(0, 4, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(5, 10, 0, 5), 0, 0);
	    this.add(this.itemList);
	    layout.setConstraints(this.itemList, constraints);
	    AccentLabel accentLabel;
	    (accentLabel = new AccentLabel(1)).setForeground(new Color(0, 1, 156));
	    constraints = new GridConstraints(0, 5, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 5, 5, 5), 0, 0);
	    this.add(accentLabel);
	    layout.setConstraints(accentLabel, constraints);
	    Panel buttonPanel;
	    (buttonPanel = new Panel()).setLayout(new FlowLayout(2, 0, 0));
	    ActionButton okButton;
	    (okButton = new ActionButton("Ok")).setPreferredSize(new Dimension(85, 22));
	    okButton.setBackground(ActionButton.BUTTON_COLOR);
	    buttonPanel.add(okButton);
	    buttonPanel.add(new Label());
	    ActionButton cancelButton;
	    (cancelButton = new ActionButton("Cancel")).setPreferredSize(new Dimension(85, 22));
	    cancelButton.setBackground(ActionButton.BUTTON_COLOR);
	    buttonPanel.add(cancelButton);
	    constraints = new GridConstraints(0, 6, 1, 1, 1.0D, 0.0D, 13, 2, new Insets(5, 7, 9, 7), 0, 0);
	    this.add(buttonPanel);
	    layout.setConstraints(buttonPanel, constraints);
	    FilterDialog dialog = this;
	    okButton.addActionListener(new ActionListener() {
          
            @Override
			public final void actionPerformed(ActionEvent event) {
                // The raw text is kept as typed, while typedValues holds the split and trimmed
                // parts.
                FilterDialog.this.filterText = FilterDialog.this.filterField.getText();
                Vector tokens = new Vector();
                // StringTokenizer skips empty tokens between adjacent separators, but a token made
                // only of spaces becomes an empty string after trimming. For example, "a;;b" gives
                // {"a","b"}, while "a; ;b" gives {"a","","b"}. An empty field gives an empty
                // array.
                StringTokenizer tokenizer = new StringTokenizer(FilterDialog.this.filterText, ";");

                while(tokenizer.hasMoreTokens()) {
                    tokens.addElement(tokenizer.nextToken().trim());
                }

                FilterDialog.this.typedValues = new String[tokens.size()];

                for(int i = 0; i < tokens.size(); ++i) {
                    FilterDialog.this.typedValues[i] = tokens.elementAt(i).toString();
                }

                // The selected item strings are copied out here because the caller reads them
                // after the dialog is hidden.
                int[] selectedIndexes = FilterDialog.this.itemList.getSelectedIndexes();
                FilterDialog.this.selectedItems = new String[selectedIndexes.length];

                for(int i = 0; i < selectedIndexes.length; ++i) {
                    FilterDialog.this.selectedItems[i] = FilterDialog.this.itemList.getItem(selectedIndexes[i]);
                }

                FilterDialog.this.accepted = true;
                // Hiding the modal dialog lets the constructor's setVisible(true) return.
                dialog.setVisible(false);
            }
        });
	    cancelButton.addActionListener(new ActionListener() {
            
            @Override
			public final void actionPerformed(ActionEvent event) {
                FilterDialog.this.accepted = false;
                // Cancel leaves both result arrays null, so the caller must check isAccepted
                // before using them.
                FilterDialog.this.selectedItems = null;
                FilterDialog.this.typedValues = null;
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
                // Closing the window only hides it and leaves every result field at its initial
                // null or false value, the same as Cancel.
                dialog.setVisible(false);
            }
        });

        // items must be non-null, and list positions follow its order. preselectedItems and
        // initialText may each be null.
        for(int i = 0; i < items.length; ++i) {
            this.itemList.add(items[i]);
        }

        if (initialText != null) {
            this.filterField.setText(initialText);
        }

        if (preselectedItems != null) {
            // Preselection matches by equals against every item. If a value occurs several times
            // in items, every occurrence is selected, and values not found in items are ignored.
            for(int i = 0; i < preselectedItems.length; ++i) {
                for(int j = 0; j < items.length; ++j) {
                    if (items[j].equals(preselectedItems[i])) {
                        this.itemList.select(j);
                    }
                }
            }
        }

        // The dialog is modal, so this call blocks until Ok, Cancel or a window close hides it.
        // The getters are meaningful only after this returns.
        this.setVisible(true);
    }

    public final boolean isAccepted() {
        return this.accepted;
    }

    public final String[] getSelectedItems() {
        return this.selectedItems;
    }

    public final String[] getTypedValues() {
        return this.typedValues;
    }

    public final String getFilterText() {
        return this.filterText;
    }
}
