package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.widgets.AccentLabel;
import com.elrinor.lbnblotter.widgets.ActionButton;
import com.elrinor.lbnblotter.widgets.GridConstraints;

import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class DealColorDialog extends Dialog {
   private Font font = new Font("SansSerif", 0, 11);
   private boolean accepted = false;
   private Choice[] colorChoices = new Choice[Deal.dealTypeNames.length];
   private int[] colorIndices;

   /**
    * Builds and shows a modal choice of the row colours for each deal type, each colour being one of
    * {@link AppConstants#BGCOLORS}; the constructor returns only after the dialog is hidden.
    */
   public DealColorDialog(Instrument instrument, Frame owner, int[] colorIndices) {
      super(owner, "Configure deal colours (" + instrument.getDisplayName() + ")");
      this.colorIndices = colorIndices;
      this.setModal(true);
      this.setResizable(false);
      this.setSize(400, 140 + 27 * Deal.dealTypeNames.length);
      this.setFont(this.font);
      this.setBackground(Color.white);
      DealTableUtils.centerDialog(this, owner);
      GridBagLayout layout = new GridBagLayout();
      this.setLayout(layout);
      Label promptLabel = new Label("Please select the row colours of each deal type:");
      this.add(promptLabel);
      layout.setConstraints(promptLabel, new GridConstraints(0, 0, 3, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 5, 5), 0, 0));
      for (int i = 0; i < Deal.dealTypeNames.length; i++) {
         Label typeLabel = new Label(Deal.dealTypeNames[i]);
         this.add(typeLabel);
         layout.setConstraints(typeLabel, new GridConstraints(0, i + 1, 1, 1, 1.0D, 0.0D, 17, 0, new Insets(0, 25, 0, 5), 0, 0));
         final Choice choice = new Choice();
         for (int c = 0; c < AppConstants.BGCOLORS.length; c++) {
            choice.add("Colour " + (c + 1));
         }
         choice.select(colorIndices[i]);
         colorChoices[i] = choice;
         this.add(choice);
         layout.setConstraints(choice, new GridConstraints(1, i + 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 0, 5), 0, 0));
         final Canvas sample = new Canvas() {
            @Override
            public final void paint(Graphics g) {
               Color[] colours = AppConstants.BGCOLORS[choice.getSelectedIndex()];
               g.setColor(colours[0]);
               g.fillRect(0, 0, getWidth() / 2, getHeight());
               g.setColor(colours[1]);
               g.fillRect(getWidth() / 2, 0, getWidth() - getWidth() / 2, getHeight());
               g.setColor(Color.gray);
               g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
            }
         };
         sample.setPreferredSize(new Dimension(60, 16));
         choice.addItemListener(new ItemListener() {
            @Override
            public final void itemStateChanged(ItemEvent event) {
               sample.repaint();
            }
         });
         this.add(sample);
         layout.setConstraints(sample, new GridConstraints(2, i + 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 0, 10), 0, 0));
      }
      int row = Deal.dealTypeNames.length + 1;
      AccentLabel accentLabel = new AccentLabel(1);
      accentLabel.setForeground(new Color(0, 1, 156));
      this.add(accentLabel);
      layout.setConstraints(accentLabel, new GridConstraints(0, row++, 3, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 5, 5, 5), 0, 0));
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
      layout.setConstraints(buttonPanel, new GridConstraints(0, row, 3, 1, 1.0D, 0.0D, 13, 2, new Insets(5, 7, 9, 7), 0, 0));
      okButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            // A new array, so the caller's stays as it was until it takes this one.
            int[] chosen = new int[colorChoices.length];
            for (int i = 0; i < colorChoices.length; i++) {
               chosen[i] = colorChoices[i].getSelectedIndex();
            }
            DealColorDialog.this.colorIndices = chosen;
            DealColorDialog.this.accepted = true;
            DealColorDialog.this.setVisible(false);
         }
      });
      cancelButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            DealColorDialog.this.accepted = false;
            DealColorDialog.this.setVisible(false);
         }
      });
      this.addWindowListener(new WindowAdapter() {
         @Override
         public final void windowClosing(WindowEvent event) {
            // Closing the window acts like Cancel: accepted stays false.
            DealColorDialog.this.setVisible(false);
         }
      });
      this.setVisible(true);
   }

   public final boolean isAccepted() {
      return this.accepted;
   }

   /**
    * One colour index per deal type: the user's choice after Ok, otherwise the array passed to the
    * constructor.
    */
   public final int[] getColorIndices() {
      return this.colorIndices;
   }
}
