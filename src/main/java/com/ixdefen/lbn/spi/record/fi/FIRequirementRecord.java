package com.ixdefen.lbn.spi.record.fi;

import java.util.Enumeration;

/**
 * Read-only view of a fixed income requirement; every getter reads the wrapped
 * UpdatableFIRequirementRecord.
 */
public class FIRequirementRecord {

    private UpdatableFIRequirementRecord updatable;

    public FIRequirementRecord(UpdatableFIRequirementRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFIRequirementRecord getMutableCopy() {
        return new UpdatableFIRequirementRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public Boolean TakerBuys() {
        return updatable.TakerBuys();
    }

    public String Quantity() {
        return updatable.Quantity();
    }

    public String SettlementQuantity() {
        return updatable.SettlementQuantity();
    }

    public String AccruedInterest() {
        return updatable.AccruedInterest();
    }

    public String AccountId() {
        return updatable.AccountId();
    }

    public String AccountLongName() {
        return updatable.AccountLongName();
    }

    public String MakerAccount() {
        return updatable.MakerAccount();
    }

    public String MakerCustom() {
        return updatable.MakerCustom();
    }

    public String TakerAccount() {
        return updatable.TakerAccount();
    }

    public String TakerAccountAtCounterparty() {
        return updatable.TakerAccountAtCounterparty();
    }

    public String TakerCustom() {
        return updatable.TakerCustom();
    }

    public String TakerCustomer() {
        return updatable.TakerCustomer();
    }

    public String TakerCustomerAtCounterparty() {
        return updatable.TakerCustomerAtCounterparty();
    }

    public String RelationshipEntity() {
        return updatable.RelationshipEntity();
    }

    public String Text() {
        return updatable.Text();
    }

    public Enumeration<FINestedPartyRecord> NestedParties() {
        return updatable.NestedParties();
    }

    public Enumeration<FISettlementDetailsRecord> SettlementDetails() {
        return updatable.SettlementDetails();
    }

    public FISettlementDetailsRecord SettlementDetailsWithNum(int num) {
        return updatable.SettlementDetailsWithNum(num);
    }

    public Enumeration<FIStipulationRecord> Stipulations() {
        return updatable.Stipulations();
    }
}
