/*
 * Asks whether status icons should show trade status descriptions on hover, offered as a choice
 * between two grouped checkboxes in a modal dialog. The constructor builds the layout and
 * listeners, sets the boxes from the passed-in flag just before showing, and returns only once the
 * dialog is hidden. Ok copies the state of the show box into showTooltips and sets accepted, while
 * Cancel and closing only hide the dialog. The caller then reads isAccepted and isShowTooltips.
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

public final class TooltipDialog extends Dialog {
   private Font font = new Font("SansSerif", 0, 11);
   /**
    * Set to true only by Ok; Cancel sets it false and the close box leaves it untouched.
    */
   private boolean accepted = false;
   /**
    * Both boxes share one CheckboxGroup, and the result is read from this box alone.
    */
   private Checkbox showStatusDescriptionsBox;
   private Checkbox hideStatusDescriptionsBox;
   /**
    * Starts as the constructor argument and is overwritten only by Ok, so after Cancel or closing
    * the caller gets its own value back.
    */
   private boolean showTooltips;

   public TooltipDialog(Frame owner, boolean showTooltips) {
      super(owner, "Configure tooltips on status icons");
      this.showTooltips = showTooltips;
      this.setModal(true);
      this.setResizable(false);
      this.setSize(400, 220);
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
      // The true given at creation is only a default; the real starting state is applied from
      // showTooltips after the listeners are attached.
      this.showStatusDescriptionsBox = new Checkbox("Show trade status descriptions when hovering over the status icon", true, group);
      optionConstraints = new GridConstraints(0, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(this.showStatusDescriptionsBox);
      layout.setConstraints(this.showStatusDescriptionsBox, optionConstraints);
      this.hideStatusDescriptionsBox = new Checkbox("Hide trade status descriptions when hovering over the status icon", false, group);
      GridConstraints hideConstraints = new GridConstraints(0, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(this.hideStatusDescriptionsBox);
      layout.setConstraints(this.hideStatusDescriptionsBox, hideConstraints);
      AccentLabel accentLabel = new AccentLabel(1);
      accentLabel.setForeground(new Color(0, 1, 156));
      GridConstraints rowConstraints = new GridConstraints(0, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 5, 5, 5), 0, 0);
      this.add(accentLabel);
      layout.setConstraints(accentLabel, rowConstraints);
      Panel buttonPanel = new Panel();
      // FlowLayout alignment 2 is RIGHT with no gaps, and the empty Label between the buttons
      // supplies their spacing.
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
      TooltipDialog dialog = this;
      okButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            // Only the show box is read. Selecting the hide option clears the show box through the
            // group, so the result becomes false.
            TooltipDialog.this.showTooltips = TooltipDialog.this.showStatusDescriptionsBox.getState();
            TooltipDialog.this.accepted = true;
            TooltipDialog.this.setVisible(false);
         }
      });
      cancelButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            // Leaves showTooltips unchanged, so isShowTooltips still reports the value that was
            // passed in.
            TooltipDialog.this.accepted = false;
            dialog.setVisible(false);
         }
      });
      // Only windowClosing has a body. It hides the dialog without touching either result field,
      // so closing behaves like Cancel on a first showing.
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
      // Sets both boxes from the flag and overrides the creation defaults. For example, false
      // unchecks the show box and checks the hide box.
      if (this.showTooltips) {
         this.showStatusDescriptionsBox.setState(true);
         this.hideStatusDescriptionsBox.setState(false);
      } else {
         this.showStatusDescriptionsBox.setState(false);
         this.hideStatusDescriptionsBox.setState(true);
      }

      // The modal dialog blocks here until a listener hides it.
      this.setVisible(true);
   }

   public final boolean isAccepted() {
      return this.accepted;
   }

   /**
    * Returns the choice made on Ok, otherwise the flag given to the constructor.
    */
   public final boolean isShowTooltips() {
      return this.showTooltips;
   }
}
