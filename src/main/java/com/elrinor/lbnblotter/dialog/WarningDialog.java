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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WarningDialog extends Dialog {
   private Font font = new Font("SansSerif", 0, 11);
   private boolean accepted = false;

   /**
    * Builds and shows a modal warning of up to four lines (null lines are left out) that the user
    * accepts with Ok or turns down with Cancel; the constructor returns only after the dialog is
    * hidden.
    */
   public WarningDialog(Frame owner, String title, String line1, String line2, String line3, String line4) {
      super(owner, title);
      this.setModal(true);
      this.setResizable(false);
      this.setFont(this.font);
      this.setBackground(Color.white);
      GridBagLayout layout = new GridBagLayout();
      this.setLayout(layout);
      String[] lines = {line1, line2, line3, line4};
      int row = 0;
      for (int i = 0; i < lines.length; i++) {
         if (lines[i] != null) {
            Label label = new Label(lines[i]);
            this.add(label);
            layout.setConstraints(label, new GridConstraints(0, row++, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(row == 1 ? 10 : 0, 10, 0, 10), 0, 0));
         }
      }
      AccentLabel accentLabel = new AccentLabel(1);
      accentLabel.setForeground(new Color(0, 1, 156));
      this.add(accentLabel);
      layout.setConstraints(accentLabel, new GridConstraints(0, row++, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 5, 5, 5), 0, 0));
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
      this.add(buttonPanel);
      layout.setConstraints(buttonPanel, new GridConstraints(0, row, 1, 1, 1.0D, 0.0D, 13, 2, new Insets(5, 7, 9, 7), 0, 0));
      okButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            WarningDialog.this.accepted = true;
            WarningDialog.this.setVisible(false);
         }
      });
      cancelButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            WarningDialog.this.accepted = false;
            WarningDialog.this.setVisible(false);
         }
      });
      this.addWindowListener(new WindowAdapter() {
         @Override
         public final void windowClosing(WindowEvent event) {
            // Closing the window acts like Cancel: accepted stays false.
            WarningDialog.this.setVisible(false);
         }
      });
      // as wide as its longest line
      this.pack();
      this.setSize(Math.max(420, this.getWidth()), this.getHeight());
      DealTableUtils.centerDialog(this, owner);
      this.setVisible(true);
   }

   public final boolean isAccepted() {
      return this.accepted;
   }
}
