// Stand-in for the third-party splitter bar (no registry serves it): a bar between two
// components of a container laid out top to bottom; dragging it moves the share of the height
// from one neighbour to the other (their preferred heights change, and the container is laid
// out again).
package com.magelang.splitter;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class SplitterBar extends Canvas {
	private static final long serialVersionUID = 1L;

	private int pressY;

	public SplitterBar() {
		setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				pressY = e.getY();
			}

			public void mouseDragged(MouseEvent e) {
				moveBy(e.getY() - pressY);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	/** Gives dy pixels of height from the component below the bar to the one above (dy < 0: back). */
	public void moveBy(int dy) {
		Container parent = getParent();
		if (parent == null)
			return;
		Component[] children = parent.getComponents();
		int i = 0;
		while (i < children.length && children[i] != this)
			i++;
		if (i == 0 || i >= children.length - 1)
			return;
		Component above = children[i - 1], below = children[i + 1];
		int hAbove = above.getSize().height + dy, hBelow = below.getSize().height - dy;
		if (hAbove < 10 || hBelow < 10)
			return;
		above.setPreferredSize(new Dimension(above.getSize().width, hAbove));
		below.setPreferredSize(new Dimension(below.getSize().width, hBelow));
		above.setBounds(above.getX(), above.getY(), above.getSize().width, hAbove);
		setLocation(getX(), getY() + dy);
		below.setBounds(below.getX(), below.getY() + dy, below.getSize().width, hBelow);
		parent.invalidate();
		parent.validate();
	}

	public Dimension getPreferredSize() {
		return new Dimension(10, 5);
	}

	public void paint(Graphics g) {
		g.setColor(Color.gray);
		g.fill3DRect(0, 0, getSize().width, getSize().height, true);
	}
}
