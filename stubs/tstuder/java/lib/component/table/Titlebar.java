// Stand-in for the third-party AWT table kit (no registry serves it): the title row of a Table.
// A click on a sortable column's title sorts by it (a second click reverses the order) and tells
// the ColumnSortListeners; dragging a column's right edge resizes it and fires the
// "ColumnWidthsChanged" property change.
package tstuder.java.lib.component.table;

import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import tstuder.java.lib.graphics.Border;
import tstuder.java.lib.graphics.Formatter;

public class Titlebar extends Canvas {
	private static final long serialVersionUID = 1L;
	private static final int GRIP = 3;

	private static Border border;

	private final Table table;
	private final Vector<ColumnSortListener> sortListeners = new Vector<ColumnSortListener>();
	private int[] widths;
	private boolean[] sortable;
	private boolean canSort = true;
	private boolean adjustToFit;
	private int minimumColumnWidth = 10;
	private int sortColumn = -1;
	private boolean sortAscending = true;
	private int dragColumn = -1;
	private int dragStartX;
	private int dragStartWidth;

	public static void setBorder(Border b) {
		border = b;
	}

	Titlebar(Table table, int[] widths) {
		this.table = table;
		this.widths = widths;
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				int x = e.getX() + Titlebar.this.table.getHorizontalScrollPos();
				dragColumn = edgeAt(x);
				dragStartX = x;
				if (dragColumn >= 0)
					dragStartWidth = Titlebar.this.widths[dragColumn];
			}

			public void mouseDragged(MouseEvent e) {
				if (dragColumn < 0)
					return;
				int[] old = Titlebar.this.widths.clone();
				int x = e.getX() + Titlebar.this.table.getHorizontalScrollPos();
				Titlebar.this.widths[dragColumn] = Math.max(minimumColumnWidth, dragStartWidth + x - dragStartX);
				Titlebar.this.table.columnsResized();
				firePropertyChange("ColumnWidthsChanged", old, Titlebar.this.widths.clone());
			}

			public void mouseReleased(MouseEvent e) {
				if (dragColumn >= 0) {
					dragColumn = -1;
					return;
				}
				if (e.isPopupTrigger() || e.getButton() != MouseEvent.BUTTON1)
					return;
				int column = columnAt(e.getX() + Titlebar.this.table.getHorizontalScrollPos());
				if (column >= 0)
					sortBy(column);
			}

			public void mouseMoved(MouseEvent e) {
				int x = e.getX() + Titlebar.this.table.getHorizontalScrollPos();
				setCursor(Cursor.getPredefinedCursor(edgeAt(x) >= 0 ? Cursor.E_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR));
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	/** Sorts by the column as a click on its title does: the same column again reverses the order. */
	void sortBy(int column) {
		if (!canSort || (sortable != null && (column >= sortable.length || !sortable[column])))
			return;
		if (column == sortColumn)
			sortAscending = !sortAscending;
		else
			sortColumn = column;
		repaint();
		ColumnSortEvent event = new ColumnSortEvent(this, sortColumn, sortAscending);
		for (ColumnSortListener l : new Vector<ColumnSortListener>(sortListeners))
			l.sortColumn(event);
	}

	int columnAt(int x) {
		int left = 0;
		for (int i = 0; i < widths.length; i++) {
			if (x >= left && x < left + widths[i])
				return i;
			left += widths[i];
		}
		return -1;
	}

	private int edgeAt(int x) {
		int right = 0;
		for (int i = 0; i < widths.length; i++) {
			right += widths[i];
			if (Math.abs(x - right) <= GRIP)
				return i;
		}
		return -1;
	}

	int[] getWidths() {
		return widths;
	}

	void setWidths(int[] widths) {
		this.widths = widths;
	}

	public void setAdjustToFit(boolean adjustToFit) {
		this.adjustToFit = adjustToFit;
		table.columnsResized();
	}

	boolean isAdjustToFit() {
		return adjustToFit;
	}

	public void setMinimumColumnWidth(int minimumColumnWidth) {
		this.minimumColumnWidth = minimumColumnWidth;
	}

	public void setColumnSortableFlags(boolean[] sortable) {
		this.sortable = sortable;
	}

	public void setCanSort(boolean canSort) {
		this.canSort = canSort;
	}

	public void setSortColumn(int sortColumn) {
		this.sortColumn = sortColumn;
		repaint();
	}

	public int getSortColumn() {
		return sortColumn;
	}

	public void setSortAscending(boolean sortAscending) {
		this.sortAscending = sortAscending;
		repaint();
	}

	public boolean getSortAscending() {
		return sortAscending;
	}

	public void addColumnSortListener(ColumnSortListener l) {
		sortListeners.addElement(l);
	}

	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : table.getFont());
		return new Dimension(100, fm.getHeight() + 6);
	}

	public void paint(Graphics g) {
		int h = getSize().height;
		int x = -table.getHorizontalScrollPos();
		Vector<?> columns = table.getColumnDefinitions();
		for (int i = 0; i < widths.length && i < columns.size(); i++) {
			ColumnDefinition def = (ColumnDefinition) columns.elementAt(i);
			g.setColor(getForeground());
			String title = def.getTitle();
			if (i == sortColumn && canSort)
				title = title + (sortAscending ? " \u25b2" : " \u25bc");
			Formatter f = def.getTitleFormatter();
			if (f != null)
				f.paint(g, title, x, 0, widths[i], h);
			if (border != null)
				border.paint(g, x, 0, widths[i], h);
			else
				g.drawLine(x + widths[i] - 1, 0, x + widths[i] - 1, h);
			x += widths[i];
		}
	}
}
