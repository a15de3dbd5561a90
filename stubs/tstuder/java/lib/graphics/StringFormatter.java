// Stand-in for the third-party AWT table kit's graphics package (no registry serves it): draws a
// cell's text, left aligned and clipped to the cell.
package tstuder.java.lib.graphics;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class StringFormatter implements Formatter {
	public StringFormatter() {
	}

	public void paint(Graphics g, String value, int x, int y, int width, int height) {
		if (value == null)
			return;
		Graphics c = g.create(x, y, width, height);
		FontMetrics fm = c.getFontMetrics();
		c.drawString(value, 3, (height + fm.getAscent() - fm.getDescent()) / 2);
		c.dispose();
	}
}
