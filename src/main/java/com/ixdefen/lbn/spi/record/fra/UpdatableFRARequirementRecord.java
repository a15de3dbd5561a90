/*
 * Holds the mutable form of an FRA requirement: scalar fields plus two ordered lists, one of
 * remarks and one of settlement details, whose elements are themselves updatable records. Callers
 * fill it through the paired getter and setter methods and the add methods, then call
 * getImmutableInstance to get an FRARequirementRecord built from the current state. List elements
 * are found by their own num value, not by position. Read-only iterators hand out each element's
 * immutable form, while the updatable variants expose the live elements.
 */
package com.ixdefen.lbn.spi.record.fra;

import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UpdatableRequirementRemarksRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdatableFRARequirementRecord {

    /**
     * Cached result of getImmutableInstance; no method here clears it, so it keeps whatever it
     * captured on the first call even if fields or lists change afterwards.
     */
    private FRARequirementRecord immutableInstance;

    /**
     * Null until num(int) is called; that setter takes a primitive, so once set it cannot go back
     * to null.
     */
    private Integer num;
    private String notional;
    private Boolean takerBorrows;
    private String amount;
    private String makerAccount;
    private String takerAccount;

    private List<UpdatableRequirementRemarksRecord> remarks =
            new ArrayList<UpdatableRequirementRemarksRecord>();

    private List<UpdatableFRASettlementDetailsRecord> settlements =
            new ArrayList<UpdatableFRASettlementDetailsRecord>();

    public UpdatableFRARequirementRecord() {
        super();
    }

    /**
     * Scalar fields are copied directly because String, Boolean and Integer values are immutable,
     * while both lists are rebuilt element by element so the copy's elements can change without
     * touching the source. The cache is not copied, so the copy builds its own immutable instance.
     * A null source throws NullPointerException at the first field read.
     */
    public UpdatableFRARequirementRecord(UpdatableFRARequirementRecord source) {
        super();

        num = source.num;
        notional = source.notional;
        takerBorrows = source.takerBorrows;
        amount = source.amount;
        makerAccount = source.makerAccount;
        takerAccount = source.takerAccount;

        // create deep copy of contained lists with elements
        for (UpdatableRequirementRemarksRecord remark : source.remarks) {
            remarks.add(new UpdatableRequirementRemarksRecord(remark));
        }
        for (UpdatableFRASettlementDetailsRecord settlement : source.settlements) {
            settlements.add(new UpdatableFRASettlementDetailsRecord(settlement));
        }
    }

    /**
     * Built lazily from this object on the first call; every later call returns that same
     * instance.
     */
    public FRARequirementRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FRARequirementRecord(this);
        }
        return immutableInstance;
    }

    public Integer num() {
        return num;
    }

    public void num(int num) {
        this.num = num;
    }

    public Boolean takerBorrows() {
        return takerBorrows;
    }

    public void takerBorrows(Boolean takerBorrows) {
        this.takerBorrows = takerBorrows;
    }

    public String notional() {
        return notional;
    }

    public void notional(String notional) {
        this.notional = notional;
    }

    public String amount() {
        return amount;
    }

    public void amount(String amount) {
        this.amount = amount;
    }

    public String makerAccount() {
        return makerAccount;
    }

    public void makerAccount(String makerAccount) {
        this.makerAccount = makerAccount;
    }

    public String takerAccount() {
        return takerAccount;
    }

    public void takerAccount(String takerAccount) {
        this.takerAccount = takerAccount;
    }

    /**
     * Converts each live element to its immutable instance as next is called and refuses remove.
     * Changing the remarks list while this iterator is in use makes the underlying ArrayList
     * iterator throw ConcurrentModificationException.
     */
    public Iterator<RequirementRemarksRecord> remarksRecords() {
        return new Iterator<RequirementRemarksRecord>() {
            Iterator<UpdatableRequirementRemarksRecord> iterator = remarks.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public RequirementRemarksRecord next() {
                return iterator.next().getImmutableInstance();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * The list's own iterator, so its remove does delete remarks from this record.
     */
    public Iterator<UpdatableRequirementRemarksRecord> updatableRemarksRecords() {
        return remarks.iterator();
    }

    public RequirementRemarksRecord remarksRecordWithNum(int num) {
        final UpdatableRequirementRemarksRecord record = updatableRemarksRecordWithNum(num);
        if (record != null) {
            return record.getImmutableInstance();
        }
        return null;
    }

    /**
     * Scans front to back and stops at the first element whose Num equals the argument, so with
     * repeated numbers the earliest wins. A null Num is skipped before unboxing, and an empty list
     * or no match gives null.
     */
    public UpdatableRequirementRemarksRecord updatableRemarksRecordWithNum(int num) {
        UpdatableRequirementRemarksRecord result = null;
        boolean found = false;
        final int size = remarks.size();
        for (int i = 0; i < size && !found; i++) {
            final UpdatableRequirementRemarksRecord r = remarks.get(i);
            final Integer val = r.Num();
            if (val != null && val == num) {
                result = r;
                found = true;
            }
        }
        return result;
    }

    /**
     * Null values are ignored. An unnumbered element takes the list size before insertion; with
     * two remarks held it becomes 2. Caller-set numbers are kept unchecked, so after a removal a
     * size-based number can equal one already present.
     */
    public void addRemarksRecord(UpdatableRequirementRemarksRecord value) {
        if (value != null) {
            if (value.Num() == null) {
                value.Num(remarks.size());
            }
            remarks.add(value);
        }
    }

    public void removeAllRemarksRecords() {
        remarks.clear();
    }

    /**
     * Removes only the first element that carries the number and returns it, or null when none
     * matches.
     */
    public UpdatableRequirementRemarksRecord removeRemarksRecordWithNum(int num) {
        final UpdatableRequirementRemarksRecord record = updatableRemarksRecordWithNum(num);
        if (record != null) {
            if (remarks.remove(record)) {
                return record;
            }
        }
        return null;
    }


    int settlementDetailsCount() {
        return settlements.size();
    }

    /**
     * Same read-only converting iterator as remarksRecords, over the settlement list.
     */
    public Iterator<FRASettlementDetailsRecord> settlementDetails() {
        return new Iterator<FRASettlementDetailsRecord>() {
            Iterator<UpdatableFRASettlementDetailsRecord> iterator = settlements.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public FRASettlementDetailsRecord next() {
                return iterator.next().getImmutableInstance();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    public Iterator<UpdatableFRASettlementDetailsRecord> updatableSettlementDetails() {
        return settlements.iterator();
    }

    public FRASettlementDetailsRecord settlementDetailsWithNum(int num) {
        final UpdatableFRASettlementDetailsRecord record = updatableSettlementDetailsWithNum(num);
        if (record != null) {
            return record.getImmutableInstance();
        }
        return null;
    }

    public UpdatableFRASettlementDetailsRecord updatableSettlementDetailsWithNum(int num) {
        boolean found = false;
        UpdatableFRASettlementDetailsRecord result = null;
        final int size = settlements.size();
        for (int i = 0; i < size && !found; i++) {
            final UpdatableFRASettlementDetailsRecord r = settlements.get(i);
            final Integer val = r.num();
            if (val != null && val == num) {
                result = r;
                found = true;
            }
        }
        return result;
    }

    /**
     * Numbers an unnumbered element from the current size, as addRemarksRecord does; an empty list
     * gives 0.
     */
    public void addSettlementDetails(UpdatableFRASettlementDetailsRecord value) {
        if (value != null) {
            if (value.num() == null) {
                value.num(settlements.size());
            }
            this.settlements.add(value);
        }
    }

    public void removeAllSettlementDetails() {
        this.settlements.clear();
    }

    public UpdatableFRASettlementDetailsRecord removeSettlementDetailsWithNum(int num) {
        final UpdatableFRASettlementDetailsRecord record = updatableSettlementDetailsWithNum(num);
        if (record != null) {
            if (settlements.remove(record)) {
                return record;
            }
        }
        return null;
    }


}
