package com.ixdefen.lbn.spi.record.irdv;

import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Read-only requirement of a leg: accounts, amounts, nested parties and settlement details.
 */
public class CIRDVRequirementRecord {
    private CUpdatableIRDVRequirementRecord updatable;

    public CIRDVRequirementRecord(CUpdatableIRDVRequirementRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVRequirementRecord getMutableCopy() {
        return new CUpdatableIRDVRequirementRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public Boolean TakerBuys() {
        return updatable.TakerBuys();
    }

    public String RiskAmount() {
        return updatable.RiskAmount();
    }

    public String DealtAmount() {
        return updatable.DealtAmount();
    }

    public String ContraAmount() {
        return updatable.ContraAmount();
    }

    public String TakerAccount() {
        return updatable.TakerAccount();
    }

    public String TakerAccountFullName() {
        return updatable.TakerAccountFullName();
    }

    public String MakerAccount() {
        return updatable.MakerAccount();
    }

    public String MakerAccountFullName() {
        return updatable.MakerAccountFullName();
    }

    public String Notional() {
        return updatable.Notional();
    }

    public Enumeration<CIRDVNestedPartyRecord> NestedParties() {
        return updatable.NestedParties();
    }

    public Enumeration<CIRDVSettlementDetailsRecord> SettlementDetails() {
        return updatable.SettlementDetails();
    }

    public CIRDVSettlementDetailsRecord SettlementDetailsWithNum(int num) {
        return updatable.SettlementDetailsWithNum(num);
    }

    public String InterestAmount() {
        return updatable.InterestAmount();
    }

    public String MaturityAmount() {
        return updatable.MaturityAmount();
    }

    public Iterator<RequirementRemarksRecord> requirementRemarksRecords() {
        return updatable.remarksRecords();
    }
}
