// Stand-in for the third-party AWT table kit's image formatter package (no registry serves it):
// the images a table draws, by key.
package tstuder.java.lib.graphics.imageformatter;

import java.awt.Image;
import java.util.Hashtable;

public class ImageMap extends Hashtable<String, Image> {
	private static final long serialVersionUID = 1L;
}
