package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.models.FontSize;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.TextArea;
import java.text.SimpleDateFormat;

/**
 * The mail box tab: every message of the session, one line each with its time and kind, the
 * newest last.
 */
public final class MailBoxPanel extends Panel {

    private static final String[] KINDS = { "Progress", "Info", "Error" };

    private TextArea messages = new TextArea("", 10, 80, TextArea.SCROLLBARS_VERTICAL_ONLY);
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MailBoxPanel() {
        super(new BorderLayout());
        messages.setEditable(false);
        messages.setBackground(Color.white);
        messages.setFont(FontSize.NORMAL.getFont());
        add(messages, BorderLayout.CENTER);
    }

    public final synchronized void addMessage(ErrorMessage message) {
        int severity = Math.max(0, Math.min(message.getSeverity(), KINDS.length - 1));
        messages.append(timeFormat.format(message.getTime()) + "  [" + KINDS[severity] + "]  " + message.getText() + "\n");
    }

    public final void applyTheme(FontSize theme) {
        messages.setFont(theme.getFont());
        validate();
    }
}
