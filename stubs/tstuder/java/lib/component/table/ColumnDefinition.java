// Stand-in for the third-party AWT table kit (no registry serves it): a column's title, width
// and the formatters that draw its title and its cells.
package tstuder.java.lib.component.table;

import tstuder.java.lib.graphics.Formatter;

public class ColumnDefinition {
	private final String title;
	private final Formatter titleFormatter;
	private final Formatter cellFormatter;
	private int widthInPixels = 80;

	/** The int argument is the alignment, kept for the callers: cells are drawn left aligned. */
	public ColumnDefinition(String title, int alignment, Formatter titleFormatter, Formatter cellFormatter) {
		this.title = title;
		this.titleFormatter = titleFormatter;
		this.cellFormatter = cellFormatter;
	}

	public String getTitle() {
		return title;
	}

	public void setWidthInPixels(int widthInPixels) {
		this.widthInPixels = widthInPixels;
	}

	public int getWidthInPixels() {
		return widthInPixels;
	}

	Formatter getTitleFormatter() {
		return titleFormatter;
	}

	Formatter getCellFormatter() {
		return cellFormatter;
	}
}
