/*
 * Describes how a deal is fixed. It holds a fixing type, text, days, dates, time, source,
 * reference and settlement currency, together with two numbered lists: fixing rates and fixing
 * settlements. Both lists work the same way. An entry added without a number takes the list's
 * current size. Lookups and removals scan in order for the first entry with a given number.
 * Readers can get immutable entry records or the live editable entries. The copy constructor
 * copies scalar fields by value and copies each list entry through its own copy constructor. The
 * details' immutable form is built once and cached.
 */
package com.ixdefen.lbn.spi.record.fx;

import java.util.Enumeration;
import java.util.Vector;

public class UpdatableFXFixingDetailsRecord {
    /**
     * Null until getImmutableInstance first runs; a copy starts without it.
     */
    private FXFixingDetailsRecord immutableCache;
    private NDFFixingType fixingType;
    private String fixingText;
    /**
     * An Integer, so an unset value (null) is kept apart from zero.
     */
    private Integer fixingDays;
    private String fixingDate;
    private String fixingTime;
    private String fixedBy;
    private String fixingSettlementCurrency;
    private String indicativeFixingDate;
    private String fixingSource;
    private String fixingReference;
    /**
     * Rate entries in insertion order, searched by their numbers, not by position.
     */
    private Vector<UpdatableFXFixingRateRecord> rateRecords;
    /**
     * Settlement entries, kept apart from the rates. Their numbers are assigned from this list's
     * own size.
     */
    private Vector<UpdatableFXFixingSettlementRecord> settlementRecords;

    public UpdatableFXFixingDetailsRecord() {
        rateRecords = new Vector<>();
        settlementRecords = new Vector<>();
    }

    /**
     * The scalar fields are copied directly; the two lists are rebuilt below from copied entries.
     */
    public UpdatableFXFixingDetailsRecord(UpdatableFXFixingDetailsRecord original) {
        fixingType = original.fixingType;
        fixingText = original.fixingText;
        fixingDays = original.fixingDays;
        fixingDate = original.fixingDate;
        fixingTime = original.fixingTime;
        fixedBy = original.fixedBy;
        fixingSettlementCurrency = original.fixingSettlementCurrency;
        indicativeFixingDate = original.indicativeFixingDate;
        fixingSource = original.fixingSource;
        fixingReference = original.fixingReference;

        // Each rate entry is copied, so editing a copied entry never changes the original object's
        // entry.
        rateRecords = new Vector<>();
        Enumeration<UpdatableFXFixingRateRecord> iterRate = original.rateRecords.elements();
        while(iterRate.hasMoreElements()) {
            UpdatableFXFixingRateRecord nrv = iterRate.nextElement();
            rateRecords.addElement(new UpdatableFXFixingRateRecord(nrv));
        }

        // Settlement entries are copied the same way, keeping their numbers.
        settlementRecords = new Vector<>();
        Enumeration<UpdatableFXFixingSettlementRecord> iterSettlement = original.settlementRecords.elements();
        while(iterSettlement.hasMoreElements()) {
            UpdatableFXFixingSettlementRecord snv = iterSettlement.nextElement();
            settlementRecords.addElement(new UpdatableFXFixingSettlementRecord(snv));
        }
    }

    /**
     * Creates the record on the first call and keeps it. Later calls return that instance even
     * after fields or lists change.
     */
    public FXFixingDetailsRecord getImmutableInstance() {
        if(immutableCache == null) {
            immutableCache = new FXFixingDetailsRecord(this);
        }
        return immutableCache;
    }

    public NDFFixingType FixingType() {
        return fixingType;
    }

    /**
     * The setter is named differently from its getter FixingType, so a call to FixingType with an
     * argument will not compile.
     */
    public void NDFFixingType(NDFFixingType fixingType) {
        this.fixingType = fixingType;
    }

    public String FixingText() {
        return fixingText;
    }

    public void FixingText(String fixingText) {
        this.fixingText = fixingText;
    }

    public Integer FixingDays() {
        return fixingDays;
    }

    public void FixingDays(Integer fixingDays) {
        this.fixingDays = fixingDays;
    }

    public String FixingDate() {
        return fixingDate;
    }

    public void FixingDate(String fixingDate) {
        this.fixingDate = fixingDate;
    }

    public String FixingSource() {
        return fixingSource;
    }

    public void FixingSource(String fixingSource) {
        this.fixingSource = fixingSource;
    }

    public String FixingReference() {
        return fixingReference;
    }

    public void FixingReference(String fixingReference) {
        this.fixingReference = fixingReference;
    }

    public String FixingTime() {
        return fixingTime;
    }

    public void FixingTime(String fixingTime) {
        this.fixingTime = fixingTime;
    }

    public String FixedBy() {
        return fixedBy;
    }

    public void FixedBy(String fixedBy) {
        this.fixedBy = fixedBy;
    }

    public String FixingSettlementCurrency() {
        return fixingSettlementCurrency;
    }

    public void FixingSettlementCurrency(String fixingSettlementCurrency) {
        this.fixingSettlementCurrency = fixingSettlementCurrency;
    }

    public String IndicativeFixingDate() {
        return indicativeFixingDate;
    }

    public void IndicativeFixingDate(String indicativeFixingDate) {
        this.indicativeFixingDate = indicativeFixingDate;
    }

    /**
     * Counts the entries in the list, whatever numbers they carry.
     */
    public int NumRates() {
        return rateRecords.size();
    }

    /**
     * Returns the immutable form of the first rate with the number, or null when there is none.
     */
    public FXFixingRateRecord RateWithNum(int num) {
        UpdatableFXFixingRateRecord result = UpdatableRateWithNum(num);
        if(result != null) {
            return result.getImmutableInstance();
        }
        return null;
    }

    /**
     * Walks the list in order and stops at the first match. An empty list or a number that nothing
     * carries gives null.
     */
    public UpdatableFXFixingRateRecord UpdatableRateWithNum(int num) {
        UpdatableFXFixingRateRecord result = null;
        boolean found = false;

        for(int i = 0, max = rateRecords.size(); i < max && !found; ++i) {
            UpdatableFXFixingRateRecord itemCandidate = rateRecords.elementAt(i);

            Integer itemNum = itemCandidate.Num();
            // The unboxing comparison needs the null check before it, because an entry that was
            // never numbered would otherwise throw.
            if(itemNum != null && itemNum == num) {
                result = itemCandidate;
                found = true;
            }
        }

        return result;
    }

    /**
     * Each rate is converted to its immutable form lazily as the caller steps through the live
     * list.
     */
    public Enumeration<FXFixingRateRecord> Rates() {
        final Enumeration<UpdatableFXFixingRateRecord> iter = rateRecords.elements();
        return new Enumeration<FXFixingRateRecord>() {
            @Override
            public boolean hasMoreElements() {
                return iter.hasMoreElements();
            }
            @Override
            public FXFixingRateRecord nextElement() {
                UpdatableFXFixingRateRecord tmpValue = iter.nextElement();
                return tmpValue.getImmutableInstance();
            }
        };
    }

    /**
     * Exposes the stored rate entries, so edits through them change these details.
     */
    public Enumeration<UpdatableFXFixingRateRecord> UpdatableRates() {
        return rateRecords.elements();
    }

    /**
     * Null is ignored and the entry is stored as given. With three rates present, an unnumbered
     * one becomes number 3; a given number is kept even if it repeats.
     */
    public void AddRate(UpdatableFXFixingRateRecord nrv) {
        if(nrv != null) {
            if(nrv.Num() == null) {
                nrv.Num(rateRecords.size());
            }
            rateRecords.addElement(nrv);
        }
    }

    /**
     * Clears only the rate list. Since numbering follows the size, the next unnumbered rate is
     * given 0.
     */
    public void removeAllRates() {
        rateRecords.removeAllElements();
    }

    /**
     * Removes the first rate carrying the number and returns it, or returns null if there is no
     * match.
     */
    public UpdatableFXFixingRateRecord removeRateWithNum(int num) {
        UpdatableFXFixingRateRecord rateItem = UpdatableRateWithNum(num);
        if(rateItem != null) {
            if(rateRecords.removeElement(rateItem)) {
                return rateItem;
            }
            return null;
        }
        return null;
    }

    /**
     * Counts settlement entries, independent of the rate list.
     */
    public int NumSettlements() {
        return settlementRecords.size();
    }

    /**
     * Returns the immutable form of the first settlement with the number, or null.
     */
    public FXFixingSettlementRecord SettlementWithNum(int num) {
        UpdatableFXFixingSettlementRecord result = UpdatableSettlementWithNum(num);
        if(result != null) {
            return result.getImmutableInstance();
        }
        return null;
    }

    /**
     * Scans settlements in order for the first matching number, returning null on an empty list or
     * no match.
     */
    public UpdatableFXFixingSettlementRecord UpdatableSettlementWithNum(int num) {
        UpdatableFXFixingSettlementRecord result = null;
        boolean found = false;

        for(int i = 0, max = settlementRecords.size(); i < max && !found; ++i) {
            UpdatableFXFixingSettlementRecord itemCandidate = settlementRecords.elementAt(i);

            Integer itemNum = itemCandidate.Num();
            // The null check guards the unboxing of entries that were never numbered.
            if(itemNum != null && itemNum == num) {
                result = itemCandidate;
                found = true;
            }
        }

        return result;
    }

    /**
     * Converts settlements to their immutable form one at a time as the live list is walked.
     */
    public Enumeration<FXFixingSettlementRecord> Settlements() {
        final Enumeration<UpdatableFXFixingSettlementRecord> iter = settlementRecords.elements();
        return new Enumeration<FXFixingSettlementRecord>() {
            @Override
            public boolean hasMoreElements() {
                return iter.hasMoreElements();
            }
            @Override
            public FXFixingSettlementRecord nextElement() {
                UpdatableFXFixingSettlementRecord tmpValue = iter.nextElement();
                return tmpValue.getImmutableInstance();
            }
        };
    }

    /**
     * Gives direct access to the stored settlement entries for editing in place.
     */
    public Enumeration<UpdatableFXFixingSettlementRecord> UpdatableSettlements() {
        return settlementRecords.elements();
    }

    /**
     * Null is ignored. An unnumbered settlement is given the settlement list's current size, so
     * the first one added gets 0.
     */
    public void AddSettlement(UpdatableFXFixingSettlementRecord snv) {
        if(snv != null) {
            if(snv.Num() == null) {
                snv.Num(settlementRecords.size());
            }
            settlementRecords.addElement(snv);
        }
    }

    /**
     * Empties only the settlements; numbering for new unnumbered entries restarts at 0.
     */
    public void removeAllSettlements() {
        settlementRecords.removeAllElements();
    }

    /**
     * Finds the first settlement carrying the number, removes it and returns it, or returns null
     * when none matches.
     */
    public UpdatableFXFixingSettlementRecord removeSettlementWithNum(int num) {
        UpdatableFXFixingSettlementRecord settlementItem = UpdatableSettlementWithNum(num);
        if(settlementItem != null) {
            if(settlementRecords.removeElement(settlementItem)) {
                return settlementItem;
            }
            return null;
        }
        return null;
    }
}
