/*
 * Shows a modal dialog that asks for a free-text reject reason and keeps the answer for the
 * caller. The constructor builds the prompt, a text field and Ok/Cancel buttons, then shows the
 * dialog, which blocks until it is hidden. The caller then reads isAccepted and, if it is true,
 * getReason. A key listener keeps the field at 40 characters, and the Ok handler accepts only a
 * trimmed reason of 1 to 40 characters.
 */
package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.widgets.ActionButton;
import com.elrinor.lbnblotter.widgets.GridConstraints;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public final class CustomRejectDialog extends Dialog {
    private Logger logger = new Logger();
    private Font font = new Font("SansSerif", 0, 11);
    private TextField reasonField;
    /**
     * Trimmed field text from the most recent Ok click. It is stored even when the click is
     * refused for being empty or too long, and it stays null if Ok is never pressed, so check
     * isAccepted before using it.
     */
    private String reason;
    /**
     * Set to true only by an Ok click with a valid reason, which also hides the dialog. Cancel
     * sets it back to false, and closing the window leaves it unchanged.
     */
    private boolean accepted = false;
    
    public CustomRejectDialog(Frame owner) {
        super(owner, "Custom reject");
        this.setModal(true);
        this.setResizable(false);
        this.setSize(300, 180);
        this.setFont(this.font);
        this.setBackground(Color.white);
        DealTableUtils.centerDialog(this, owner);
        GridBagLayout layout = new GridBagLayout();
        this.setLayout(layout);
        Label promptLabel = new Label("Please enter your reject reason:");
        GridBagConstraints labelConstraints;
        (labelConstraints = new GridBagConstraints()).gridheight = 1;
        labelConstraints.gridx = 0;
        labelConstraints.gridy = 0;
        labelConstraints.weightx = 1.0D;
        labelConstraints.insets = new Insets(10, 5, 5, 0);
        // 18 is GridBagConstraints.NORTHWEST, which pins the prompt to the top-left of its cell.
        labelConstraints.anchor = 18;
        layout.setConstraints(promptLabel, labelConstraints);
        this.add(promptLabel);
        this.reasonField = new TextField();
        GridBagConstraints fieldConstraints;
        (fieldConstraints = new GridBagConstraints()).gridheight = 1;
        fieldConstraints.gridx = 0;
        fieldConstraints.gridy = 1;
        fieldConstraints.weightx = 1.0D;
        // 2 is GridBagConstraints.HORIZONTAL. With weightx 1.0, this stretches the field across
        // the dialog's width.
        fieldConstraints.fill = 2;
        fieldConstraints.insets = new Insets(5, 5, 5, 5);
        fieldConstraints.anchor = 18;
        layout.setConstraints(this.reasonField, fieldConstraints);
        this.add(this.reasonField);
        // Clip the typed reason to 40 characters on every key event
        this.reasonField.addKeyListener(new KeyListener() {
        	
            @Override
			public final void keyPressed(KeyEvent event) {
                String text;
                // The length is measured after trimming, so leading and trailing spaces don't
                // count. When clipping happens, the stored text is the trimmed text cut to 40
                // characters. For example, 43 characters with the caret at 43 become 40 characters
                // with the caret at 40, while a caret at 10 stays at 10.
                if ((text = CustomRejectDialog.this.reasonField.getText().trim()).length() > 40) {
                    CustomRejectDialog.this.logger.info("Clipping reason length to 40 chars");
                    int caretPosition = CustomRejectDialog.this.reasonField.getCaretPosition();
                    CustomRejectDialog.this.reasonField.setText(text.substring(0, 40));
                    CustomRejectDialog.this.reasonField.setCaretPosition(Math.min(caretPosition, 40));
                }

            }

            @Override
			public final void keyReleased(KeyEvent event) {
                String text;
                // Same clipping as keyPressed, run again after the key is released.
                if ((text = CustomRejectDialog.this.reasonField.getText().trim()).length() > 40) {
                    CustomRejectDialog.this.logger.info("Clipping reason length to 40 chars");
                    int caretPosition = CustomRejectDialog.this.reasonField.getCaretPosition();
                    CustomRejectDialog.this.reasonField.setText(text.substring(0, 40));
                    CustomRejectDialog.this.reasonField.setCaretPosition(Math.min(caretPosition, 40));
                }

            }

            @Override
			public final void keyTyped(KeyEvent event) {
                String text;
                // Same clipping again, for the typed-character event.
                if ((text = CustomRejectDialog.this.reasonField.getText().trim()).length() > 40) {
                    CustomRejectDialog.this.logger.info("Clipping reason length to 40 chars");
                    int caretPosition = CustomRejectDialog.this.reasonField.getCaretPosition();
                    CustomRejectDialog.this.reasonField.setText(text.substring(0, 40));
                    CustomRejectDialog.this.reasonField.setCaretPosition(Math.min(caretPosition, 40));
                }

            }
        });
        Panel buttonPanel;
        (buttonPanel = new Panel()).setLayout(new FlowLayout(2, 0, 0));
        ActionButton okButton;
        (okButton = new ActionButton("Ok")).setPreferredSize(new Dimension(85, 22));
        okButton.setBackground(ActionButton.BUTTON_COLOR);
        buttonPanel.add(okButton);
        buttonPanel.add(new Label());
        ActionButton cancelButton;
        (cancelButton = new ActionButton("Cancel")).setPreferredSize(new Dimension(85, 22));
        cancelButton.setBackground(ActionButton.BUTTON_COLOR);
        buttonPanel.add(cancelButton);
        GridConstraints panelConstraints = new GridConstraints(0, 5, 2, 1, 1.0D, 1.0D, 14, 2, new Insets(10, 7, 15, 7), 0, 0);
        this.add(buttonPanel);
        // Setting the constraints after add() still works, because GridBagLayout looks up each
        // component's constraints when it lays out the container.
        layout.setConstraints(buttonPanel, panelConstraints);
        // Alias for this dialog, used by the anonymous listeners below to hide it.
        CustomRejectDialog dialog = this;
        okButton.addActionListener(new ActionListener() {
        	
            @Override
			public final void actionPerformed(ActionEvent event) {
                // The reason is recorded before validation, so a refused attempt still overwrites
                // any earlier value.
                CustomRejectDialog.this.reason = CustomRejectDialog.this.reasonField.getText().trim();
                if (CustomRejectDialog.this.reason.length() == 0) {
                    // Blank or all-space input does nothing. The dialog stays open and accepted is
                    // unchanged.
                    return;
                }

                if (CustomRejectDialog.this.reason.length() > 40) {
                    CustomRejectDialog.this.logger.warn("Reject reason too long: " + CustomRejectDialog.this.reasonField.getText().length() + " MAX=40");
                    // An over-long reason is logged and refused, and the dialog stays open.
                    return;
                }
                CustomRejectDialog.this.logger.info("User entered custom reject reason:\"" + CustomRejectDialog.this.reason + "\"");
                CustomRejectDialog.this.accepted = true;
                // Hiding the modal dialog ends the wait in the constructor's setVisible(true), so
                // control returns to the caller.
                dialog.setVisible(false);
            }
        });
        cancelButton.addActionListener(new ActionListener() {
        	
            @Override
			public final void actionPerformed(ActionEvent event) {
                CustomRejectDialog.this.accepted = false;
                // Hiding here also returns control to the caller, with accepted now false.
                dialog.setVisible(false);
            }
        });
        this.addWindowListener(new WindowListener() {
        	
            @Override
			public final void windowActivated(WindowEvent event) {
            }

            @Override
			public final void windowClosed(WindowEvent event) {
            }

            @Override
			public final void windowDeactivated(WindowEvent event) {
            }

            @Override
			public final void windowDeiconified(WindowEvent event) {
            }

            @Override
			public final void windowIconified(WindowEvent event) {
            }

            @Override
			public final void windowOpened(WindowEvent event) {
            }

            @Override
			public final void windowClosing(WindowEvent event) {
                // Closing the window hides the dialog without touching accepted. Because accepted
                // only becomes true when Ok also hides the dialog, the caller sees a close as not
                // accepted.
                dialog.setVisible(false);
            }
        });
        // The dialog is modal, so this call blocks until one of the handlers above hides it, and
        // the constructor returns only after the user has answered.
        this.setVisible(true);
    }

    /**
     * Only meaningful once the constructor has returned, that is, after the dialog is hidden.
     */
    public final boolean isAccepted() {
        return this.accepted;
    }

    /**
     * May be null, empty or refused text unless isAccepted returned true.
     */
    public final String getReason() {
        return this.reason;
    }
}
