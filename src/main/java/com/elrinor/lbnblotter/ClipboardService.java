package com.elrinor.lbnblotter;

import java.applet.Applet;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

/**
 * Puts text on the system clipboard for the deal tables' copy command.
 */
public final class ClipboardService {

    private static final ClipboardService INSTANCE = new ClipboardService();

    private static Applet applet;

    private ClipboardService() {
    }

    /** The applet the blotter runs in, or null when it runs as a program. */
    public static void setApplet(Applet hostApplet) {
        applet = hostApplet;
    }

    public static ClipboardService getInstance() {
        return INSTANCE;
    }

    /** Puts the text on the clipboard; where the host denies the clipboard, the applet's status line says so. */
    public void setText(String text) {
        try {
            StringSelection selection = new StringSelection(text);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
        } catch (RuntimeException e) {
            if (applet != null) {
                applet.showStatus("Copy to clipboard is not allowed: " + e.getMessage());
            }
        }
    }
}
