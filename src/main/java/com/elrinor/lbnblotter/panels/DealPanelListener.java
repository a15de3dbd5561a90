package com.elrinor.lbnblotter.panels;

import com.elrinor.lbnblotter.models.Deal;

import java.util.List;

/**
 * Told which deals the user selected in a deal table: one deal in single selection mode (null
 * when the selection is cleared), all selected deals in multi selection mode.
 */
public interface DealPanelListener {

    public void onDealSelected(Deal deal);

    public void onDealsSelected(List deals);

}  // DealPanelListener
