package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.RequirementRemarksRecord;

import java.util.Enumeration;

/**
 * Read-only view of one requirement of a money market leg.
 */
public class CMMRequirementRecord implements ISPIDataRecord {
	private CUpdatableMMRequirementRecord updatable;

	public CMMRequirementRecord(CUpdatableMMRequirementRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableMMRequirementRecord getMutableCopy() {
		return new CUpdatableMMRequirementRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public Boolean TakerBorrows() {
		return updatable.TakerBorrows();
	}

	public String Amount() {
		return updatable.Amount();
	}

	public String AmountOutstanding() {
		return updatable.AmountOutstanding();
	}

	public String PreviousAmount() {
		return updatable.PreviousAmount();
	}

	public String MaturityAmount() {
		return updatable.MaturityAmount();
	}

	public String InterestAmount() {
		return updatable.InterestAmount();
	}

	public String CreditAmount() {
		return updatable.CreditAmount();
	}

	public String RiskAmount() {
		return updatable.RiskAmount();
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

	public String TakerAccount() {
		return updatable.TakerAccount();
	}

	public String MakerReference() {
		return updatable.MakerReference();
	}

	public String TakerReference() {
		return updatable.TakerReference();
	}

	public String MakerConfirmation() {
		return updatable.MakerConfirmation();
	}

	public String TakerConfirmation() {
		return updatable.TakerConfirmation();
	}

	public String ParentMakerReference() {
		return updatable.ParentMakerReference();
	}

	public String ParentTakerReference() {
		return updatable.ParentTakerReference();
	}

	public String RolloverMakerReference() {
		return updatable.RolloverMakerReference();
	}

	public String RolloverTakerReference() {
		return updatable.RolloverTakerReference();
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

	public CMMRequirementRegulatoryRecord Regulatory() {
		return updatable.Regulatory();
	}

	public Enumeration<CMMSettlementDetailsRecord> SettlementDetails() {
		return updatable.SettlementDetails();
	}

	public CMMSettlementDetailsRecord SettlementDetailsWithNum(int num) {
		return updatable.SettlementDetailsWithNum(num);
	}

	public Enumeration<MMInterestPaymentRecord> InterestPayments() {
		return updatable.InterestPayments();
	}

	public Enumeration<MMNestedPartyRecord> NestedParties() {
		return updatable.NestedParties();
	}

	public Enumeration<RequirementRemarksRecord> RequirementRemarksRecords() {
		return updatable.RequirementRemarksRecords();
	}
}
