/*
 * Read-only FX derivative deal record layered on the common instrument deal record. All of its
 * state sits in one updatable deal record, fixed at construction, and each accessor returns that
 * record's value unchanged. Nested data is reached through the same wrapped record: outputs and
 * legs each come as an enumeration, a count and a lookup by number, alongside the RFQ record. To
 * change anything, a caller takes getMutableCopy and edits the returned updatable object, not this
 * view.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

public class CFXDerivativeDealRecord extends CInstrumentDealRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeDealRecord updatable;

	/**
	 * The null check guarantees that every later delegation has a record to call.
	 */
	public CFXDerivativeDealRecord(CUpdatableFXDerivativeDealRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * The override can declare the FX-specific updatable type because it is an
	 * UpdatableInstrumentDealRecord. The result is newly constructed from the wrapped record, so
	 * the field itself is never exposed.
	 */
	@Override
	public UpdatableInstrumentDealRecord getMutableCopy() {
		return new CUpdatableFXDerivativeDealRecord(updatable);
	}

	public FXDerivativeTransactionType BuySell() {
		return updatable.BuySell();
	}

	public FXDerivativeCurrencyBasisType CurrencyBasis() {
		return updatable.CurrencyBasis();
	}

	public FXDerivativeHedgeType HedgeType() {
		return updatable.HedgeType();
	}

	public String Currency1() {
		return updatable.Currency1();
	}

	public String PremiumCurrency() {
		return updatable.PremiumCurrency();
	}

	/**
	 * Prices, amounts and dates in this class are strings as stored, so callers do any numeric or
	 * date parsing themselves.
	 */
	public String PremiumPrice() {
		return updatable.PremiumPrice();
	}

	public String UserPremiumPrice() {
		return updatable.UserPremiumPrice();
	}

	public String PremiumDeliveryDate() {
		return updatable.PremiumDeliveryDate();
	}

	public String EarlyExerciseDate() {
		return updatable.EarlyExerciseDate();
	}

	public String CommissionAmount() {
		return updatable.CommissionAmount();
	}

	public String CommissionCurrency() {
		return updatable.CommissionCurrency();
	}

	public String LocalCurrency() {
		return updatable.LocalCurrency();
	}

	public FXDerivativePriceConvention PriceConvention() {
		return updatable.PriceConvention();
	}

	public String Currency2() {
		return updatable.Currency2();
	}

	public FXDerivativeRateBasisType QuoteBasis() {
		return updatable.QuoteBasis();
	}

	public FXDerivativeSettlementType SettlementType() {
		return updatable.SettlementType();
	}

	/**
	 * Outputs, OutputsWithNum and NumOutputs all read the wrapped record's outputs. The num
	 * argument is passed through untouched, and what an unknown number yields is decided by the
	 * wrapped record.
	 */
	public Enumeration<CFXDerivativeOutputsRecord> Outputs() {
		return updatable.Outputs();
	}

	public CFXDerivativeOutputsRecord OutputsWithNum(int num) {
		return updatable.OutputsWithNum(num);
	}

	public int NumOutputs() {
		return updatable.NumOutputs();
	}

	/**
	 * NumLegs, Legs and LegWithNum are three views of the same wrapped leg collection, kept
	 * consistent only by the wrapped record.
	 */
	public int NumLegs() {
		return updatable.NumLegs();
	}

	public Enumeration<CFXDerivativeLegRecord> Legs() {
		return updatable.Legs();
	}

	public CFXDerivativeLegRecord LegWithNum(int num) {
		return updatable.LegWithNum(num);
	}

	/**
	 * The USD rate strings come back exactly as stored; no conversion happens here.
	 */
	public String Currency1UsdRate() {
		return updatable.Currency1UsdRate();
	}

	public String Currency2UsdRate() {
		return updatable.Currency2UsdRate();
	}

	public String LocalCurrency1UsdRate() {
		return updatable.LocalCurrency1UsdRate();
	}

	public String LocalCurrency2UsdRate() {
		return updatable.LocalCurrency2UsdRate();
	}

	public String LocalCurrency3UsdRate() {
		return updatable.LocalCurrency3UsdRate();
	}

	public String LocalCurrency2() {
		return updatable.LocalCurrency2();
	}

	public String LocalCurrency3() {
		return updatable.LocalCurrency3();
	}

	public String BrokerageAmount() {
		return updatable.BrokerageAmount();
	}

	public String BrokerageCurrency() {
		return updatable.BrokerageCurrency();
	}

	/**
	 * Returns a Boolean object rather than a primitive, so a caller that unboxes a null result
	 * gets a NullPointerException.
	 */
	public Boolean Clearable() {
		return updatable.Clearable();
	}

	public Boolean IsSuspect(){
		return updatable.IsSuspect();
	}

	/**
	 * The RFQ record is returned directly from the wrapped record without being rewrapped.
	 */
	public RfqRecord Rfq() {
		return updatable.Rfq();
	}

	public FXDDealType Type(){
		return updatable.Type();
	}

	public FXDPriceNotation PriceNotation() {
		return updatable.PriceNotation();
	}

	public String Spread() {
		return updatable.Spread();
	}

	public String SpreadCurrency() {
		return updatable.SpreadCurrency();
	}

	public FXDSpreadNotation SpreadNotation() {
		return updatable.SpreadNotation();
	}

}
