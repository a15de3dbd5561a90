package com.elrinor.lbnblotter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A small window that stays on top and shows the number of pending deals and whether the blotter
 * is connected. A click on it calls the listener given at construction. When it pops to front, a
 * rise in the pending count brings it to the front.
 */
public final class AlertWindow extends Frame {

    private Label countLabel = new Label("", Label.CENTER);
    private Label stateLabel = new Label("", Label.CENTER);
    private int count = 0;
    private boolean popsToFront = true;

    public AlertWindow(final ActionListener clickListener) {
        super("Pending deals");
        setLayout(new BorderLayout());
        setAlwaysOnTop(true);
        setResizable(false);
        setBackground(Color.white);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        countLabel.setFont(new Font("SansSerif", Font.BOLD, 16));
        stateLabel.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(countLabel, BorderLayout.CENTER);
        add(stateLabel, BorderLayout.SOUTH);
        MouseAdapter click = new MouseAdapter() {
            @Override
            public final void mouseClicked(MouseEvent e) {
                clickListener.actionPerformed(new ActionEvent(AlertWindow.this, ActionEvent.ACTION_PERFORMED, "focus"));
            }
        };
        addMouseListener(click);
        countLabel.addMouseListener(click);
        stateLabel.addMouseListener(click);
        // Closing only hides it; the preferences tab shows it again.
        addWindowListener(new WindowAdapter() {
            @Override
            public final void windowClosing(WindowEvent e) {
                setVisible(false);
            }
        });
        setCount(0);
        setConnected(false);
        setSize(200, 90);
    }

    public final synchronized void setCount(int count) {
        boolean rose = count > this.count;
        this.count = count;
        countLabel.setText(count + " pending");
        countLabel.setForeground(count > 0 ? new Color(200, 30, 30) : Color.black);
        if (rose && popsToFront && isVisible()) {
            toFront();
        }
    }

    public final void setConnected(boolean connected) {
        stateLabel.setText(connected ? "Connected" : "Not connected");
        stateLabel.setForeground(connected ? new Color(0, 150, 60) : Color.gray);
    }

    public final void setPopsToFront(boolean popsToFront) {
        this.popsToFront = popsToFront;
    }

    public final boolean isPopsToFront() {
        return popsToFront;
    }
}
