package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.models.Instrument;

/**
 * The jobs the preferences tab offers. Each configure method shows its dialog and applies and
 * saves the user's choice.
 */
public interface UiEventListener {

    public void configurePendingColumns(Instrument instrument);

    public void configureConfirmedColumns(Instrument instrument);

    public void configureCancelledColumns(Instrument instrument);

    public void configureHistoryColumns(Instrument instrument);

    public void configureDealColors(Instrument instrument);

    public void configureConfirmationMode();

    public void configureActiveInstruments();

    public void configureFdcVisibility();

    public void configureTheme();

    public void configureAlertPopup();

    public void configureAcceptWarnings();

    public void configureTooltips();

    public void toggleAlertWindow();

    public void disconnect();

}  // UiEventListener
