package com.elrinor.lbnblotter.widgets;

import java.awt.Color;

import tstuder.java.lib.component.table.TableRow;

/**
 * A deal table row with its deal type's background colours: one for even and one for odd deals,
 * a highlight while its deal is selected, and red text in the cells that differ from a reference
 * row (the changes of an amended deal).
 */
public class ColoredTableRow extends TableRow {

    private static final Color HIGHLIGHT = new Color(255, 255, 160);
    private static final Color CHANGED = Color.red;

    private Color background;
    private final Color evenBackground;
    private final Color oddBackground;
    private boolean highlighted;
    private boolean[] changed;

    public ColoredTableRow(String[] cells, Color background, Color evenBackground, Color oddBackground) {
        super(cells);
        this.background = background;
        this.evenBackground = evenBackground;
        this.oddBackground = oddBackground;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /** Takes the even or the odd background, as the row's deal now stands. */
    public void switchBackgroupColor(boolean even) {
        background = even ? evenBackground : oddBackground;
    }

    /** Marks the cells whose text differs from the same cell of the reference row. */
    public void highlightDifferencesWith(ColoredTableRow reference) {
        String[] mine = getStrings();
        String[] theirs = reference.getStrings();
        changed = new boolean[mine.length];
        for (int i = 0; i < mine.length; i++) {
            String other = i < theirs.length ? theirs[i] : null;
            changed[i] = mine[i] == null ? other != null : !mine[i].equals(other);
        }
    }

    public Color getBackground() {
        return highlighted ? HIGHLIGHT : background;
    }

    public Color getForeground(int column) {
        return changed != null && column < changed.length && changed[column] ? CHANGED : null;
    }
}
