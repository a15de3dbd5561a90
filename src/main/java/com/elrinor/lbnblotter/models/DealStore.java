/*
 * Declares deal storage operations: adding, inserting, setting, replacing, updating and removing
 * deals; looking them up per instrument by index or key; counting matches for a key; and clearing,
 * resetting or marking slots. Positions are plain int indexes, and implementers decide how a miss
 * is reported.
 */
package com.elrinor.lbnblotter.models;

public interface DealStore {

    public void addDeal(Deal deal);

    public int findIndex(Instrument instrument, String key);

    public void insertDeal(int position, Deal deal);

    public void clearSlot(Instrument instrument, int index);

    public Deal getDeal(Instrument instrument, int index);

    public int findByKey(Instrument instrument, String key);

    public int findByKeys(Instrument instrument, String key, String context);

    public void removeDeal(Deal deal);

    public void setDeal(int index, Deal deal);

    public void resetSlot(Instrument instrument, int index);

    public Deal getDealAt(Instrument instrument, int index);

    public int countMatches(Instrument instrument, String replaceKey);

    public void updateDeal(Deal deal);

    public void replaceDeal(int index, Deal deal);

    public void markSlot(Instrument instrument, int index);
}
