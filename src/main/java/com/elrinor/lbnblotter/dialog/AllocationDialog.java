package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.models.BlotterFormatter;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.util.Allocation;
import com.elrinor.lbnblotter.widgets.AccentLabel;
import com.elrinor.lbnblotter.widgets.ActionButton;
import com.elrinor.lbnblotter.widgets.ColoredTableRow;
import com.elrinor.lbnblotter.widgets.GridConstraints;

import java.awt.BorderLayout;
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

import tstuder.java.lib.component.table.ColumnDefinition;
import tstuder.java.lib.component.table.Table;
import tstuder.java.lib.graphics.StringFormatter;

/**
 * Modal dialog that shows the allocations of one leg of a deal: the leg's allocation status, how
 * many allocations it has and what is left to allocate, then one row per allocation.
 */
public final class AllocationDialog extends Dialog {
   private static final String[] TITLES = { "No", "Status", "Account", "Deal Time", "Dealt Amount", "Contra Amount", "Settlement 1", "Settlement 2" };
   private static final int[] WIDTHS = { 40, 90, 100, 110, 110, 110, 160, 160 };

   private Font font = new Font("SansSerif", 0, 11);
   private Label titleLabel;
   private Label summaryLabel;
   private Label outstandingLabel;
   private Panel contentPanel;

   public AllocationDialog(Frame owner) {
      super(owner, "Allocations");
      this.setModal(true);
      this.setResizable(true);
      this.setSize(460, 320);
      this.setFont(this.font);
      this.setBackground(Color.white);
      DealTableUtils.centerDialog(this, owner);
      GridBagLayout layout = new GridBagLayout();
      this.setLayout(layout);
      this.titleLabel = new Label();
      this.add(this.titleLabel);
      layout.setConstraints(this.titleLabel, new GridConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0));
      this.summaryLabel = new Label();
      this.add(this.summaryLabel);
      layout.setConstraints(this.summaryLabel, new GridConstraints(0, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(5, 10, 0, 5), 0, 0));
      this.outstandingLabel = new Label();
      this.add(this.outstandingLabel);
      layout.setConstraints(this.outstandingLabel, new GridConstraints(0, 2, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(0, 10, 0, 5), 0, 0));
      this.contentPanel = new Panel(new BorderLayout());
      this.add(this.contentPanel);
      layout.setConstraints(this.contentPanel, new GridConstraints(0, 3, 1, 1, 1.0D, 1.0D, 10, 1, new Insets(5, 10, 0, 5), 0, 0));
      AccentLabel accentLabel = new AccentLabel(1);
      accentLabel.setForeground(new Color(0, 1, 156));
      this.add(accentLabel);
      layout.setConstraints(accentLabel, new GridConstraints(0, 4, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(15, 5, 5, 5), 0, 0));
      Panel buttonPanel = new Panel();
      // Alignment 2 is FlowLayout.RIGHT, so the button sits at the right edge.
      buttonPanel.setLayout(new FlowLayout(2, 0, 0));
      ActionButton closeButton = new ActionButton("Close");
      closeButton.setPreferredSize(new Dimension(85, 22));
      closeButton.setBackground(ActionButton.BUTTON_COLOR);
      buttonPanel.add(closeButton);
      this.add(buttonPanel);
      layout.setConstraints(buttonPanel, new GridConstraints(0, 5, 1, 1, 1.0D, 0.0D, 13, 2, new Insets(5, 7, 9, 7), 0, 0));
      closeButton.addActionListener(new ActionListener() {
         @Override
         public final void actionPerformed(ActionEvent event) {
            AllocationDialog.this.setVisible(false);
         }
      });
      this.addWindowListener(new WindowAdapter() {
         @Override
         public final void windowClosing(WindowEvent event) {
            AllocationDialog.this.setVisible(false);
         }
      });
   }

   /**
    * Fills the dialog with the allocations of the deal's leg, then blocks in setVisible(true)
    * until the dialog is closed.
    */
   public final void showAllocation(Deal deal, int legIndex) {
      if (deal == null) {
         throw new IllegalArgumentException("Argument deal can not be null!");
      }
      BlotterFormatter formatter = BlotterFormatter.getInstance();
      this.setTitle("Allocations for " + deal.getDealID());
      this.titleLabel.setText("Allocations of Deal No: " + deal.getDealID() + ", leg " + (legIndex + 1));
      this.summaryLabel.setText("Status: " + deal.getAllocationStatus(legIndex) + ", allocations: " + deal.getNumberOfAllocations(legIndex));
      this.outstandingLabel.setText("Outstanding: " + formatter.formatNumber(deal.getAllocationAmountOutstanding(legIndex)) + " / "
            + formatter.formatNumber(deal.getAllocationContraOutstanding(legIndex)));

      // one row per allocation that has been made, the to_follow ones left out like in the counts
      Vector allocations = deal.getLeg(legIndex).getAllocationsExcludingToFollow();
      Vector rows = new Vector();
      for (int i = 0; i < allocations.size(); i++) {
         Allocation allocation = (Allocation) allocations.elementAt(i);
         String[] cells = { String.valueOf(i + 1), String.valueOf(allocation.getAllocationType()), allocation.getAccount(),
               allocation.getDealTime(), formatter.formatNumber(Double.toString(allocation.getDealtAmount())),
               formatter.formatNumber(Double.toString(allocation.getContraAmount())), allocation.getSettlement(0), allocation.getSettlement(1) };
         rows.addElement(new ColoredTableRow(cells, AppConstants.BGCOLORS[0][i % 2], AppConstants.BGCOLORS[0][0], AppConstants.BGCOLORS[0][1]));
      }
      Vector columnDefinitions = new Vector();
      for (int i = 0; i < TITLES.length; i++) {
         ColumnDefinition definition = new ColumnDefinition(TITLES[i], 0, new StringFormatter(), new StringFormatter());
         definition.setWidthInPixels(WIDTHS[i]);
         columnDefinitions.addElement(definition);
      }
      Table table = new Table(columnDefinitions, rows);
      table.setFont(this.font);
      table.getTitlebar().setBackground(AppConstants.TITLEBAR_COLOUR);
      table.getTitlebar().setCanSort(false);
      this.contentPanel.removeAll();
      this.contentPanel.add(table, BorderLayout.CENTER);
      this.contentPanel.validate();
      this.setVisible(true);
   }
}
