// Stand-in for the third-party AWT table kit (no registry serves it): the user asked a Titlebar
// to sort by a column.
package tstuder.java.lib.component.table;

import java.util.EventObject;

public class ColumnSortEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final int column;
	private final boolean ascending;

	public ColumnSortEvent(Titlebar source, int column, boolean ascending) {
		super(source);
		this.column = column;
		this.ascending = ascending;
	}

	public int getColumn() {
		return column;
	}

	public boolean isAscending() {
		return ascending;
	}
}
