/*
 * Makes an AWT label act like a link: a click calls the listener given to setActionListener,
 * entering shows a hand cursor only while enabled, and each paint colours the text blue when
 * enabled or gray when disabled.
 */
package com.elrinor.lbnblotter.panels;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class ActionLabel extends Label {

  // Attributes
  private ActionListener actionListener;
  private MouseListener mouseListener = new MouseAdapter() {

    @Override
    public final void mouseClicked(MouseEvent event) {
      // A listener must be set before the first click, and it receives null rather than the mouse
      // event.
      actionListener.actionPerformed(null);
    }

    @Override
    public final void mouseEntered(MouseEvent event) {

      // The cursor is chosen on each entry, so enabling or disabling takes effect the next time
      // the pointer enters.
      if (isEnabled()) {
        event.getComponent().setCursor(
            Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      } else {
        event.getComponent().setCursor(Cursor.getDefaultCursor());
      }
    }
  };

  // Constructor
  public ActionLabel(String title) {
    super(title);
    addMouseListener(mouseListener);
  }

  // Helpers
  private Color getStateColor() {
    Color stateColor;

    if (!isEnabled()) {
      stateColor = Color.gray;
    } else {
      stateColor = Color.blue;
    }

    return stateColor;
  }

  @Override
  public final void paint(Graphics graphics) {
    super.paint(graphics);

    setForeground(getStateColor());
    graphics.setColor(getStateColor());
  }

  public final void setActionListener(ActionListener listener) {
    actionListener = listener;
  }
}
