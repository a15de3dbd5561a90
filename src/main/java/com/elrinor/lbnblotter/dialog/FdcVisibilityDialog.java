package com.elrinor.lbnblotter.dialog;

import java.awt.Frame;

/**
 * Lets the user choose between showing and hiding electronic (FDC) trades.
 */
public final class FdcVisibilityDialog extends TwoOptionDialog {

   public FdcVisibilityDialog(Frame owner, boolean fdcVisible) {
      super(owner, "Configure electronic trades visibility", "Show electronic trades", "Hide electronic trades", fdcVisible);
   }

   /**
    * Holds the user's choice only after Ok; otherwise it is the value passed to the constructor.
    */
   public final boolean isFdcVisible() {
      return this.isFirstChosen();
   }
}
