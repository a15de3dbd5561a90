package com.elrinor.lbnblotter.panels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

/**
 * The strip under the login panel while no one is logged in.
 */
public final class OfflinePanel extends Panel {

    public OfflinePanel() {
        super(new BorderLayout());
        setBackground(new Color(214, 220, 236));
        Label label = new Label("Offline: not connected to the server");
        label.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(label, BorderLayout.CENTER);
    }
}
