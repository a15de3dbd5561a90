package com.elrinor.lbnblotter.models;

import com.elrinor.lbnblotter.panels.BlotterPanel;

/**
 * Binds a BlotterPanel and stores key/value settings.
 */
public interface PanelBinder {

    /**
     * Binds a blotter panel and keeps string settings by key.
     */
    public void bindPanel(BlotterPanel blotter);  // bindPanel

    public void putSetting(String key, String value);

    public String getSetting(String key);

}  // PanelBinder
