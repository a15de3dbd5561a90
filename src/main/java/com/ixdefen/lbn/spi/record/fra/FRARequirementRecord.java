package com.ixdefen.lbn.spi.record.fra;

import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;

import java.util.Iterator;

/**
 * Read-only view of an FRA requirement; every getter reads the wrapped
 * UpdatableFRARequirementRecord.
 */
public class FRARequirementRecord {

    private UpdatableFRARequirementRecord updatable;

    public FRARequirementRecord(UpdatableFRARequirementRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFRARequirementRecord getMutableCopy() {
        return new UpdatableFRARequirementRecord(updatable);
    }

    public Integer num() {
        return updatable.num();
    }

    public Boolean takerBorrows() {
        return updatable.takerBorrows();
    }

    public String notional() {
        return updatable.notional();
    }

    public String amount() {
        return updatable.amount();
    }

    public String makerAccount() {
        return updatable.makerAccount();
    }

    public String takerAccount() {
        return updatable.takerAccount();
    }

    public Iterator<RequirementRemarksRecord> requirementRemarksRecords() {
        return updatable.remarksRecords();
    }

    public Iterator<FRASettlementDetailsRecord> settlementDetails() {
        return updatable.settlementDetails();
    }
}
