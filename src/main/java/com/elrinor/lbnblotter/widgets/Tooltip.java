package com.elrinor.lbnblotter.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.Point;
import java.awt.Window;

import tstuder.java.lib.component.table.Table;

/**
 * A small window with a line of text shown next to the mouse over a table's rows.
 */
public class Tooltip {

    private final Table table;
    private Window window;
    private Label label;

    public Tooltip(Table table) {
        this.table = table;
    }

    /** Shows the text at x, y of the table's data area (the mouse position). */
    public void show(String text, int x, int y) {
        Component area = table.getDataArea();
        if (!area.isShowing()) {
            return;
        }
        if (window == null) {
            Component c = table;
            while (!(c instanceof Window)) {
                c = c.getParent();
            }
            window = new Window((Window) c);
            label = new Label();
            label.setBackground(new Color(255, 255, 225));
            window.add(label);
        }
        label.setText(text);
        window.pack();
        Point origin = area.getLocationOnScreen();
        window.setLocation(origin.x + x + 12, origin.y + y + 18);
        window.setVisible(true);
    }

    public void hide() {
        if (window != null) {
            window.setVisible(false);
        }
    }

    /** Forgets the text shown. */
    public void clear() {
        if (label != null) {
            label.setText("");
        }
    }
}
