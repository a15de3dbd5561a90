package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.models.FontSize;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A row of named tabs above the page of the selected one. Tabs are known by their names; a tab can
 * show a count after its name. The strip at the right end holds the view layout's controls when
 * there are any; a toolbar has a row of its own below the page, so that it covers no tab.
 */
public final class TabPanel extends Panel {

    private static final Color SELECTED_COLOUR = Color.white;
    private static final Color TAB_COLOUR = new Color(214, 220, 236);

    private Panel tabRow = new Panel(new FlowLayout(FlowLayout.LEFT, 1, 0));
    private Panel rightStrip = new Panel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
    private CardLayout cards = new CardLayout();
    private Panel pages = new Panel(cards);
    private Vector names = new Vector();
    private Hashtable labels = new Hashtable();
    private Hashtable pagesByName = new Hashtable();
    private Hashtable counts = new Hashtable();
    private String selected;
    private ActionListener tabListener;
    private Vector tabChangeListeners = new Vector();
    private Component toolbar;
    private Font font = FontSize.NORMAL.getFont();

    /**
     * @param layout
     *            the controls shown at the right of the tabs, or null for none
     */
    public TabPanel(ViewLayout layout) {
        super(new BorderLayout());
        Panel header = new Panel(new BorderLayout());
        header.add(tabRow, BorderLayout.CENTER);
        header.add(rightStrip, BorderLayout.EAST);
        if (layout != null) {
            rightStrip.add(layout);
        }
        add(header, BorderLayout.NORTH);
        add(pages, BorderLayout.CENTER);
    }

    public final void addTab(String name, Component page) {
        addTab(name, page, names.size());
    }

    /**
     * Puts the tab at the given position; a tab of that name already present is left as it is. The
     * first tab added becomes the selected one.
     */
    public final synchronized void addTab(final String name, Component page, int index) {
        if (names.contains(name)) {
            return;
        }
        Label label = new Label(name);
        label.setFont(font);
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        label.addMouseListener(new MouseAdapter() {
            @Override
            public final void mouseClicked(MouseEvent e) {
                if (isEnabled()) {
                    selectTab(name);
                }
            }
        });
        index = Math.max(0, Math.min(index, names.size()));
        names.insertElementAt(name, index);
        labels.put(name, label);
        pagesByName.put(name, page);
        tabRow.add(label, index);
        pages.add(page, name);
        updateLabel(name);
        if (selected == null) {
            selectTab(name);
        }
        validate();
    }

    /** Removes the tab if it shows this page; removing the selected tab selects the first one left. */
    public final synchronized void removeTab(String name, Component page) {
        if (!names.contains(name) || pagesByName.get(name) != page) {
            return;
        }
        names.removeElement(name);
        tabRow.remove((Component) labels.remove(name));
        pagesByName.remove(name);
        counts.remove(name);
        pages.remove(page);
        if (name.equals(selected)) {
            selected = null;
            if (names.size() > 0) {
                selectTab((String) names.elementAt(0));
            }
        }
        validate();
    }

    public final synchronized boolean hasTab(String name) {
        return names.contains(name);
    }

    /**
     * Shows the tab's page, then tells the tab listener and the tab change listeners, with the
     * tab's name as the action command. An unknown name is ignored.
     */
    public final void selectTab(String name) {
        Vector listeners;
        ActionListener listener;
        synchronized (this) {
            if (!names.contains(name)) {
                return;
            }
            selected = name;
            cards.show(pages, name);
            for (int i = 0; i < names.size(); i++) {
                updateLabel((String) names.elementAt(i));
            }
            listener = tabListener;
            listeners = (Vector) tabChangeListeners.clone();
        }
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name);
        if (listener != null) {
            listener.actionPerformed(event);
        }
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(event);
        }
        validate();
    }

    /** The selected tab's name, or null when there are no tabs. */
    public final synchronized String getSelectedTab() {
        return selected;
    }

    /** Shows the count after the tab's name, as in "Pending (3)". */
    public final synchronized void setTabCount(String name, int count) {
        counts.put(name, Integer.valueOf(count));
        if (names.contains(name)) {
            updateLabel(name);
            tabRow.validate();
        }
    }

    /** Lays the tab's page out again and repaints it, after its content changed. */
    public final void refreshTab(String name) {
        Component page = (Component) pagesByName.get(name);
        if (page != null) {
            page.validate();
            page.repaint();
        }
    }

    /** The listener told each time a tab gets selected. */
    public final void setTabListener(ActionListener listener) {
        tabListener = listener;
    }

    public final synchronized void addTabChangeListener(ActionListener listener) {
        tabChangeListeners.addElement(listener);
    }

    public final synchronized void setToolbar(Component toolbar) {
        removeToolbar();
        this.toolbar = toolbar;
        add(toolbar, BorderLayout.SOUTH);
        validate();
    }

    public final synchronized void removeToolbar() {
        if (toolbar != null) {
            remove(toolbar);
            toolbar = null;
            validate();
        }
    }

    public final synchronized void applyTheme(FontSize theme) {
        font = theme.getFont();
        for (int i = 0; i < names.size(); i++) {
            ((Label) labels.get(names.elementAt(i))).setFont(font);
        }
        invalidate();
        validate();
    }

    /** A disabled tab panel keeps its selected tab: the user cannot switch tabs. */
    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < names.size(); i++) {
            ((Label) labels.get(names.elementAt(i))).setEnabled(enabled);
        }
    }

    private void updateLabel(String name) {
        Label label = (Label) labels.get(name);
        Integer count = (Integer) counts.get(name);
        label.setText(count == null ? " " + name + " " : " " + name + " (" + count + ") ");
        label.setBackground(name.equals(selected) ? SELECTED_COLOUR : TAB_COLOUR);
        label.setFont(name.equals(selected) ? font.deriveFont(Font.BOLD) : font);
    }
}
