package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of one leg of a money market deal, each value read from the wrapped updatable leg.
 */
public class CMMLegRecord implements ISPIDataRecord {
	private CUpdatableMMLegRecord updatable;

	public CMMLegRecord(CUpdatableMMLegRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableMMLegRecord getMutableCopy() {
		return new CUpdatableMMLegRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public Boolean TakerBorrows() {
		return updatable.TakerBorrows();
	}

	public String Maturity() {
		return updatable.Maturity();
	}

	public String Amount() {
		return updatable.Amount();
	}

	public String AmountOutstanding() {
		return updatable.AmountOutstanding();
	}

	public String MaturityAmount() {
		return updatable.MaturityAmount();
	}

	public String BorrowAmount() {
		return updatable.BorrowAmount();
	}

	public String LendAmount() {
		return updatable.LendAmount();
	}

	public String CreditAmount() {
		return updatable.CreditAmount();
	}

	public String InterestAmount() {
		return updatable.InterestAmount();
	}

	public String RiskAmount() {
		return updatable.RiskAmount();
	}

	public String DayBasis() {
		return updatable.DayBasis();
	}

	public MMPaymentFrequencyType InterestPaymentFrequency() {
		return updatable.InterestPaymentFrequency();
	}

	public MMPriceMode PriceMode() {
		return updatable.PriceMode();
	}

	public String ValueDate() {
		return updatable.ValueDate();
	}

	public String ValueDateType() {
		return updatable.ValueDateType();
	}

	public Boolean ValueDateTypeIsUnknown() {
		return updatable.ValueDateTypeIsUnknown();
	}

	public String MaturityDate() {
		return updatable.MaturityDate();
	}

	public String MaturityDateType() {
		return updatable.MaturityDateType();
	}

	public Boolean MaturityDateTypeIsUnknown() {
		return updatable.MaturityDateTypeIsUnknown();
	}

	public String UsiId() {
		return updatable.UsiId();
	}

	public MMIdentifierRecord Identifier() {
		return updatable.Identifier();
	}

	public CMMQuoteRecord Quote() {
		return updatable.Quote();
	}

	public CMMQuoteBreakdownRecord QuoteBreakdown() {
		return updatable.QuoteBreakdown();
	}

	public CMMIndicativeQuoteRecord IndicativeQuote() {
		return updatable.IndicativeQuote();
	}

	public CMMEquivalentAmountsRecord EquivalentAmounts() {
		return updatable.EquivalentAmounts();
	}

	public MMEquivalentRatesRecord EquivalentRates() {
		return updatable.EquivalentRates();
	}

	public CMMLegRegulatoryRecord Regulatory() {
		return updatable.regulatory();
	}

	public boolean DisplayNumRequirements() {
		return updatable.DisplayNumRequirements();
	}

	public int NumRequirements() {
		return updatable.NumRequirements();
	}

	public Enumeration<CMMRequirementRecord> Requirements() {
		return updatable.Requirements();
	}

	public CMMRequirementRecord RequirementWithNum(int num) {
		return updatable.RequirementWithNum(num);
	}

	public Enumeration<MMInterestPaymentRecord> InterestPayments() {
		return updatable.InterestPayments();
	}
}
