// Stand-in for the third-party AWT table kit's graphics package (no registry serves it): a
// one-pixel border.
package tstuder.java.lib.graphics;

import java.awt.Color;
import java.awt.Graphics;

public class BorderSingle extends Border {
	public BorderSingle(Color color) {
		super(color);
	}

	public int getWidth() {
		return 1;
	}

	public void paint(Graphics g, int x, int y, int width, int height) {
		g.setColor(color);
		g.drawRect(x, y, width - 1, height - 1);
	}
}
