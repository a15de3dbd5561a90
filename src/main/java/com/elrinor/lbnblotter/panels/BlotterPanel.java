package com.elrinor.lbnblotter.panels;

/**
 * Receives the messages meant for the user: each one goes to the mail box and the status bar.
 */
public interface BlotterPanel {

    public void showMessage(ErrorMessage message);

}  // BlotterPanel
