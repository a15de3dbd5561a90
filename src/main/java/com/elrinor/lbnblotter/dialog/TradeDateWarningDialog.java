/*
 * Asks whether accept warnings should be displayed for trades not done today, offered as a choice
 * between two grouped checkboxes in a modal dialog. The constructor lays out a prompt, both
 * options, an accent label and a right-aligned Ok/Cancel row, attaches the listeners, sets the
 * boxes from the passed-in flag and only then shows the dialog, so it returns after the user
 * dismisses it. Ok stores the state of the display box and sets accepted, while Cancel and the
 * close box only hide the dialog. Callers read isAccepted and isDisplayWarnings afterwards.
 */
package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.widgets.AccentLabel;
import com.elrinor.lbnblotter.widgets.ActionButton;
import com.elrinor.lbnblotter.widgets.GridConstraints;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public final class TradeDateWarningDialog extends Dialog {
   private Font font = new Font("SansSerif", 0, 11);
   /**
    * Becomes true only through Ok; Cancel sets it false and closing leaves it false on a first
    * showing.
    */
   private boolean accepted = false;
   /**
    * Shares a CheckboxGroup with doNotDisplayWarningsBox; the result is taken from this box's
    * state alone.
    */
   private Checkbox displayWarningsBox;
   private Checkbox doNotDisplayWarningsBox;
   /**
    * Holds the caller's flag until Ok replaces it with the dialog's selection; Cancel and closing
    * leave it as passed.
    */
   private boolean displayWarnings;

   public TradeDateWarningDialog(Frame owner, boolean displayWarnings) {
      super(owner, "Set trade date warning settings");
      this.displayWarnings = displayWarnings;
      this.setModal(true);
      this.setResizable(false);
      this.setSize(380, 220);
      this.setFont(this.font);
      this.setBackground(Color.white);
      DealTableUtils.centerDialog(this, owner);
      GridBagLayout layout = new GridBagLayout();
      this.setLayout(layout);
      CheckboxGroup group = new CheckboxGroup();
      Label promptLabel = new Label("Please select an option:");
      GridConstraints optionConstraints = new GridConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0);
      this.add(promptLabel);
      layout.setConstraints(promptLabel, optionConstraints);
      // Created checked as a default; the state shown to the user is set from displayWarnings at
      // the end of the constructor.
      this.displayWarningsBox = new Checkbox("Display accept warnings for trades not done today", true, group);
      optionConstraints = new GridConstraints(0, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(this.displayWarningsBox);
      layout.setConstraints(this.displayWarningsBox, optionConstraints);
      this.doNotDisplayWarningsBox = new Checkbox("Do not display accept warnings for trades not done today", false, group);
      GridConstraints doNotDisplayConstraints = new GridConstraints(0, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(this.doNotDisplayWarningsBox);
      layout.setConstraints(this.doNotDisplayWarningsBox, doNotDisplayConstraints);
      AccentLabel accentLabel = new AccentLabel(1);
      accentLabel.setForeground(new Color(0, 1, 156));
      GridConstraints rowConstraints = new GridConstraints(0, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 5, 5, 5), 0, 0);
      this.add(accentLabel);
      layout.setConstraints(accentLabel, rowConstraints);
      Panel buttonPanel = new Panel();
      // FlowLayout alignment 2 is RIGHT with zero gaps, and the empty Label between Ok and Cancel
      // separates them.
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
      rowConstraints = new GridConstraints(0, 4, 1, 1, 1.0D, 0.0D, 13, 2, new Insets(5, 7, 9, 7), 0, 0);
      this.add(buttonPanel);
      layout.setConstraints(buttonPanel, rowConstraints);
      TradeDateWarningDialog dialog = this;
      okButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            // Reads only the display box. Choosing the do-not-display option clears it through the
            // group, which stores false.
            TradeDateWarningDialog.this.displayWarnings = TradeDateWarningDialog.this.displayWarningsBox.getState();
            TradeDateWarningDialog.this.accepted = true;
            TradeDateWarningDialog.this.setVisible(false);
         }
      });
      cancelButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            // Leaves displayWarnings untouched, so isDisplayWarnings returns the constructor's
            // argument.
            TradeDateWarningDialog.this.accepted = false;
            dialog.setVisible(false);
         }
      });
      // Only windowClosing has a body. It hides the dialog without changing accepted or
      // displayWarnings, so closing matches Cancel on a first showing.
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
      // Applies the incoming flag to both boxes and replaces the creation defaults. For example,
      // false leaves only the do-not-display box checked.
      if (this.displayWarnings) {
         this.displayWarningsBox.setState(true);
         this.doNotDisplayWarningsBox.setState(false);
      } else {
         this.displayWarningsBox.setState(false);
         this.doNotDisplayWarningsBox.setState(true);
      }

      // Modal showing blocks here until Ok, Cancel or the close box hides the dialog.
      this.setVisible(true);
   }

   public final boolean isAccepted() {
      return this.accepted;
   }

   /**
    * Reflects the selection made on Ok, otherwise the value the constructor received.
    */
   public final boolean isDisplayWarnings() {
      return this.displayWarnings;
   }
}
