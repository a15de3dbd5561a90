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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A modal choice between two options, in the layout of the blotter's other preference dialogs:
 * the constructor returns only after the dialog is hidden. Ok takes the option chosen; Cancel or
 * closing the window keeps the one given.
 */
abstract class TwoOptionDialog extends Dialog {
   private Font font = new Font("SansSerif", 0, 11);
   private boolean accepted = false;
   private Checkbox firstBox;
   private boolean firstChosen;

   TwoOptionDialog(Frame owner, String title, String firstOption, String secondOption, boolean firstChosen) {
      super(owner, title);
      this.firstChosen = firstChosen;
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
      this.firstBox = new Checkbox(firstOption, firstChosen, group);
      optionConstraints = new GridConstraints(0, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(this.firstBox);
      layout.setConstraints(this.firstBox, optionConstraints);
      Checkbox secondBox = new Checkbox(secondOption, !firstChosen, group);
      optionConstraints = new GridConstraints(0, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(secondBox);
      layout.setConstraints(secondBox, optionConstraints);
      AccentLabel accentLabel = new AccentLabel(1);
      accentLabel.setForeground(new Color(0, 1, 156));
      GridConstraints rowConstraints = new GridConstraints(0, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 5, 5, 5), 0, 0);
      this.add(accentLabel);
      layout.setConstraints(accentLabel, rowConstraints);
      Panel buttonPanel = new Panel();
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
      okButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            TwoOptionDialog.this.firstChosen = TwoOptionDialog.this.firstBox.getState();
            TwoOptionDialog.this.accepted = true;
            TwoOptionDialog.this.setVisible(false);
         }
      });
      cancelButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            TwoOptionDialog.this.accepted = false;
            TwoOptionDialog.this.setVisible(false);
         }
      });
      this.addWindowListener(new WindowAdapter() {
         @Override
         public final void windowClosing(WindowEvent event) {
            // Closing the window acts like Cancel: accepted stays false.
            TwoOptionDialog.this.setVisible(false);
         }
      });
      this.setVisible(true);
   }

   public final boolean isAccepted() {
      return this.accepted;
   }

   /**
    * Whether the first option is chosen: the user's choice only after Ok; otherwise as given to the
    * constructor.
    */
   final boolean isFirstChosen() {
      return this.firstChosen;
   }
}
