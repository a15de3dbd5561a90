package com.elrinor.lbnblotter.models;

import com.ixdefen.lbn.spi.record.CDealRecord;

/**
 * Implemented by any class which wants to get deal record updates.
 */

public interface DealEventListener {

    /**
     * Receives raw deal record updates for an instrument, along with the Deal add and remove
     * notifications.
     */
    public void dealRecordReceived( String instrumentId, CDealRecord update, boolean checkFlags, String updateType );

    public void dealAdded(Deal deal );

    public void dealRemoved( Deal deal);

}	// DealEventListener
