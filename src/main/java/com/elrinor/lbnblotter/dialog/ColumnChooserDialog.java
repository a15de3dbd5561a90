/*
 * Shows a modal dialog for choosing which of the model's columns are shown and in what order,
 * using two lists with buttons that move names between them. The chosen columns are kept as a
 * Vector of Integer positions into the model's column-name array, and both lists are rebuilt from
 * that Vector and the name array. Each handler edits the Vector and the selected list in step,
 * then re-derives the available list and which buttons are enabled. Because the constructor ends
 * by showing the modal dialog, it returns only once the dialog is hidden; the caller then reads
 * isConfirmed, getSelectedIndices and isModified.
 */
package com.elrinor.lbnblotter.dialog;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.widgets.AccentLabel;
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
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

public final class ColumnChooserDialog extends Dialog
{
   private Font font = new Font("SansSerif", Font.PLAIN, 11);
   /**
    * Set to true only by the Ok button; Cancel and closing the window both hide the dialog, so a
    * closed dialog reports false.
    */
   private boolean confirmed = false;
   private List availableList;
   private List selectedList;
   private ActionButton removeButton;
   private ActionButton addButton;
   private ActionButton upButton;
   private ActionButton downButton;
   private Instrument model;
   /**
    * Holds Integer positions into model.getColumnNames(), in the same order as the rows of
    * selectedList; the move handlers rely on row k and element k naming the same column.
    */
   private Vector selectedIndices;
   /**
    * Becomes true only when the Defaults button replaces the selection; other edits leave it
    * unchanged.
    */
   private boolean modified = false;
   /**
    * Chooses which of the model's two default index sets the Defaults button loads.
    */
   private boolean useAltDefaults;

   public ColumnChooserDialog(Frame parent, String title, Instrument newModel, Vector currentIndices, boolean useAltDefaults)
   {
      super(parent, title);
      
      model = newModel;
      this.useAltDefaults = useAltDefaults;
               
      setModal(true);
      setResizable(false);
      setSize(375,406);
      setFont(font);
      setBackground(Color.white);

      // Copies the caller's elements into a new Vector so edits made here do not change the
      // caller's Vector, even if the dialog is cancelled.
      selectedIndices = new Vector();
      
      for (int i=0; i<currentIndices.size(); i++)
         selectedIndices.addElement(currentIndices.elementAt(i));
       
      DealTableUtils.centerDialog(this,parent);
      
      GridBagLayout gridBag = new GridBagLayout();
      this.setLayout(gridBag);
      
      Label l1 = new Label("Available Columns");
      GridConstraints c1 = new GridConstraints(0,0,1,1,1.0,0.0,GridBagConstraints.CENTER,
         GridBagConstraints.HORIZONTAL,new Insets(5,7,0,5),0,0);
      this.add(l1);
      gridBag.setConstraints(l1,c1);
      
      Label l2 = new Label("Selected Columns");
      GridConstraints c2 = new GridConstraints(2,0,2,1,1.0,0.0,GridBagConstraints.CENTER,
         GridBagConstraints.HORIZONTAL,new Insets(5,5,0,5),0,0);
      this.add(l2);
      gridBag.setConstraints(l2,c2);
      
      availableList = new List();
      GridConstraints c3 = new GridConstraints(0,1,1,5,1.0,1.0,
            GridBagConstraints.CENTER,GridBagConstraints.BOTH,
               new Insets(0,7,5,7),0,0);
      this.add(availableList);
      gridBag.setConstraints(availableList,c3);

      selectedList = new List();
      GridConstraints c4 = new GridConstraints(2,1,2,5,1.0,1.0,
            GridBagConstraints.CENTER,GridBagConstraints.BOTH,
               new Insets(0,7,5,7),0,0);
      this.add(selectedList);
      gridBag.setConstraints(selectedList,c4);
      
      addButton = new ActionButton("Add>>");
      addButton.setPreferredSize(new Dimension(85,22));
      GridConstraints c5 = new GridConstraints(1,1,1,1,0.0,0.0,
         GridBagConstraints.NORTH,GridBagConstraints.NONE,
            new Insets(0,0,5,0),0,0);
      this.add(addButton);
      gridBag.setConstraints(addButton,c5);

      removeButton = new ActionButton("<<Remove");
      removeButton.setPreferredSize(new Dimension(85,22));
      GridConstraints c6 = new GridConstraints(1,2,1,1,0.0,0.0,
         GridBagConstraints.NORTH,GridBagConstraints.NONE,
            new Insets(0,0,5,0),0,0);
      this.add(removeButton);
      gridBag.setConstraints(removeButton,c6);

      ActionButton addAllButton = new ActionButton("Add All>>");
      addAllButton.setPreferredSize(new Dimension(85,22));
      addAllButton.setBackground(ActionButton.secondaryBackground);
      GridConstraints c7 = new GridConstraints(1,3,1,1,0.0,1.0,
         GridBagConstraints.SOUTH,GridBagConstraints.NONE,
            new Insets(0,0,5,0),0,0);
      this.add(addAllButton);
      gridBag.setConstraints(addAllButton,c7);
      
      ActionButton removeAllButton = new ActionButton("<<Remove All");
      removeAllButton.setPreferredSize(new Dimension(85,22));
      removeAllButton.setBackground(ActionButton.secondaryBackground);
      GridConstraints c8 = new GridConstraints(1,4,1,1,0.0,0.0,
         GridBagConstraints.NORTH,GridBagConstraints.NONE,
            new Insets(0,0,5,0),0,0);
      this.add(removeAllButton);
      gridBag.setConstraints(removeAllButton,c8);

      ActionButton defaultButton = new ActionButton("Defaults");
      defaultButton.setPreferredSize(new Dimension(85,22));
      defaultButton.setBackground(ActionButton.secondaryBackground);
      GridConstraints c9 = new GridConstraints(1,5,1,1,0.0,0.0,
         GridBagConstraints.NORTH,GridBagConstraints.NONE,
            new Insets(0,0,5,0),0,0);
      this.add(defaultButton);
      gridBag.setConstraints(defaultButton,c9);

      upButton = new ActionButton("Up");
      upButton.setPreferredSize(new Dimension(60,22));
      upButton.setBackground(ActionButton.secondaryBackground);
      GridConstraints c10 = new GridConstraints(2,6,1,1,0.0,0.0,
         GridBagConstraints.CENTER,GridBagConstraints.NONE,
            new Insets(0,7,0,0),0,0);
      this.add(upButton);
      gridBag.setConstraints(upButton,c10);
      
      downButton = new ActionButton("Down");
      downButton.setPreferredSize(new Dimension(60,22));
      downButton.setBackground(ActionButton.secondaryBackground);
      GridConstraints c11 = new GridConstraints(3,6,1,1,0.0,0.0,
         GridBagConstraints.CENTER,GridBagConstraints.NONE,
            new Insets(0,0,0,0),0,0);
   	this.add(downButton);
      gridBag.setConstraints(downButton,c11);
      
      AccentLabel al = new AccentLabel(1);
      al.setForeground(new Color(0, 1, 156));
      GridConstraints c12 = new GridConstraints(0,7,5,1,1.0,0.0,
         GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
               new Insets(5,5,5,5),0,0);    
      this.add(al);
      gridBag.setConstraints(al,c12);
 
      Panel buttonPanel = new Panel();
      buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
      ActionButton ok = new ActionButton("Ok");
      ok.setPreferredSize(new Dimension(85,22));
      ok.setBackground(ActionButton.BUTTON_COLOR);
      buttonPanel.add(ok);
      buttonPanel.add(new Label());
      ActionButton cancel = new ActionButton("Cancel");
      cancel.setPreferredSize(new Dimension(85,22));
      cancel.setBackground(ActionButton.BUTTON_COLOR);
      buttonPanel.add(cancel);
      GridConstraints c13 = new GridConstraints(0,8,5,1,1.0,0.0,
         GridBagConstraints.EAST,GridBagConstraints.HORIZONTAL,new Insets(5,7,9,7),0,0);
      this.add(buttonPanel);
      gridBag.setConstraints(buttonPanel,c13);
      
      // Ok and Cancel only record the outcome and hide the dialog; hiding it is what lets the
      // blocked setVisible(true) at the end of the constructor return.
      ok.addActionListener(new java.awt.event.ActionListener()
      {
         public final void actionPerformed(ActionEvent event)
         {
            confirmed = true;
            setVisible(false);
         }
      });
      
      cancel.addActionListener(new java.awt.event.ActionListener()
      {
         public final void actionPerformed(ActionEvent event)
         {
            confirmed = false;
            setVisible(false);
         }
      });
            
      // Selection changes made by the user come through here; selection changes made in code do
      // not raise item events, so those handlers refresh the buttons themselves.
      selectedList.addItemListener(new ItemListener()
      {
         public final void itemStateChanged(ItemEvent event)
         {
            updateRemoveButton();
            updateMoveButtons();
         }
      });
      
      availableList.addItemListener(new ItemListener()
      {
         public final void itemStateChanged(ItemEvent event)
         {
            updateAddButton();
         }
      });
      
      removeButton.addActionListener(new java.awt.event.ActionListener()
      {
         public final void actionPerformed(ActionEvent event)
         {
            int index = selectedList.getSelectedIndex();
            
            // An excluded column cannot be removed; its Remove button is also disabled by
            // updateRemoveButton, and this check repeats the rule.
            if (index >= 0)
            {
               String columnName = selectedList.getItem(index);
               int i = indexOfColumn(columnName);
               if (isNotExcluded(i))
               {
                  selectedList.remove(index);
                  // Removes by value: the int is boxed to an Integer and the first equal element
                  // is dropped, wherever it sits in the Vector.
                  selectedIndices.removeElement(i);
                  refreshAvailableList();
                  updateRemoveButton();
                  updateMoveButtons();
               }
            }
         }
      });
      
      removeAllButton.addActionListener(new java.awt.event.ActionListener()
      {
         public final void actionPerformed(ActionEvent event)
         {
            // Columns that cannot be removed stay in place, so removal skips over them.
            for (int x=0; x<selectedList.getItemCount(); x++)
            {
               String columnName = selectedList.getItem(x);
               int i = indexOfColumn(columnName);
               if (isNotExcluded(i))
               {
                  selectedList.remove(x);
                  // Stepping back re-checks the row that slid into the freed position; with [A
                  // excluded, B, C], x=1 removes B, x returns to 0, next x=1 removes C, leaving
                  // [A].
                  x--;
                  selectedIndices.removeElement(i);
               }
            }
            refreshAvailableList();
            updateRemoveButton();
            updateMoveButtons();
         }
      });
      
      addButton.addActionListener(new java.awt.event.ActionListener()
      {
         public final void actionPerformed(ActionEvent event)
         {
            // The available list is rebuilt right after the add, which clears its selection, so
            // the Add button becomes disabled until another name is picked.
            int index = availableList.getSelectedIndex();
            
            if (index >= 0)
            {
               String columnName = availableList.getItem(index);
               int i = indexOfColumn(columnName);
               selectedList.add(columnName);
               selectedIndices.addElement(i);
               refreshAvailableList();
               updateMoveButtons();
            }
         }
      });
      
      addAllButton.addActionListener(new java.awt.event.ActionListener()
      {
         public final void actionPerformed(ActionEvent event)
         {
            // The available list is not changed inside the loop, so every row is visited once, and
            // its names are appended in model column order.
            for (int index = 0; index < availableList.getItemCount(); index++)
            {
               String columnName = availableList.getItem(index);
               int i = indexOfColumn(columnName);
               selectedList.add(columnName);
               selectedIndices.addElement(i);
            }
            
            refreshAvailableList();
            updateRemoveButton();
            updateMoveButtons();
         }
      });
      
      defaultButton.addActionListener(new java.awt.event.ActionListener()
      {
         public final void actionPerformed(ActionEvent event)
         {
            // Replaces the whole selection, dropping any order or additions the user made, then
            // rebuilds both lists from the new indices.
            selectedIndices.removeAllElements();
            
            int[] defaultIndices;
            if (useAltDefaults) 
               defaultIndices = model.getAltDefaultIndices();
            else
               defaultIndices = model.getDefaultIndices();
            
            for (int x=0; x<defaultIndices.length; x++)
               selectedIndices.addElement(new Integer(defaultIndices[x]));
            refreshSelectedList();
            modified = true;
         }
      });
      
      downButton.addActionListener(new java.awt.event.ActionListener()
      {
         public final void actionPerformed(ActionEvent event)
         {
            int index = selectedList.getSelectedIndex();
            
            // With no selected row there is nothing to move, so both move buttons are turned off.
            if (index < 0)
            {
               upButton.setEnabled(false);
               downButton.setEnabled(false);
               return;
            }
            
            // The last row cannot move down any further.
            if (index == selectedList.getItemCount()-1)
               return;
            
            String columnName = selectedList.getItem(index);
            int i = indexOfColumn(columnName);

            // Vector and list are edited at the same positions to keep their order in step; for
            // [A,B,C] with indices [4,0,7] and B selected, the result is [A,C,B] and [4,7,0], with
            // B selected at row 2.
            selectedIndices.removeElementAt(index);
            selectedList.remove(index);
            selectedIndices.insertElementAt(i,index+1);
            selectedList.add(columnName,index+1);
            // Keeps the moved column selected so repeated presses keep moving it; a select call
            // raises no item event, hence the explicit button update.
            selectedList.select(index+1);
            
            updateMoveButtons();
         }
      });
      
      upButton.addActionListener(new java.awt.event.ActionListener()
      {
         public final void actionPerformed(ActionEvent event)
         {
            int index = selectedList.getSelectedIndex();

            // Row 0 cannot move up, and a negative index means no row is selected.
            if (index < 0 || index == 0)
               return;
            
            String columnName = selectedList.getItem(index);
            int i = indexOfColumn(columnName);

            selectedIndices.removeElementAt(index);
            selectedList.remove(index);
            selectedIndices.insertElementAt(i,index-1);
            selectedList.add(columnName,index-1);
            selectedList.select(index-1);
            
            updateMoveButtons();
         }
      });
      
      addWindowListener(new WindowListener()
      {
         public final void windowActivated(WindowEvent e) {}
         public final void windowClosed(WindowEvent e) {}
         public final void windowDeactivated(WindowEvent e) {}
         public final void windowDeiconified(WindowEvent e) {}
         public final void windowIconified(WindowEvent e) {}
         public final void windowOpened(WindowEvent e) {}
         
         // Closing from the title bar only hides the dialog, so confirmed keeps its previous
         // value.
         public final void windowClosing(WindowEvent event)
         {
            setVisible(false);
         }
      });

      // Fills both lists and sets the initial button states before the modal dialog is shown.
      refreshSelectedList();
      // For a modal dialog this call blocks until the dialog is hidden, so the constructor returns
      // only after Ok, Cancel or closing the window.
      setVisible(true);
   }
   
   /**
    * Rebuilds the selected list in the order of selectedIndices, then resets the remove, move and
    * add buttons. Each stored index must be a valid position in getColumnNames(), or the array
    * lookup throws.
    */
   private void refreshSelectedList()
   {
      selectedList.removeAll();
      for (int x=0; x<selectedIndices.size(); x++)
      {
         int i = ((Integer)selectedIndices.elementAt(x)).intValue();
         String columnName = model.getColumnNames()[i];
         selectedList.add(columnName);
      }
      updateRemoveButton();
      updateMoveButtons();
      refreshAvailableList();
   }
   
   /**
    * Lists each model column whose position is absent from selectedIndices, in model order.
    * contains boxes x to an Integer and compares by equals.
    */
   private void refreshAvailableList()
   {
      availableList.removeAll();
      for (int x=0; x<model.getColumnNames().length; x++)
      {
         if (!selectedIndices.contains(x))
         {
            String columnName = model.getColumnNames()[x];
            availableList.add(columnName);
         }
      }
      updateAddButton();
   }
   
   /**
    * Columns are identified by their display name, so when two columns share a name the first
    * match is returned; -1 means no match.
    */
   private int indexOfColumn(String columnName)
   {
      for (int x=0; x<model.getColumnNames().length; x++)
         if (model.getColumnNames()[x].equals(columnName))
            return x;
      return -1;
   }
   
   /**
    * Returns false when i appears among the model's excluded indices; these columns stay in the
    * selected list through Remove and Remove All.
    */
   private boolean isNotExcluded(int i)
   {
      for (int x=0; x<model.getExcludedIndices().length; x++)
         if (i == model.getExcludedIndices()[x])
            return false;
      return true;
   }
   
   /**
    * Enables Remove only when a selected row exists and its column is not excluded.
    */
   private void updateRemoveButton()
   {
      int index = selectedList.getSelectedIndex();
      
      if (index < 0)
      {
         removeButton.setEnabled(false);
         return;
      }
      
      String columnName = selectedList.getItem(index);
      int i = indexOfColumn(columnName);
      if (isNotExcluded(i))
         removeButton.setEnabled(true);
      else
         removeButton.setEnabled(false);
   }
   
   private void updateAddButton()
   {
      int index = availableList.getSelectedIndex();
      
      if (index < 0)
         addButton.setEnabled(false);
      else
         addButton.setEnabled(true);
   }
   
   /**
    * Up is disabled on the first row and Down on the last; with a single row both are disabled.
    */
   private void updateMoveButtons()
   {
      int index = selectedList.getSelectedIndex();
      
      if (index < 0)
      {
         upButton.setEnabled(false);
         downButton.setEnabled(false);
      }
      else
      {
         upButton.setEnabled(index != 0);
         downButton.setEnabled(index != selectedList.getItemCount()-1);
      }
   }
   
   public final boolean isConfirmed()
   {
      return confirmed;
   }
   
   /**
    * Returns the dialog's own Vector, not a copy, so later changes through either reference are
    * seen by both.
    */
   public final Vector getSelectedIndices()
   {
      return selectedIndices;
   }
   
   public final boolean isModified()
   {
      return modified;
   }   
}
