package com.elrinor.lbnblotter.models;

import java.util.Vector;

/**
 * Points at a deal by its index within a list of deals.
 */
public final class DealCursor {

    public Deal deal = null;
    private int index = -1, count = -1;

    /**
     * deal stays null when index is outside 0..size-1, for example -1. index and count are stored
     * unchecked either way. deals must not be null.
     */
    public DealCursor (Vector deals, int index, int count) {
        this.index = index;
        this.count = count;
        if (index >= 0 && index < deals.size()) {
            deal = (Deal) deals.elementAt( index );
        }
    }	// constructor

    public final int getIndex() { return index; }

    public final int getCount() { return count; }
}
