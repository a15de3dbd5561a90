package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;
import com.ixdefen.lbn.spi.record.UserDefinedFieldRecord;

import java.util.Enumeration;

/**
 * Read-only view of one requirement of an FX leg: the account and amounts it allocates, the
 * references of both sides, and its settlement details, remarks and nested parties.
 */
public class CFXCrossRequirementRecord implements ISPIDataRecord {
	private CUpdatableFXRequirementRecord updatable;

	public CFXCrossRequirementRecord(CUpdatableFXRequirementRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXRequirementRecord getMutableCopy() {
		return new CUpdatableFXRequirementRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public Boolean TakerBuysBase() {
		return updatable.TakerBuysBase();
	}

	public Boolean IndicativeTakerBuysBase() {
		return updatable.IndicativeTakerBuysBase();
	}

	public String Type() {
		return updatable.Type();
	}

	public String DealtCurrency() {
		return updatable.DealtCurrency();
	}

	public String DealtAmount() {
		return updatable.DealtAmount();
	}

	public String IndicativeDealtAmount() {
		return updatable.IndicativeDealtAmount();
	}

	public String ContraAmount() {
		return updatable.ContraAmount();
	}

	public String LPContraAmount() {
		return updatable.LPContraAmount();
	}

	public String AmountOutstanding() {
		return updatable.AmountOutstanding();
	}

	public String ContraAmountOutstanding() {
		return updatable.ContraAmountOutstanding();
	}

	public String AccountId() {
		return updatable.AccountId();
	}

	public String AccountLongName() {
		return updatable.AccountLongName();
	}

	public String AccountLei() {
		return updatable.AccountLei();
	}

	public String MakerAccount() {
		return updatable.MakerAccount();
	}

	public String TakerAccount() {
		return updatable.TakerAccount();
	}

	public String CETSId() {
		return updatable.CETSId();
	}

	public String TETSId() {
		return updatable.TETSId();
	}

	public String MMETSId() {
		return updatable.MMETSId();
	}

	public String SourceId() {
		return updatable.SourceId();
	}

	public String submitId() {
		return updatable.submitId();
	}

	public String MakerCustom() {
		return updatable.MakerCustom();
	}

	public String MakerReference() {
		return updatable.MakerReference();
	}

	public String MakerConfirmation() {
		return updatable.MakerConfirmation();
	}

	public String TakerCustom() {
		return updatable.TakerCustom();
	}

	public String TakerReference() {
		return updatable.TakerReference();
	}

	public String TakerConfirmation() {
		return updatable.TakerConfirmation();
	}

	public String MarketMakerConfirmation() {
		return updatable.MarketMakerConfirmation();
	}

	public String MarketMakerReference() {
		return updatable.MarketMakerReference();
	}

	public String ParentMakerReference() {
		return updatable.ParentMakerReference();
	}

	public String ParentTakerReference() {
		return updatable.ParentTakerReference();
	}

	public String RiskAmount() {
		return updatable.RiskAmount();
	}

	public String CreditAmount() {
		return updatable.CreditAmount();
	}

	public String Cancel() {
		return updatable.Cancel();
	}

	public String CancellationReason() {
		return updatable.CancellationReason();
	}

	public String CancelledByName() {
		return updatable.CancelledByName();
	}

	public String UsiId() {
		return updatable.UsiId();
	}

	public String UniqueTransactionId() {
		return updatable.UniqueTransactionId();
	}

	public String IDMThirdPartyRef() {
		return updatable.IDMThirdPartyRef();
	}

	public String IDMDisplayName() {
		return updatable.IDMDisplayName();
	}

	public String BaseProductCost() {
		return updatable.BaseProductCost();
	}

	public String TermsProductCost() {
		return updatable.TermsProductCost();
	}

	public String SwapId() {
		return updatable.SwapId();
	}

	public Boolean SecConversion() {
		return updatable.SecConversion();
	}

	public Enumeration<CFXSettlementDetailsRecord> SettlementDetails() {
		return updatable.SettlementDetails();
	}

	public CFXSettlementDetailsRecord SettlementDetailsWithNum(int num) {
		return updatable.SettlementDetailsWithNum(num);
	}

	public Enumeration<RequirementRemarksRecord> RequirementRemarksRecords() {
		return updatable.RequirementRemarksRecords();
	}

	public Enumeration<FXNestedPartyRecord> NestedParties() {
		return updatable.NestedParties();
	}

	public Enumeration<UserDefinedFieldRecord> UserDefinedFieldRecords() {
		return updatable.UserDefinedFieldRecords();
	}

	public CFXCrossRequirementRegulatoryRecord Regulatory() {
		return updatable.regulatory();
	}

	public ProviderRecord Provider() {
		return updatable.Provider();
	}

	public ClearingBrokerRecord ClearingBroker() {
		return updatable.ClearingBroker();
	}
}
