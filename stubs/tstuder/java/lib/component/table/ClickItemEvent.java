// Stand-in for the third-party AWT table kit (no registry serves it): a row of a Table selected
// or deselected by the user's click.
package tstuder.java.lib.component.table;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;

public class ClickItemEvent extends ItemEvent {
	private static final long serialVersionUID = 1L;

	private final int index;

	public ClickItemEvent(ItemSelectable source, int index, int stateChange) {
		super(source, ITEM_STATE_CHANGED, Integer.valueOf(index), stateChange);
		this.index = index;
	}

	/** The clicked row. */
	public int getIndex() {
		return index;
	}
}
