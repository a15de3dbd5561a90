// Stand-in for the third-party AWT table kit's graphics package (no registry serves it): the
// common type of the borders a table and its title bar are drawn with.
package tstuder.java.lib.graphics;

import java.awt.Color;
import java.awt.Graphics;

public abstract class Border {
	protected final Color color;

	protected Border(Color color) {
		this.color = color;
	}

	/** Width of the border on each side, in pixels. */
	public abstract int getWidth();

	/** Draws the border inside the rectangle. */
	public abstract void paint(Graphics g, int x, int y, int width, int height);
}
