package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.common.IdentifierRecord;

import java.util.Enumeration;

/**
 * Read-only view of one leg of an FX cross deal, each value read from the wrapped updatable leg.
 */
public class CFXCrossLegRecord implements ISPIDataRecord {
	private CUpdatableFXLegRecord updatable;

	public CFXCrossLegRecord(CUpdatableFXLegRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableFXLegRecord getMutableCopy() {
		return new CUpdatableFXLegRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public FXLegType Type() {
		return updatable.Type();
	}

	public Boolean TakerBuysBase() {
		return updatable.TakerBuysBase();
	}

	public String DealtCurrency() {
		return updatable.DealtCurrency();
	}

	public String DealtAmount() {
		return updatable.DealtAmount();
	}

	public String DealtPrice() {
		return updatable.DealtPrice();
	}

	public String IndicativeDealtAmount() {
		return updatable.IndicativeDealtAmount();
	}

	public String UniqueProductId() {
		return updatable.UniqueProductId();
	}

	public String BuyAmount() {
		return updatable.BuyAmount();
	}

	public String SellAmount() {
		return updatable.SellAmount();
	}

	public String ContraAmount() {
		return updatable.ContraAmount();
	}

	public String LPContraAmount() {
		return updatable.LPContraAmount();
	}

	public String RiskCurrency() {
		return updatable.RiskCurrency();
	}

	public String RiskAmount() {
		return updatable.RiskAmount();
	}

	public String CreditAmount() {
		return updatable.CreditAmount();
	}

	public String MakerCustom() {
		return updatable.MakerCustom();
	}

	public String AmountOutstanding() {
		return updatable.AmountOutstanding();
	}

	public String ContraAmountOutstanding() {
		return updatable.ContraAmountOutstanding();
	}

	public FXRateType RateType() {
		return updatable.RateType();
	}

	public String FixingCentre() {
		return updatable.FixingCentre();
	}

	public String ParentEndDate() {
		return updatable.ParentEndDate();
	}

	public String AmountDone() {
		return updatable.AmountDone();
	}

	public String QuantityOutstanding() {
		return updatable.QuantityOutstanding();
	}

	public String QuantityFilled() {
		return updatable.QuantityFilled();
	}

	public String CashflowDiff() {
		return updatable.CashflowDiff();
	}

	public String ReferenceCcyRate() {
		return updatable.ReferenceCcyRate();
	}

	public String MidSpot() {
		return updatable.MidSpot();
	}

	public String MidForward() {
		return updatable.MidForward();
	}

	public String UsiId() {
		return updatable.UsiId();
	}

	public String BaseCcyAmount() {
		return updatable.BaseCcyAmount();
	}

	public String RoundLot() {
		return updatable.RoundLot();
	}

	public String OrderPrice() {
		return updatable.OrderPrice();
	}

	public CFXTimeInForce TimeInForce() {
		return updatable.TimeInForce();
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

	public String SpotDate() {
		return updatable.SpotDate();
	}

	public Boolean BeforeMinimumTenor() {
		return updatable.BeforeMinimumTenor();
	}

	public String ExpiryDate() {
		return updatable.ExpiryDate();
	}

	public String StartDate() {
		return updatable.StartDate();
	}

	public String StartDateType() {
		return updatable.StartDateType();
	}

	public String RiskDate() {
		return updatable.RiskDate();
	}

	public String RiskDateType() {
		return updatable.RiskDateType();
	}

	public String BaseProductCost() {
		return updatable.BaseProductCost();
	}

	public String TermsProductCost() {
		return updatable.TermsProductCost();
	}

	public Boolean IsSightbillUsed() {
		return updatable.IsSightbillUsed();
	}

	public String SightbillMarkup() {
		return updatable.SightbillMarkup();
	}

	public String SightbillRate() {
		return updatable.SightbillRate();
	}

	public Boolean isNonDeliverable() {
		return updatable.isNonDeliverable();
	}

	public boolean DisplayNumRequirements() {
		return updatable.DisplayNumRequirements();
	}

	public BenchmarkRecord Benchmark() {
		return updatable.Benchmark();
	}

	public CFXCrossLegRegulatoryRecord Regulatory() {
		return updatable.Regulatory();
	}

	public IdentifierRecord Identifier() {
		return updatable.Identifier();
	}

	public FXSplitValueDateRecord SplitValueDate() {
		return updatable.SplitValueDate();
	}

	public FXFixingDetailsRecord FixingDetails() {
		return updatable.FixingDetails();
	}

	public CFXEquivalentAmountsRecord EquivalentAmounts() {
		return updatable.EquivalentAmounts();
	}

	public FXEquivalentRatesRecord EquivalentRates() {
		return updatable.EquivalentRates();
	}

	public FXOriginalQuoteRecord Quote() {
		return updatable.Quote();
	}

	public FXLegIndicativeQuoteRecord IndicativeQuote() {
		return updatable.IndicativeQuote();
	}

	public int NumComponents() {
		return updatable.NumComponents();
	}

	public Enumeration<CFXCrossComponentRecord> Components() {
		return updatable.Components();
	}

	public CFXCrossComponentRecord ComponentWithNum(int num) {
		return updatable.ComponentWithNum(num);
	}

	public int NumRequirements() {
		return updatable.NumRequirements();
	}

	public Enumeration<CFXCrossRequirementRecord> Requirements() {
		return updatable.Requirements();
	}

	public CFXCrossRequirementRecord RequirementWithNum(int num) {
		return updatable.RequirementWithNum(num);
	}
}
