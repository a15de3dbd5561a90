package com.elrinor.lbnblotter.panels;

import java.awt.MenuItem;
import java.awt.PopupMenu;

import tstuder.java.lib.component.table.ContextMenuListener;
import tstuder.java.lib.component.table.Table;

/**
 * Fills a deal table's context menu each time it is about to open: the given items that exist, in
 * groups parted by separators, enabled as the row and column the menu opens on allow. The menu
 * prunes 'View allocations' and the separator after it itself when no allocation deal is
 * selected, so the menu is built anew each time.
 */
public final class ContextMenuPopupListener implements ContextMenuListener {

    private PopupMenu menu;

    private MenuItem[][] groups;

    /**
     * Items may be null where a table does not offer them.
     */
    public ContextMenuPopupListener(PopupMenu menu, MenuItem openTicket, MenuItem review, MenuItem copy, MenuItem showHistory, MenuItem filter,
            MenuItem clearFilter, MenuItem viewAllocations) {
        this.menu = menu;
        groups = new MenuItem[][] { { viewAllocations }, { openTicket, review }, { showHistory }, { copy, filter, clearFilter } };
    }

    @Override
    public final void contextMenuOpening(Table table, int row, int column) {
        if (menu == null) {
            return;
        }
        menu.removeAll();
        for (int g = 0; g < groups.length; g++) {
            boolean added = false;
            for (int i = 0; i < groups[g].length; i++) {
                MenuItem item = groups[g][i];
                if (item == null) {
                    continue;
                }
                menu.add(item);
                added = true;
            }
            // each group but the last ends in a separator, so 'View allocations' is followed by one
            if (added && g < groups.length - 1) {
                menu.addSeparator();
            }
        }

        // deal commands act on the selected deal, the filter on the column the menu opens on
        boolean dealSelected = table.getSelectedIndex() >= 0;
        setEnabled(groups[0][0], dealSelected);
        setEnabled(groups[1][0], dealSelected);
        setEnabled(groups[1][1], dealSelected);
        setEnabled(groups[2][0], dealSelected);
        setEnabled(groups[3][1], column >= 0);
    }

    private static void setEnabled(MenuItem item, boolean enabled) {
        if (item != null) {
            item.setEnabled(enabled);
        }
    }
}
