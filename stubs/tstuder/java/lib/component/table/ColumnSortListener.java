// Stand-in for the third-party AWT table kit (no registry serves it): told when the user sorts a
// Table by a column; the listener orders the rows.
package tstuder.java.lib.component.table;

public interface ColumnSortListener {
	void sortColumn(ColumnSortEvent e);
}
