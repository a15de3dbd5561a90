/*
 * Asks the user for a short free-text reason in a modal dialog and keeps it to at most 100
 * characters. The constructor lays out a prompt, a text area, an accent label and a right-aligned
 * Ok/Cancel row, wires the listeners and then shows the dialog, so it returns only after the user
 * has dismissed it. Ok, Enter in the text area and Cancel each record the outcome in the shared
 * fields and hide the dialog. The caller then reads isAccepted and getComment from the same
 * instance.
 */
package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.widgets.AccentLabel;
import com.elrinor.lbnblotter.widgets.ActionButton;
import com.elrinor.lbnblotter.widgets.GridConstraints;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Showing happens inside the constructor, so the getters carry a result as soon as construction
 * returns.
 */
public final class CommentDialog extends Dialog {
   private Font font = new Font("SansSerif", 0, 11);
   /**
    * Becomes true only through Ok or Enter; Cancel sets it false and the close box leaves it as it
    * was, which is false on a first showing.
    */
   private boolean accepted = false;
   /**
    * Stays null until Ok or Enter copies the text area, so a cancelled or closed dialog reports
    * null here.
    */
   private String comment = null;
   /**
    * Shared by the Ok, text and key listeners; the text listener keeps its content at 100
    * characters or fewer.
    */
   private TextArea commentArea;

   /**
    * A null initialComment leaves the text area empty; otherwise it is pre-filled. The call blocks
    * until the dialog is hidden, because the dialog is modal and is made visible at the end.
    */
   public CommentDialog(Frame owner, String initialComment) {
      super(owner, "Comment");
      this.setModal(true);
      this.setResizable(false);
      this.setSize(270, 220);
      this.setFont(this.font);
      this.setBackground(Color.white);
      DealTableUtils.centerDialog(this, owner);
      GridBagLayout layout = new GridBagLayout();
      this.setLayout(layout);
      Label promptLabel = new Label("Reason for modification:");
      GridConstraints fieldConstraints = new GridConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0);
      this.add(promptLabel);
      layout.setConstraints(promptLabel, fieldConstraints);
      // Starts empty with 5 rows and 40 columns, and scroll bar policy 3 is
      // TextArea.SCROLLBARS_NONE; any initial text is applied just below.
      this.commentArea = new TextArea("", 5, 40, 3);
      fieldConstraints = new GridConstraints(0, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 5, 5, 5), 0, 0);
      this.add(this.commentArea);
      layout.setConstraints(this.commentArea, fieldConstraints);
      if (initialComment != null) {
         this.commentArea.setText(initialComment);
      }

      AccentLabel accentLabel = new AccentLabel(1);
      accentLabel.setForeground(new Color(0, 1, 156));
      GridConstraints rowConstraints = new GridConstraints(0, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 5, 5, 5), 0, 0);
      this.add(accentLabel);
      layout.setConstraints(accentLabel, rowConstraints);
      Panel buttonPanel = new Panel();
      // FlowLayout alignment 2 is RIGHT with no gaps, so the empty Label added between the buttons
      // is the only space separating Ok and Cancel.
      buttonPanel.setLayout(new FlowLayout(2, 0, 0));
      ActionButton okButton = new ActionButton("Ok");
      okButton.setPreferredSize(new Dimension(85, 22));
      okButton.setBackground(ActionButton.BUTTON_COLOR);
      buttonPanel.add(okButton);
      buttonPanel.add(new Label());
      ActionButton cancelButton = new ActionButton("Cancel");
      cancelButton.setPreferredSize(new Dimension(85, 22));
      cancelButton.setBackground(ActionButton.BUTTON_COLOR);
      buttonPanel.add(cancelButton);
      rowConstraints = new GridConstraints(0, 3, 1, 1, 1.0D, 0.0D, 13, 2, new Insets(5, 7, 9, 7), 0, 0);
      this.add(buttonPanel);
      layout.setConstraints(buttonPanel, rowConstraints);
      // Refers to the same object as CommentDialog.this; the Cancel and close listeners hide the
      // dialog through it.
      CommentDialog dialog = this;
      okButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            // Keeps only the first 100 characters, so a 130-character text stores characters 0 to
            // 99. The text listener usually trims first, and this check also bounds the stored
            // value on its own.
            CommentDialog.this.comment = CommentDialog.this.commentArea.getText();
            if (CommentDialog.this.comment.length() > 100) {
               CommentDialog.this.comment = CommentDialog.this.comment.substring(0, 100);
            }

            CommentDialog.this.accepted = true;
            CommentDialog.this.setVisible(false);
         }
      });
      // Does not touch comment, so after Cancel on a first showing getComment still returns null.
      cancelButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            CommentDialog.this.accepted = false;
            dialog.setVisible(false);
         }
      });
      // Keep the comment text at no more than 100 characters while typing
      this.commentArea.addTextListener(new TextListener() {
         @Override
         public final void textValueChanged(TextEvent event) {
            if (CommentDialog.this.commentArea.getText().length() > 100) {
               // Deletes everything from index 100 to the end, so pasting 150 characters into an
               // empty area leaves the first 100.
               CommentDialog.this.commentArea.replaceRange("", 100, CommentDialog.this.commentArea.getText().length());
            }

         }
      });
      // Enter confirms the dialog like the Ok button
      this.commentArea.addKeyListener(new KeyListener() {
         @Override
         public final void keyTyped(KeyEvent event) {
         }

         @Override
         public final void keyPressed(KeyEvent event) {
            // Key code 10 is KeyEvent.VK_ENTER. This block repeats the Ok logic, so any change to
            // truncation or acceptance has to be made in both places.
            if (event.getKeyCode() == 10) {
               CommentDialog.this.comment = CommentDialog.this.commentArea.getText();
               if (CommentDialog.this.comment.length() > 100) {
                  CommentDialog.this.comment = CommentDialog.this.comment.substring(0, 100);
               }

               CommentDialog.this.accepted = true;
               CommentDialog.this.setVisible(false);
            }

         }

         @Override
         public final void keyReleased(KeyEvent event) {
         }
      });
      // Only windowClosing has a body. It hides the dialog without setting accepted or comment, so
      // closing gives the same result as Cancel on a first showing.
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
            dialog.setVisible(false);
         }
      });
      // Because the dialog is modal, this call does not return until one of the listeners hides
      // the dialog, and only then does the constructor finish.
      this.setVisible(true);
   }

   /**
    * True only when the last dismissal was through Ok or Enter.
    */
   public final boolean isAccepted() {
      return this.accepted;
   }

   /**
    * Null unless the dialog was accepted; otherwise at most 100 characters, and possibly empty.
    */
   public final String getComment() {
      return this.comment;
   }
}
