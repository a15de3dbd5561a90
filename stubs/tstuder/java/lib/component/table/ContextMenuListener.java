// Stand-in for the third-party AWT table kit (no registry serves it): told when the user opens
// a Table's context menu, before the menu shows, so the menu can be fitted to the row and column.
package tstuder.java.lib.component.table;

public interface ContextMenuListener {
	/** row and column under the mouse, each -1 where there is none. */
	void contextMenuOpening(Table table, int row, int column);
}
