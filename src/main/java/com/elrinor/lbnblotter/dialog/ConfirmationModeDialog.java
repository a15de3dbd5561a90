package com.elrinor.lbnblotter.dialog;

import java.awt.Frame;

/**
 * Lets the user choose between self confirmation (mode 1) and auto affirmation (mode 2).
 */
public final class ConfirmationModeDialog extends TwoOptionDialog {

   public ConfirmationModeDialog(Frame owner, int mode) {
      super(owner, "Configure confirmation mode", "Self Confirmation: each pending trade is affirmed by hand",
            "Auto Affirmation: pending trades are affirmed as they arrive", mode != 2);
   }

   /**
    * Holds the user's choice only after Ok; otherwise it is the value passed to the constructor.
    */
   public final int getMode() {
      return this.isFirstChosen() ? 1 : 2;
   }
}
