// Stand-in for the third-party AWT table kit's image formatter package (no registry serves it):
// draws the image whose key is the cell's text, or the text where the map has no image for it.
package tstuder.java.lib.graphics.imageformatter;

import java.awt.Graphics;
import java.awt.Image;

import tstuder.java.lib.graphics.StringFormatter;

public class ImageFormatter extends StringFormatter {
	private final ImageMap images;
	private final int padX;
	private final int padY;

	public ImageFormatter(ImageMap images, int padX, int padY) {
		this.images = images;
		this.padX = padX;
		this.padY = padY;
	}

	public void paint(Graphics g, String value, int x, int y, int width, int height) {
		Image image = value == null ? null : images.get(value);
		if (image == null) {
			super.paint(g, value, x, y, width, height);
			return;
		}
		Graphics c = g.create(x, y, width, height);
		c.drawImage(image, padX, padY, Math.max(1, height - 2 * padY), Math.max(1, height - 2 * padY), null);
		c.dispose();
	}
}
