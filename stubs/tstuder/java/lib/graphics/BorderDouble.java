// Stand-in for the third-party AWT table kit's graphics package (no registry serves it): a
// border of two lines.
package tstuder.java.lib.graphics;

import java.awt.Color;
import java.awt.Graphics;

public class BorderDouble extends Border {
	public BorderDouble(Color color) {
		super(color);
	}

	public int getWidth() {
		return 3;
	}

	public void paint(Graphics g, int x, int y, int width, int height) {
		g.setColor(color);
		g.drawRect(x, y, width - 1, height - 1);
		g.drawRect(x + 2, y + 2, width - 5, height - 5);
	}
}
