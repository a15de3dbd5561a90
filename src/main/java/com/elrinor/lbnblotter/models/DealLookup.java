package com.elrinor.lbnblotter.models;

/**
 * Looks up field values and loads deals for an instrument.
 */
public interface DealLookup {

    // Looks up the values of a field for an instrument.
    public String[] lookupValues( Instrument instrument, String fieldName, String searchValue, boolean ignorePrimaryCallback );

    // Loads the deals for the given ids and hands them to the callback.
    public void loadValues( Instrument instrument, String[] ids, DealBatchListener lookupCallback );

}
