/*
 * Defines the four font size choices, each with a name, display label, point size, padding, gap
 * and pixel sizes array. fromName looks up a stored name among the constants and falls back to
 * NORMAL. getFont builds the AWT font once per constant and then reuses it. Two FontSize objects
 * are equal when their names match.
 */
package com.elrinor.lbnblotter.models;

import java.awt.Font;

public final class FontSize {

    public static final FontSize NORMAL = new FontSize("normal", "Normal", 11, false, 4, 1, new int[] {40, 57, 73, 736});

    public static final FontSize LARGE = new FontSize("large", "Large", 12, false, 6, 9, new int[] {45, 68, 65, 710});

    public static final FontSize EXTRA_LARGE_16 = new FontSize("extra-Large-16", "Extra Large (16)", 16, false, 6, 9, new int[] {45, 68, 65, 710});

    public static final FontSize EXTRA_LARGE_20 = new FontSize("extra-large-20", "Extra Large (20)", 20, false, 6, 9, new int[] {45, 68, 65, 710});

    /**
     * Search order for fromName; a new constant must be added here to be found by name.
     */
    private static FontSize[] VALUES = {NORMAL, LARGE, EXTRA_LARGE_16, EXTRA_LARGE_20};

    private String name = "normal", label = "Normal", fontFamily = "SansSerif";

    /**
     * Defaults for any object built through the six-argument constructor, which keeps this
     * pixelSizes array.
     */
    private int size = 11, padding = 4, gap = 1, pixelSizes[] = {40, 57, 73, 736};

    private boolean bold = false;

    private Font font = null;

    private FontSize(String name, String label, int size, boolean bold, int padding, int gap) {
        this.name = name;
        this.label = label;
        this.size = size;
        this.bold = bold;
        this.padding = padding;
        this.gap = gap;
    }

    private FontSize( String name, String label, int size, boolean bold, int padding, int gap, int[] pixelSizes ) {
        this(name, label, size, false, padding, gap);
        this.pixelSizes = pixelSizes;
    }

    public final String getName() { return name; }

    public final int getPadding() { return padding; }

    public final int getGap() { return gap; }

    public final int[] getPixelSizes() { return pixelSizes; }

    public final Font getFont() {
        if (font == null) {
            // Built on first request in the SansSerif family and cached, so later calls return the
            // same Font.
            font = new Font(fontFamily, bold ? Font.BOLD : Font.PLAIN, size);
        }
        return font;
    }	// getFont

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FontSize)) {
            return false;
        }
        FontSize s = (FontSize) o;
        return this.name.equals(s.name);
    }	// equals

    /**
     * Matching is exact and case-sensitive; null, unknown or differently cased names all give
     * NORMAL.
     */
    public static FontSize fromName(String size) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].name.equals(size)) {
                return VALUES[i];
            }
        }
        return NORMAL;
    }	// fromName

    @Override
    public final String toString() {
        // Joins name, label, size, bold, padding and gap with colons, e.g.
        // normal:Normal:11:false:4:1 for NORMAL; pixel sizes are left out.
        StringBuffer b = new StringBuffer();
        b.append(name).append(":");
        b.append(label).append(":");
        b.append(size).append(":");
        b.append(bold).append(":");
        b.append(padding).append(":");
        b.append(gap);
        return b.toString();
    }	// toString
}
