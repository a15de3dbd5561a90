/*
 * Lets the user pick one of four font-size themes from grouped checkboxes in a modal dialog. The
 * constructor checks the box that matches the current theme, lays out a prompt, the four options,
 * an accent label and a right-aligned Ok/Cancel row, wires the listeners and then shows the
 * dialog, returning only once it is hidden. Ok maps the selected box to a FontSize constant and
 * sets accepted, while Cancel and the close box only hide the dialog. Afterwards the caller reads
 * isAccepted and getTheme, and getTheme falls back to the theme that was passed in.
 */
package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.models.FontSize;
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

public final class ThemeDialog extends Dialog {
   private Font font = new Font("SansSerif", 0, 11);
   /**
    * Set to true only by Ok; Cancel sets it false and closing the window leaves it false on a
    * first showing.
    */
   private boolean accepted = false;
   /**
    * All four boxes belong to one CheckboxGroup, so checking one clears the others and at most one
    * is checked at a time.
    */
   private Checkbox normalThemeBox;
   private Checkbox largeThemeBox;
   private Checkbox extraLarge16Box;
   private Checkbox extraLarge20Box;
   /**
    * Starts as the theme passed to the constructor and is replaced only by Ok, so after Cancel or
    * closing getTheme returns the caller's own value.
    */
   private FontSize theme;

   /**
    * The dialog is modal and is shown at the end of this constructor, so the call blocks until the
    * user dismisses it.
    */
   public ThemeDialog(Frame owner, FontSize currentTheme) {
      super(owner, "Configure theme settings");
      this.theme = currentTheme;
      this.setModal(true);
      this.setResizable(false);
      this.setSize(300, 300);
      this.setFont(this.font);
      this.setBackground(Color.white);
      DealTableUtils.centerDialog(this, owner);
      GridBagLayout layout = new GridBagLayout();
      this.setLayout(layout);
      // Makes the four checkboxes behave like radio buttons.
      CheckboxGroup group = new CheckboxGroup();
      Label promptLabel = new Label("Please select a theme:");
      GridConstraints promptConstraints = new GridConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0);
      this.add(promptLabel);
      layout.setConstraints(promptLabel, promptConstraints);
      // Each box starts checked only when its constant equals currentTheme, so if currentTheme
      // matches none of the four, every box starts unchecked.
      this.normalThemeBox = new Checkbox("Normal theme", FontSize.NORMAL.equals(currentTheme), group);
      GridConstraints normalConstraints = new GridConstraints(0, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(this.normalThemeBox);
      layout.setConstraints(this.normalThemeBox, normalConstraints);
      this.largeThemeBox = new Checkbox("Large theme", FontSize.LARGE.equals(currentTheme), group);
      GridConstraints largeConstraints = new GridConstraints(0, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(this.largeThemeBox);
      layout.setConstraints(this.largeThemeBox, largeConstraints);
      this.extraLarge16Box = new Checkbox("Extra Large (16) theme", FontSize.EXTRA_LARGE_16.equals(currentTheme), group);
      GridConstraints extraLarge16Constraints = new GridConstraints(0, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(this.extraLarge16Box);
      layout.setConstraints(this.extraLarge16Box, extraLarge16Constraints);
      this.extraLarge20Box = new Checkbox("Extra Large (20) theme", FontSize.EXTRA_LARGE_20.equals(currentTheme), group);
      GridConstraints extraLarge20Constraints = new GridConstraints(0, 4, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 25, 0, 5), 0, 0);
      this.add(this.extraLarge20Box);
      layout.setConstraints(this.extraLarge20Box, extraLarge20Constraints);
      AccentLabel accentLabel = new AccentLabel(1);
      accentLabel.setForeground(new Color(0, 1, 156));
      GridConstraints rowConstraints = new GridConstraints(0, 5, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 5, 5, 5), 0, 0);
      this.add(accentLabel);
      layout.setConstraints(accentLabel, rowConstraints);
      Panel buttonPanel = new Panel();
      // FlowLayout alignment 2 is RIGHT with no gaps, and the blank Label between the buttons is
      // what spaces them apart.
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
      rowConstraints = new GridConstraints(0, 6, 1, 1, 1.0D, 0.0D, 13, 2, new Insets(5, 7, 9, 7), 0, 0);
      this.add(buttonPanel);
      layout.setConstraints(buttonPanel, rowConstraints);
      ThemeDialog dialog = this;
      okButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            // Tests the boxes in the order NORMAL, LARGE, EXTRA_LARGE_16, EXTRA_LARGE_20. If none
            // is checked, theme keeps its earlier value even though accepted still becomes true;
            // for example, starting from an unmatched theme and pressing Ok returns that same
            // theme.
            if (ThemeDialog.this.normalThemeBox.getState()) {
               ThemeDialog.this.theme = FontSize.NORMAL;
            } else if (ThemeDialog.this.largeThemeBox.getState()) {
               ThemeDialog.this.theme = FontSize.LARGE;
            } else if (ThemeDialog.this.extraLarge16Box.getState()) {
               ThemeDialog.this.theme = FontSize.EXTRA_LARGE_16;
            } else if (ThemeDialog.this.extraLarge20Box.getState()) {
               ThemeDialog.this.theme = FontSize.EXTRA_LARGE_20;
            }

            ThemeDialog.this.accepted = true;
            ThemeDialog.this.setVisible(false);
         }
      });
      // Leaves theme at its initial value, so getTheme after Cancel returns currentTheme.
      cancelButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            ThemeDialog.this.accepted = false;
            dialog.setVisible(false);
         }
      });
      // Only windowClosing has a body. It hides the dialog without touching accepted or theme, so
      // closing behaves like Cancel on a first showing.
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
      // Blocks here until a listener hides the modal dialog, so the result fields are settled once
      // the constructor returns.
      this.setVisible(true);
   }

   public final boolean isAccepted() {
      return this.accepted;
   }

   /**
    * Returns the selection made on Ok, otherwise the currentTheme the constructor received, which
    * may be a value none of the boxes represents.
    */
   public final FontSize getTheme() {
      return this.theme;
   }
}
