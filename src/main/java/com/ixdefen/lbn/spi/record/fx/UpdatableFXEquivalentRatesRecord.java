/*
 * Keeps an ordered list of editable equivalent rates, each found by its number. The list can be
 * read as immutable records or as the editable entries. AddRate gives an entry without a number
 * the list's size at that moment, and the lookup and remove methods find entries by that number.
 * The copy constructor copies each entry, so edits to a copy's entries leave the original's
 * entries alone. The list's own immutable form is built once by getImmutableInstance and cached.
 */
package com.ixdefen.lbn.spi.record.fx;

import java.util.Enumeration;
import java.util.Vector;

public class UpdatableFXEquivalentRatesRecord {
    private FXEquivalentRatesRecord immutableCache;
    /**
     * Insertion order is kept; numbers are not required to match positions, and duplicates are not
     * rejected.
     */
    private Vector<UpdatableFXEquivalentRateRecord> rates;

    public UpdatableFXEquivalentRatesRecord() {
        rates = new Vector<>();
    }

    /**
     * Copies every entry through its copy constructor instead of sharing the objects. The copies
     * keep their numbers.
     */
    public UpdatableFXEquivalentRatesRecord(UpdatableFXEquivalentRatesRecord original) {
        rates = new Vector<>();
        Enumeration<UpdatableFXEquivalentRateRecord> iter = original.rates.elements();
        while(iter.hasMoreElements()) {
            UpdatableFXEquivalentRateRecord rateItem = iter.nextElement();
            rates.addElement(new UpdatableFXEquivalentRateRecord(rateItem));
        }
    }

    /**
     * Builds the record once and then returns the same one on every call. Adding or removing rates
     * later does not change it.
     */
    public FXEquivalentRatesRecord getImmutableInstance() {
        if(immutableCache == null) {
            immutableCache = new FXEquivalentRatesRecord(this);
        }
        return immutableCache;
    }

    public int NumRates() {
        return rates.size();
    }

    /**
     * Looks the entry up by number and returns its immutable form, or null when no entry has that
     * number.
     */
    public FXEquivalentRateRecord RateWithNum(int num) {
        UpdatableFXEquivalentRateRecord result = UpdatableRateWithNum(num);
        if(result != null) {
            return result.getImmutableInstance();
        }
        return null;
    }

    /**
     * Scans in list order and stops at the first match, so if two entries share a number, only the
     * earlier one is ever returned. An empty list gives null.
     */
    public UpdatableFXEquivalentRateRecord UpdatableRateWithNum(int num) {
        UpdatableFXEquivalentRateRecord result = null;
        boolean found = false;

        for(int i = 0, max = rates.size(); i < max && !found; ++i) {
            UpdatableFXEquivalentRateRecord itemCandidate = rates.elementAt(i);

            Integer itemNum = itemCandidate.Num();
            // itemNum is unboxed to compare values rather than references; the null check runs
            // first because unboxing null would throw a NullPointerException.
            if(itemNum != null && itemNum == num) {
                result = itemCandidate;
                found = true;
            }
        }

        return result;
    }

    /**
     * Wraps the live list's enumeration and converts each entry to its immutable form only when it
     * is reached.
     */
    public Enumeration<FXEquivalentRateRecord> Rates() {
        final Enumeration<UpdatableFXEquivalentRateRecord> iter = rates.elements();
        return new Enumeration<FXEquivalentRateRecord>() {
            @Override
            public boolean hasMoreElements() {
                return iter.hasMoreElements();
            }
            @Override
            public FXEquivalentRateRecord nextElement() {
                UpdatableFXEquivalentRateRecord tmpValue = iter.nextElement();
                return tmpValue.getImmutableInstance();
            }
        };
    }

    /**
     * Hands out the stored entries themselves, so changes made through them change this list's
     * contents.
     */
    public Enumeration<UpdatableFXEquivalentRateRecord> UpdatableRates() {
        return rates.elements();
    }

    /**
     * A null argument is ignored. The entry object is stored as given, not copied.
     */
    public void AddRate(UpdatableFXEquivalentRateRecord nrv) {
        if(nrv != null) {
            // An unnumbered entry gets the current size. For example, with entries 0 and 1
            // present, it becomes 2. An entry that already has a number keeps it even if another
            // entry uses the same one.
            if(nrv.Num() == null) {
                nrv.Num(rates.size());
            }
            rates.addElement(nrv);
        }
    }

    /**
     * Numbers are taken from the size, so after clearing, the next unnumbered entry is given 0
     * again.
     */
    public void removeAllRates() {
        rates.removeAllElements();
    }

    /**
     * Finds the first entry with the number and removes that object from the list. It returns the
     * entry, or null when no entry matches.
     */
    public UpdatableFXEquivalentRateRecord removeRateWithNum(int num) {
        UpdatableFXEquivalentRateRecord rateItem = UpdatableRateWithNum(num);
        if(rateItem != null) {
            if(rates.removeElement(rateItem)) {
                return rateItem;
            }
            return null;
        }
        return null;
    }
}
