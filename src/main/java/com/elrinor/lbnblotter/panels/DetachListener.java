package com.elrinor.lbnblotter.panels;

/**
 * Moves the blotter's tabs into a window of their own and back.
 */
public interface DetachListener {

    public void toggleAttachDetach();

    public boolean isEmbedded();

}  // DetachListener
