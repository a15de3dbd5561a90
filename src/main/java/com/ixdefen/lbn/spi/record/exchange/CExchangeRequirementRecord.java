package com.ixdefen.lbn.spi.record.exchange;

import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;

import java.util.Enumeration;

/**
 * Read-only view of an exchange requirement; every getter reads the wrapped
 * CUpdatableExchangeRequirementRecord.
 */
public class CExchangeRequirementRecord {

    private CUpdatableExchangeRequirementRecord updatable;

    public CExchangeRequirementRecord(CUpdatableExchangeRequirementRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableExchangeRequirementRecord getMutableCopy() {
        return new CUpdatableExchangeRequirementRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public CExchangeTakerSide TakerSide() {
        return updatable.TakerSide();
    }

    public String Quantity() {
        return updatable.Quantity();
    }

    public String QuantityFilled() {
        return updatable.QuantityFilled();
    }

    public String QuantityOutstanding() {
        return updatable.QuantityOutstanding();
    }

    public String AccountId() {
        return updatable.AccountId();
    }

    public String AccountLongName() {
        return updatable.AccountLongName();
    }

    public String TakerAccount() {
        return updatable.TakerAccount();
    }

    public String TakerAccountFullName() {
        return updatable.TakerAccountFullName();
    }

    public String Commission() {
        return updatable.Commission();
    }

    public String CommissionCcy() {
        return updatable.CommissionCcy();
    }

    /**
     * The commission type as its wire code.
     */
    public String CommissionType() {
        return CExchangeCommissionType.toString(updatable.CommissionType());
    }

    public Enumeration<RequirementRemarksRecord> RequirementRemarksRecords() {
        return updatable.RequirementRemarksRecords();
    }

    public Enumeration<CExchangeSettlementDetailsRecord> SettlementDetails() {
        return updatable.SettlementDetails();
    }
}
