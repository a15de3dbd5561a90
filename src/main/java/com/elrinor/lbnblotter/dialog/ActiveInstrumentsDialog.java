package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.widgets.AccentLabel;
import com.elrinor.lbnblotter.widgets.ActionButton;
import com.elrinor.lbnblotter.widgets.GridConstraints;

import java.awt.Checkbox;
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
import java.util.Vector;

public final class ActiveInstrumentsDialog extends Dialog {
   private Font font = new Font("SansSerif", 0, 11);
   private boolean accepted = false;
   private Checkbox[] instrumentBoxes = new Checkbox[Instrument.ALL.length];
   private Vector selectedInstruments;

   /**
    * Builds and shows a modal list of every instrument with the active ones ticked; the
    * constructor returns only after the dialog is hidden.
    */
   public ActiveInstrumentsDialog(Frame owner, Vector activeInstruments) {
      super(owner, "Configure active instruments");
      this.selectedInstruments = activeInstruments;
      this.setModal(true);
      this.setResizable(false);
      this.setSize(400, 140 + 25 * Instrument.ALL.length);
      this.setFont(this.font);
      this.setBackground(Color.white);
      DealTableUtils.centerDialog(this, owner);
      GridBagLayout layout = new GridBagLayout();
      this.setLayout(layout);
      Label promptLabel = new Label("Please select the instruments to show:");
      this.add(promptLabel);
      layout.setConstraints(promptLabel, new GridConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0));
      for (int i = 0; i < Instrument.ALL.length; i++) {
         instrumentBoxes[i] = new Checkbox(Instrument.ALL[i].getDisplayName(), activeInstruments.contains(Instrument.ALL[i]));
         this.add(instrumentBoxes[i]);
         layout.setConstraints(instrumentBoxes[i], new GridConstraints(0, i + 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(i == 0 ? 10 : 0, 25, 0, 5), 0, 0));
      }
      int row = Instrument.ALL.length + 1;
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
            // The selection keeps the instruments' own order.
            Vector selected = new Vector();
            for (int i = 0; i < instrumentBoxes.length; i++) {
               if (instrumentBoxes[i].getState()) {
                  selected.addElement(Instrument.ALL[i]);
               }
            }
            ActiveInstrumentsDialog.this.selectedInstruments = selected;
            ActiveInstrumentsDialog.this.accepted = true;
            ActiveInstrumentsDialog.this.setVisible(false);
         }
      });
      cancelButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            ActiveInstrumentsDialog.this.accepted = false;
            ActiveInstrumentsDialog.this.setVisible(false);
         }
      });
      this.addWindowListener(new WindowAdapter() {
         @Override
         public final void windowClosing(WindowEvent event) {
            // Closing the window acts like Cancel: accepted stays false.
            ActiveInstrumentsDialog.this.setVisible(false);
         }
      });
      this.setVisible(true);
   }

   public final boolean isAccepted() {
      return this.accepted;
   }

   /**
    * Holds the user's choice only after Ok; otherwise it is the list passed to the constructor.
    */
   public final Vector getSelectedInstruments() {
      return this.selectedInstruments;
   }
}
