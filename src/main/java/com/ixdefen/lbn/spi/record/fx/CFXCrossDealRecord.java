package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.MatchStatus;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

/**
 * Read-only view of an FX cross deal (spot, forward, swap, NDF, NDS or block), each value read from
 * the wrapped updatable deal.
 */
public class CFXCrossDealRecord extends CInstrumentDealRecord {
	private CUpdatableFXDealRecord updatable;

	public CFXCrossDealRecord(CUpdatableFXDealRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	@Override
	public UpdatableInstrumentDealRecord getMutableCopy() {
		return new CUpdatableFXDealRecord(updatable);
	}

	public CFXDealType Type() {
		return updatable.Type();
	}

	public String BaseCurrency() {
		return updatable.BaseCurrency();
	}

	public String TermsCurrency() {
		return updatable.TermsCurrency();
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

	public String ContraAmount() {
		return updatable.ContraAmount();
	}

	public String LPContraAmount() {
		return updatable.LPContraAmount();
	}

	public String LPAccount() {
		return updatable.LPAccount();
	}

	public String BaseAmountDPs() {
		return updatable.BaseAmountDPs();
	}

	public String TermsAmountDPs() {
		return updatable.TermsAmountDPs();
	}

	public String RiskAmount() {
		return updatable.RiskAmount();
	}

	public FXNetType NetType() {
		return updatable.NetType();
	}

	public Integer Extensions() {
		return updatable.Extensions();
	}

	public Boolean Outsourced() {
		return updatable.Outsourced();
	}

	public boolean InheritOutsource() {
		return updatable.InheritOutsource();
	}

	public FXAccrueCurrency AccrueCurrency() {
		return updatable.AccrueCurrency();
	}

	public String LocalCurrency() {
		return updatable.LocalCurrency();
	}

	public String LocalCurrency2() {
		return updatable.LocalCurrency2();
	}

	public String LocalCurrency3() {
		return updatable.LocalCurrency3();
	}

	public String Currency1UsdRate() {
		return updatable.Currency1UsdRate();
	}

	public String Currency1UsdRateCurrencyPair() {
		return updatable.Currency1UsdRateCurrencyPair();
	}

	public String Currency1UsdRateSourceReference() {
		return updatable.Currency1UsdRateSourceReference();
	}

	public String Currency2UsdRate() {
		return updatable.Currency2UsdRate();
	}

	public String Currency2UsdRateCurrencyPair() {
		return updatable.Currency2UsdRateCurrencyPair();
	}

	public String Currency2UsdRateSourceReference() {
		return updatable.Currency2UsdRateSourceReference();
	}

	public String LocalCurrency1UsdRate() {
		return updatable.LocalCurrency1UsdRate();
	}

	public String LocalCurrency1UsdRateCurrencyPair() {
		return updatable.LocalCurrency1UsdRateCurrencyPair();
	}

	public String LocalCurrency2UsdRate() {
		return updatable.LocalCurrency2UsdRate();
	}

	public String LocalCurrency2UsdRateCurrencyPair() {
		return updatable.LocalCurrency2UsdRateCurrencyPair();
	}

	public String LocalCurrency3UsdRate() {
		return updatable.LocalCurrency3UsdRate();
	}

	public String LocalCurrency3UsdRateCurrencyPair() {
		return updatable.LocalCurrency3UsdRateCurrencyPair();
	}

	public FXPriceConvention PriceConvention() {
		return updatable.PriceConvention();
	}

	public FXPriceNotation PriceNotation() {
		return updatable.PriceNotation();
	}

	public FXSpreadNotation SpreadNotation() {
		return updatable.SpreadNotation();
	}

	public Integer DaysElapsed() {
		return updatable.DaysElapsed();
	}

	public String SwapRate() {
		return updatable.SwapRate();
	}

	public String Spread() {
		return updatable.Spread();
	}

	public String SpreadCurrency() {
		return updatable.SpreadCurrency();
	}

	public String BrokerageAmount() {
		return updatable.BrokerageAmount();
	}

	public String BrokerageCurrency() {
		return updatable.BrokerageCurrency();
	}

	public CFXCommissionType BrokerageType() {
		return updatable.BrokerageType();
	}

	public CFXOrderType OrderType() {
		return updatable.OrderType();
	}

	public MatchStatus MatchStatus() {
		return updatable.MatchStatus();
	}

	public String CreditDrawDown() {
		return updatable.CreditDrawDown();
	}

	public String CreditRemaining() {
		return updatable.CreditRemaining();
	}

	public Boolean Clearable() {
		return updatable.Clearable();
	}

	public Boolean IsSuspect() {
		return updatable.IsSuspect();
	}

	public Boolean CDI() {
		return updatable.CDI();
	}

	public String OriginalTenor() {
		return updatable.OriginalTenor();
	}

	public String BaseProductCost() {
		return updatable.BaseProductCost();
	}

	public String TermsProductCost() {
		return updatable.TermsProductCost();
	}

	public FXIndicativeProductCostRecord IndicativeBuy() {
		return updatable.IndicativeBuy();
	}

	public FXIndicativeProductCostRecord IndicativeSell() {
		return updatable.IndicativeSell();
	}

	public FXCurrencyAttributesRecord BaseCurrencyAttributes() {
		return updatable.BaseCurrencyAttributes();
	}

	public FXCurrencyAttributesRecord TermsCurrencyAttributes() {
		return updatable.TermsCurrencyAttributes();
	}

	public RfqRecord Rfq() {
		return updatable.Rfq();
	}

	public MidMarketRecord MidMarket() {
		return updatable.MidMarket();
	}

	public CFXProfitRecord ProfitDetails() {
		return updatable.ProfitDetails();
	}

	public FXAuxiliaryMMLegRecord AuxiliaryMMLeg() {
		return updatable.AuxiliaryMMLeg();
	}

	public int NumLegs() {
		return updatable.NumLegs();
	}

	public Enumeration<CFXCrossLegRecord> Legs() {
		return updatable.Legs();
	}

	public CFXCrossLegRecord LegWithNum(int num) {
		return updatable.LegWithNum(num);
	}
}
