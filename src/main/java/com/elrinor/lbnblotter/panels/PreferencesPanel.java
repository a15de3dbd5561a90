package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.models.Instrument;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The preferences tab: links to the settings dialogs, to the alert window and to logging out. The
 * column and colour settings apply to the instrument chosen at the top. In safe mode there are no
 * pending, cancelled or history trays, and a read-only user cannot change the confirmation mode.
 */
public final class PreferencesPanel extends Panel {

    private Font font = new Font("SansSerif", Font.PLAIN, 11);
    private Font boldFont = new Font("SansSerif", Font.BOLD, 11);
    private UiEventListener listener;
    private Choice instrumentChoice = new Choice();

    public PreferencesPanel(UiEventListener listener, boolean safeMode, boolean readOnly) {
        super(new BorderLayout());
        this.listener = listener;
        setFont(font);
        setBackground(Color.white);

        Panel instrumentPanel = new Panel(new GridLayout(0, 1));
        instrumentPanel.add(heading("Instrument settings"));
        for (int i = 0; i < Instrument.ALL.length; i++) {
            instrumentChoice.add(Instrument.ALL[i].getDisplayName());
        }
        instrumentPanel.add(instrumentChoice);
        if (!safeMode) {
            instrumentPanel.add(link("Columns in the Pending tray...", 1));
        }
        instrumentPanel.add(link("Columns in the " + (safeMode ? "Trades" : "Affirmed") + " tray...", 2));
        if (!safeMode) {
            instrumentPanel.add(link("Columns in the Cancelled tray...", 3));
            instrumentPanel.add(link("Columns in the trade history...", 4));
        }
        instrumentPanel.add(link("Deal colours...", 5));

        Panel generalPanel = new Panel(new GridLayout(0, 1));
        generalPanel.add(heading("General settings"));
        if (!safeMode && !readOnly) {
            generalPanel.add(link("Confirmation mode...", 6));
        }
        generalPanel.add(link("Active instruments...", 7));
        if (!safeMode) {
            generalPanel.add(link("Electronic trades...", 8));
        }
        generalPanel.add(link("Font size...", 9));
        generalPanel.add(link("Alert window...", 10));
        if (!safeMode) {
            generalPanel.add(link("Warnings for trades not done today...", 11));
        }
        generalPanel.add(link("Status tooltips...", 12));
        generalPanel.add(link("Show or hide the alert window", 13));
        generalPanel.add(link("Log out", 14));

        Panel columns = new Panel(new GridLayout(1, 2, 30, 0));
        columns.add(instrumentPanel);
        columns.add(generalPanel);
        Panel top = new Panel(new BorderLayout());
        top.add(columns, BorderLayout.WEST);
        add(top, BorderLayout.NORTH);
    }

    private Label heading(String text) {
        Label label = new Label(text);
        label.setFont(boldFont);
        return label;
    }

    private ActionLabel link(String text, final int job) {
        ActionLabel label = new ActionLabel(text);
        label.setActionListener(new ActionListener() {
            @Override
            public final void actionPerformed(ActionEvent e) {
                run(job);
            }
        });
        return label;
    }

    /** Runs one job of the tab; the instrument jobs take the chosen instrument. */
    private void run(int job) {
        Instrument instrument = Instrument.ALL[Math.max(0, instrumentChoice.getSelectedIndex())];
        switch (job) {
            case 1: listener.configurePendingColumns(instrument); break;
            case 2: listener.configureConfirmedColumns(instrument); break;
            case 3: listener.configureCancelledColumns(instrument); break;
            case 4: listener.configureHistoryColumns(instrument); break;
            case 5: listener.configureDealColors(instrument); break;
            case 6: listener.configureConfirmationMode(); break;
            case 7: listener.configureActiveInstruments(); break;
            case 8: listener.configureFdcVisibility(); break;
            case 9: listener.configureTheme(); break;
            case 10: listener.configureAlertPopup(); break;
            case 11: listener.configureAcceptWarnings(); break;
            case 12: listener.configureTooltips(); break;
            case 13: listener.toggleAlertWindow(); break;
            case 14: listener.disconnect(); break;
        }
    }
}
