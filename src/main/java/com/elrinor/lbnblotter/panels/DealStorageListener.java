package com.elrinor.lbnblotter.panels;

/**
 * Told how many deals a tray holds each time the number changes.
 */
public interface DealStorageListener {

    public void onCountChanged(int count);

}  // DealStorageListener
