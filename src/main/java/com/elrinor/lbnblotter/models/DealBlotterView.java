/*
 * Declares how a blotter view refreshes, filters and positions deals.
 */
package com.elrinor.lbnblotter.models;

public interface DealBlotterView {

	public void refreshDeal( Deal deal );

	public void applyFilter(DealStatus2 state, Instrument instrument );

	public void placeDeal( Deal deal, int visibleIndex );

}  // DealBlotterView
