// Stand-in for the third-party AWT table kit's graphics package (no registry serves it): draws
// one cell's value.
package tstuder.java.lib.graphics;

import java.awt.Graphics;

public interface Formatter {
	/** Draws the value into the cell rectangle with the graphics' current colour and font. */
	void paint(Graphics g, String value, int x, int y, int width, int height);
}
