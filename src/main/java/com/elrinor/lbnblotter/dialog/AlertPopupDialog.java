package com.elrinor.lbnblotter.dialog;

import java.awt.Frame;

/**
 * Lets the user choose whether the alert window comes to the front on new pending deals.
 */
public final class AlertPopupDialog extends TwoOptionDialog {

   public AlertPopupDialog(Frame owner, boolean popsToFront) {
      super(owner, "Configure the alert window", "Bring the alert window to the front when new pending trades arrive",
            "Leave the alert window where it is when new pending trades arrive", popsToFront);
   }

   /**
    * Holds the user's choice only after Ok; otherwise it is the value passed to the constructor.
    */
   public final boolean isPopsToFront() {
      return this.isFirstChosen();
   }
}
