// Stand-in for the third-party AWT table kit (no registry serves it): an AWT table over a live
// Vector of TableRows that the caller may change itself and then report (rowsAdded,
// rowsRemoved, rowsUpdated). It draws a Titlebar above a DataArea with scroll bars, selects rows
// on clicks (a click selects its row alone; in selection mode 2 a click with Ctrl toggles its row;
// the second press of a double click leaves the selection as the first made it) and reports
// each click as a ClickItemEvent, and tells its ContextMenuListeners which row and column a
// right click opened the context menu on.
package tstuder.java.lib.component.table;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import tstuder.java.lib.graphics.Border;

public class Table extends Panel implements ItemSelectable {
	private static final long serialVersionUID = 1L;

	private static Border defaultBorder;

	/** Pixels a column is drawn wider than its definition's width, for its margins. */
	private static final int COLUMN_MARGIN = 10;

	private final Vector<?> columnDefinitions;
	@SuppressWarnings("rawtypes")
	private final Vector rows;
	private final Titlebar titlebar;
	private final DataArea dataArea;
	private final Scrollbar vertical = new Scrollbar(Scrollbar.VERTICAL);
	private final Scrollbar horizontal = new Scrollbar(Scrollbar.HORIZONTAL);
	private final TreeSet<Integer> selection = new TreeSet<Integer>();
	private final Vector<ItemListener> itemListeners = new Vector<ItemListener>();
	private final Vector<ContextMenuListener> menuListeners = new Vector<ContextMenuListener>();
	private Border border = defaultBorder;
	private int selectionMode;
	private int popUpColumnIndex = -1;

	public static void setDefaultBorder(Border b) {
		defaultBorder = b;
	}

	@SuppressWarnings("rawtypes")
	public Table(Vector columnDefinitions, Vector rows) {
		this.columnDefinitions = columnDefinitions;
		this.rows = rows;
		int[] widths = new int[columnDefinitions.size()];
		for (int i = 0; i < widths.length; i++)
			widths[i] = ((ColumnDefinition) columnDefinitions.elementAt(i)).getWidthInPixels() + COLUMN_MARGIN;
		titlebar = new Titlebar(this, widths);
		dataArea = new DataArea(this);
		setLayout(new BorderLayout());
		add(titlebar, BorderLayout.NORTH);
		add(dataArea, BorderLayout.CENTER);
		add(vertical, BorderLayout.EAST);
		add(horizontal, BorderLayout.SOUTH);
		AdjustmentListener scroll = new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				titlebar.repaint();
				dataArea.repaint();
			}
		};
		vertical.addAdjustmentListener(scroll);
		horizontal.addAdjustmentListener(scroll);
		dataArea.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				int line = dataArea.findLine(e.getY());
				if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3)
					contextMenu(line, titlebar.columnAt(e.getX() + getHorizontalScrollPos()));
				else if (line >= 0 && e.getClickCount() != 2)
					click(line, e.isControlDown());
			}
		});
		titlebar.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3)
					contextMenu(-1, titlebar.columnAt(e.getX() + getHorizontalScrollPos()));
			}
		});
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				updateScrollbars();
			}
		});
		updateScrollbars();
	}

	private void contextMenu(int line, int column) {
		popUpColumnIndex = column;
		for (ContextMenuListener l : new Vector<ContextMenuListener>(menuListeners))
			l.contextMenuOpening(this, line, column);
	}

	private void click(int line, boolean toggle) {
		boolean selected;
		synchronized (selection) {
			if (selectionMode == 2 && toggle) {
				selected = !selection.remove(line);
				if (selected)
					selection.add(line);
			}
			else {
				selection.clear();
				selection.add(line);
				selected = true;
			}
		}
		dataArea.repaint();
		ItemEvent event = new ClickItemEvent(this, line, selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
		for (ItemListener l : new Vector<ItemListener>(itemListeners))
			l.itemStateChanged(event);
	}

	// ---- selection ----

	public void setSelectionMode(int selectionMode) {
		this.selectionMode = selectionMode;
	}

	public int getSelectionMode() {
		return selectionMode;
	}

	/** The first selected row, -1 if none is. */
	public int getSelectedIndex() {
		synchronized (selection) {
			return selection.isEmpty() ? -1 : selection.first();
		}
	}

	public int[] getSelectedIndexes() {
		synchronized (selection) {
			int[] result = new int[selection.size()];
			int i = 0;
			for (Integer s : selection)
				result[i++] = s;
			return result;
		}
	}

	/** Selects exactly these rows; indexes outside the table are ignored. */
	public void selectIndexes(int[] indexes) {
		// the row count is read before the selection is locked: painting locks the rows, then the selection
		int rowCount = rows.size();
		synchronized (selection) {
			selection.clear();
			for (int index : indexes)
				if (index >= 0 && index < rowCount)
					selection.add(index);
		}
		dataArea.repaint();
	}

	boolean isSelected(int row) {
		synchronized (selection) {
			return selection.contains(row);
		}
	}

	public Object[] getSelectedObjects() {
		int[] selected = getSelectedIndexes();
		Object[] result = new Object[selected.length];
		for (int i = 0; i < selected.length; i++)
			result[i] = rows.elementAt(selected[i]);
		return result;
	}

	public void addItemListener(ItemListener l) {
		itemListeners.addElement(l);
	}

	public void removeItemListener(ItemListener l) {
		itemListeners.removeElement(l);
	}

	public void addContextMenuPopupListener(ContextMenuListener l) {
		menuListeners.addElement(l);
	}

	/** The column a right click last opened the context menu on, -1 if none. */
	public int getPopepUpColumnIndex() {
		return popUpColumnIndex;
	}

	// ---- rows ----

	/** count rows were added at the end of the rows vector. */
	public void rowsAdded(int count) {
		rowsChanged();
	}

	/** The caller removed count rows from start: the selection below them moves up. */
	public void rowsRemoved(int start, int count) {
		shiftSelection(start, -count);
		rowsChanged();
	}

	public void rowsUpdated(int start, int count) {
		dataArea.repaint();
	}

	@SuppressWarnings("unchecked")
	public void addRowsByIndex(int[] indexes, List newRows) {
		for (int i = 0; i < indexes.length; i++) {
			shiftSelection(indexes[i], 1);
			rows.insertElementAt(newRows.get(i), indexes[i]);
		}
		rowsChanged();
	}

	@SuppressWarnings("unchecked")
	public void updateRowsByIndex(int[] indexes, List newRows) {
		for (int i = 0; i < indexes.length; i++)
			rows.setElementAt(newRows.get(i), indexes[i]);
		dataArea.repaint();
	}

	public void removeRowsByIndex(int[] indexes) {
		int[] sorted = indexes.clone();
		java.util.Arrays.sort(sorted);
		for (int i = sorted.length - 1; i >= 0; i--) {
			rows.removeElementAt(sorted[i]);
			shiftSelection(sorted[i], -1);
		}
		rowsChanged();
	}

	public void removeAllRows() {
		rows.removeAllElements();
		synchronized (selection) {
			selection.clear();
		}
		rowsChanged();
	}

	/** Rows from start on move by delta; with a negative delta the rows removed leave the selection. */
	private void shiftSelection(int start, int delta) {
		synchronized (selection) {
			TreeSet<Integer> moved = new TreeSet<Integer>();
			for (Integer s : selection) {
				if (s < start)
					moved.add(s);
				else if (delta > 0 || s >= start - delta)
					moved.add(s + delta);
			}
			selection.clear();
			selection.addAll(moved);
		}
	}

	public void scrollToRow(int row) {
		vertical.setValue(Math.max(0, row));
		dataArea.repaint();
	}

	private void rowsChanged() {
		updateScrollbars();
		dataArea.repaint();
	}

	// ---- columns and drawing ----

	public Titlebar getTitlebar() {
		return titlebar;
	}

	public DataArea getDataArea() {
		return dataArea;
	}

	/** The drawn widths: each column's defined width and its margins. */
	public int[] getColumnWidths() {
		return titlebar.getWidths().clone();
	}

	Vector<?> getColumnDefinitions() {
		return columnDefinitions;
	}

	@SuppressWarnings("rawtypes")
	Vector getRows() {
		return rows;
	}

	public void setBorder(Border border) {
		this.border = border;
		dataArea.repaint();
	}

	Border getBorderStyle() {
		return border;
	}

	public void setFont(Font font) {
		super.setFont(font);
		titlebar.setFont(font);
		dataArea.setFont(font);
		invalidate();
		rowsChanged();
	}

	int getRowHeight() {
		Font font = getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12);
		FontMetrics fm = getFontMetrics(font);
		return fm.getHeight() + 4;
	}

	int getFirstVisibleRow() {
		return vertical.getValue();
	}

	int getHorizontalScrollPos() {
		return horizontal.getValue();
	}

	/** A column was resized: with adjust-to-fit the columns share the width out, then redraw. */
	void columnsResized() {
		int[] widths = titlebar.getWidths();
		int width = dataArea.getSize().width;
		if (titlebar.isAdjustToFit() && width > 0 && widths.length > 0) {
			int total = 0;
			for (int w : widths)
				total += w;
			widths[widths.length - 1] = Math.max(10, widths[widths.length - 1] + width - total);
		}
		updateScrollbars();
		titlebar.repaint();
		dataArea.repaint();
	}

	private void updateScrollbars() {
		int visibleRows = Math.max(1, dataArea.getSize().height / getRowHeight());
		vertical.setValues(Math.min(vertical.getValue(), Math.max(0, rows.size() - visibleRows)), visibleRows, 0,
				Math.max(visibleRows, rows.size()));
		int total = 0;
		for (int w : titlebar.getWidths())
			total += w;
		int visibleWidth = Math.max(1, dataArea.getSize().width);
		horizontal.setValues(Math.min(horizontal.getValue(), Math.max(0, total - visibleWidth)), visibleWidth, 0,
				Math.max(visibleWidth, total));
	}
}
