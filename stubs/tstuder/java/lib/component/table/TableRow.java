// Stand-in for the third-party AWT table kit (no registry serves it): one row of a Table, its
// cells' texts kept in a live array.
package tstuder.java.lib.component.table;

import java.awt.Color;

public class TableRow {
	private final String[] strings;

	public TableRow(String[] strings) {
		this.strings = strings;
	}

	/** The row's cells; the array is live: what callers write into it is drawn on the next paint. */
	public String[] getStrings() {
		return strings;
	}

	/** The row's background, or null for the table's own; subclasses colour their rows here. */
	public Color getBackground() {
		return null;
	}

	/** The text colour of the row's cell in column, or null for the table's own. */
	public Color getForeground(int column) {
		return null;
	}
}
