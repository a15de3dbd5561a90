package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

/**
 * Read-only view of a money market deal, each value read from the wrapped updatable deal.
 */
public class CMMDealRecord extends CInstrumentDealRecord {
	private CUpdatableMMDealRecord updatable;

	public CMMDealRecord(CUpdatableMMDealRecord updatable) {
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
		return new CUpdatableMMDealRecord(updatable);
	}

	public CMMDealType Type() {
		return updatable.Type();
	}

	public String TypeAsString() {
		return updatable.TypeAsString();
	}

	public String CCY() {
		return updatable.CCY();
	}

	public String RateDPs() {
		return updatable.RateDPs();
	}

	public String AmountDPs() {
		return updatable.AmountDPs();
	}

	public String Basis() {
		return updatable.Basis();
	}

	public String RolloverGidId() {
		return updatable.RolloverGidId();
	}

	public String RolledOver() {
		return updatable.RolledOver();
	}

	public MMRolloverActionType RolloverActionType() {
		return updatable.RolloverActionType();
	}

	public CMMRolloverType RolloverType() {
		return updatable.RolloverType();
	}

	public MMTenorInterpolationMethod TenorInterpolationMethod() {
		return updatable.TenorInterpolationMethod();
	}

	public MMPositionEffect PositionEffect() {
		return updatable.PositionEffect();
	}

	public MMYieldType YieldType() {
		return updatable.YieldType();
	}

	public String Yield() {
		return updatable.Yield();
	}

	public String LastMkt() {
		return updatable.LastMkt();
	}

	public Boolean Fiduciary() {
		return updatable.Fiduciary();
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

	public String BrokerageAmount() {
		return updatable.BrokerageAmount();
	}

	public String BrokerageCurrency() {
		return updatable.BrokerageCurrency();
	}

	public Boolean Clearable() {
		return updatable.Clearable();
	}

	public Boolean IsSuspect() {
		return updatable.IsSuspect();
	}

	public String OriginalTenor() {
		return updatable.OriginalTenor();
	}

	public String InterestPaid() {
		return updatable.InterestPaid();
	}

	public CMMParentInterestSettlementType ParentInterestSettlementType() {
		return updatable.ParentInterestSettlementType();
	}

	public CMMProfitRecord ProfitDetails() {
		return updatable.ProfitDetails();
	}

	public RfqRecord Rfq() {
		return updatable.Rfq();
	}

	public int NumLegs() {
		return updatable.NumLegs();
	}

	public Enumeration<CMMLegRecord> Legs() {
		return updatable.Legs();
	}

	public CMMLegRecord LegWithNum(int num) {
		return updatable.LegWithNum(num);
	}
}
