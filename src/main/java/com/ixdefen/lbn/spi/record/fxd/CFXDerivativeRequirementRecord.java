package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UserDefinedFieldRecord;
import com.ixdefen.lbn.spi.record.fx.ClearingBrokerRecord;
import com.ixdefen.lbn.spi.record.fx.ProviderRecord;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Read-only requirement of an FX derivative leg: accounts, references, nested parties, settlement
 * details and regulatory data.
 */
public class CFXDerivativeRequirementRecord {
    private CUpdatableFXDerivativeRequirementRecord updatable;

    public CFXDerivativeRequirementRecord(CUpdatableFXDerivativeRequirementRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableFXDerivativeRequirementRecord getMutableCopy() {
        return new CUpdatableFXDerivativeRequirementRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public Boolean TakerBuys() {
        return updatable.TakerBuys();
    }

    public String BaseAmount() {
        return updatable.BaseAmount();
    }

    public String RiskAmount() {
        return updatable.RiskAmount();
    }

    public String AccountLongName() {
        return updatable.AccountLongName();
    }

    public String MakerAccount() {
        return updatable.MakerAccount();
    }

    public String TakerAccount() {
        return updatable.TakerAccount();
    }

    public String MakerReference() {
        return updatable.MakerReference();
    }

    public String MakerConfirmation() {
        return updatable.MakerConfirmation();
    }

    public String TakerReference() {
        return updatable.TakerReference();
    }

    public String TakerConfirmation() {
        return updatable.TakerConfirmation();
    }

    public Enumeration<CFXDerivativeNestedPartyRecord> NestedParties() {
        return updatable.NestedParties();
    }

    public Iterator<RequirementRemarksRecord> requirementRemarksRecords() {
        return updatable.remarksRecords();
    }

    public Iterator<CFXDerivativeSettlementDetailsRecord> settlementDetails() {
        return updatable.settlementDetails();
    }

    public CFXDerivativeRequirementRegulatoryRecord Regulatory() {
        return updatable.regulatory();
    }

    public Enumeration<UserDefinedFieldRecord> UserDefinedFieldRecords() {
        return updatable.UserDefinedFieldRecords();
    }

    public Boolean SecConversion() {
        return updatable.SecConversion();
    }

    public String AccountLei() {
        return updatable.AccountLei();
    }

    public String UniqueTransactionId() {
        return updatable.UniqueTransactionId();
    }

    public ProviderRecord Provider() {
        return updatable.Provider();
    }

    public ClearingBrokerRecord ClearingBroker() {
        return updatable.ClearingBroker();
    }

    public String IDMThirdPartyRef() {
        return updatable.IDMThirdPartyRef();
    }

    public String IDMDisplayName() {
        return updatable.IDMDisplayName();
    }
}
