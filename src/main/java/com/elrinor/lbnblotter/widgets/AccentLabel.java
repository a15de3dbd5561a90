package com.elrinor.lbnblotter.widgets;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A horizontal accent line across a dialog, as thick as given, drawn in the foreground colour.
 */
public class AccentLabel extends Canvas {

    private static final long serialVersionUID = 1L;

    private final int thickness;

    public AccentLabel(int thickness) {
        this.thickness = thickness;
    }

    public Dimension getPreferredSize() {
        return new Dimension(10, thickness + 2);
    }

    public void paint(Graphics g) {
        g.setColor(getForeground());
        g.fillRect(0, (getSize().height - thickness) / 2, getSize().width, thickness);
    }
}
