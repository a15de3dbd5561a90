// Stand-in for the third-party AWT table kit (no registry serves it): the part of a Table that
// draws its rows, below the Titlebar.
package tstuder.java.lib.component.table;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

import tstuder.java.lib.graphics.Formatter;

public class DataArea extends Canvas {
	private static final long serialVersionUID = 1L;

	private final Table table;
	private Image buffer;

	DataArea(Table table) {
		this.table = table;
	}

	/** The row drawn at y, or -1 where no row is. */
	public int findLine(int y) {
		int line = table.getFirstVisibleRow() + y / table.getRowHeight();
		return (y >= 0 && line < table.getRows().size()) ? line : -1;
	}

	public int[] getColumnWidths() {
		return table.getColumnWidths();
	}

	public int getHorizontalScrollPos() {
		return table.getHorizontalScrollPos();
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics screen) {
		int w = Math.max(1, getSize().width), h = Math.max(1, getSize().height);
		if (buffer == null || buffer.getWidth(null) != w || buffer.getHeight(null) != h)
			buffer = createImage(w, h);
		Graphics g = buffer != null ? buffer.getGraphics() : screen;
		g.setFont(table.getFont());
		g.setColor(table.getBackground() != null ? table.getBackground() : Color.white);
		g.fillRect(0, 0, w, h);
		int rowHeight = table.getRowHeight();
		int[] widths = table.getColumnWidths();
		Vector<?> rows = table.getRows();
		Vector<?> columns = table.getColumnDefinitions();
		synchronized (rows) {
			int y = 0;
			for (int r = table.getFirstVisibleRow(); r < rows.size() && y < h; r++, y += rowHeight) {
				TableRow row = (TableRow) rows.elementAt(r);
				boolean selected = table.isSelected(r);
				Color bg = selected ? new Color(0x3060c0) : row.getBackground();
				if (bg != null) {
					g.setColor(bg);
					g.fillRect(0, y, w, rowHeight);
				}
				String[] cells = row.getStrings();
				int x = -table.getHorizontalScrollPos();
				for (int c = 0; c < widths.length && c < cells.length && c < columns.size(); c++) {
					Color fg = selected ? null : row.getForeground(c);
					g.setColor(selected ? Color.white : (fg != null ? fg : Color.black));
					Formatter f = ((ColumnDefinition) columns.elementAt(c)).getCellFormatter();
					if (f != null)
						f.paint(g, cells[c], x, y, widths[c], rowHeight);
					x += widths[c];
				}
			}
		}
		if (table.getBorderStyle() != null)
			table.getBorderStyle().paint(g, 0, 0, w, h);
		if (g != screen) {
			g.dispose();
			screen.drawImage(buffer, 0, 0, null);
		}
	}
}
