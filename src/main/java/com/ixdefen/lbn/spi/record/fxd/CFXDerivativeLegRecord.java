/*
 * Read-only view of one FX derivative leg. All values come unchanged from a single wrapped
 * updatable record. Requirements and cross components are each exposed as a count, an enumeration
 * and a lookup by number, and fixing details, identifier, benchmark and regulatory data come as
 * nested records from the same source. A caller that needs to change the leg takes getMutableCopy
 * and edits the returned updatable object.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.PriceNotation;
import com.ixdefen.lbn.spi.record.common.IdentifierRecord;
import com.ixdefen.lbn.spi.record.fx.BenchmarkRecord;

import java.util.Enumeration;

public class CFXDerivativeLegRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeLegRecord updatable;

	/**
	 * The null check ensures every accessor below has a record to delegate to.
	 */
	public CFXDerivativeLegRecord(CUpdatableFXDerivativeLegRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Returns a newly constructed updatable record built from the wrapped one; the field is not
	 * exposed.
	 */
	public CUpdatableFXDerivativeLegRecord getMutableCopy() {
		return new CUpdatableFXDerivativeLegRecord(updatable);
	}

	/**
	 * Requirements, RequirementWithNum and NumRequirements all read the wrapped record's
	 * requirement collection. The num is passed through unchanged.
	 */
	public Enumeration<CFXDerivativeRequirementRecord> Requirements() {
		return updatable.Requirements();
	}

	public CFXDerivativeRequirementRecord RequirementWithNum(int num) {
		return updatable.RequirementWithNum(num);
	}
	
	/**
	 * The cross-component count, enumeration and lookup likewise come from one wrapped collection.
	 */
	public int NumCrossComponents() {
		return updatable.NumCrossComponents();
	}
	
	public Enumeration<CFXDerivativeCrossComponentRecord> CrossComponents() {
		return updatable.CrossComponents();
	}

	public CFXDerivativeCrossComponentRecord CrossComponentWithNum(int num) {
		return updatable.CrossComponentWithNum(num);
	}

	public Integer Num() {
		return updatable.Num();
	}
	
	public int NumRequirements() {
		return updatable.NumRequirements();
	}
	
	public FXDerivativeLegExerciseType ExerciseType() {
		return updatable.ExerciseType();
	}

	public Boolean TakerBuys() {
		return updatable.TakerBuys();
	}
	
	public String CutTime() {
		return updatable.CutTime();
	}

	public String CutZone() {
		return updatable.CutZone();
	}
	
	public String DeliveryDate() {
		return updatable.DeliveryDate();
	}

	public String ExpiryDate() {
		return updatable.ExpiryDate();
	}
	
	public String ExpiryDateType() {
		return updatable.ExpiryDateType();
	}
	
	/**
	 * A separate Boolean flag, so callers can tell an unknown expiry date type apart from whatever
	 * string ExpiryDateType returns.
	 */
	public Boolean ExpiryDateTypeIsUnknown() {
		return updatable.ExpiryDateTypeIsUnknown();
	}

	public String UniqueProductId() {
		return updatable.UniqueProductId();
	}

	public String LegId() {
		return updatable.LegId();
	}

	public String PutCurrency() {
		return updatable.PutCurrency();
	}

	public String CallCurrency() {
		return updatable.CallCurrency();
	}

	public FXDerivativeStrategyNameType StrategyName() { return updatable.StrategyName(); }

	public String MakerReference() { return updatable.MakerReference(); }

	public String MakerConfirmation() { return updatable.MakerConfirmation(); }

	public String TakerReference() { return updatable.TakerReference(); }

	public String TakerConfirmation() { return updatable.TakerConfirmation(); }

	/**
	 * Boxed Boolean; unboxing a null result throws.
	 */
	public Boolean isNonDeliverable() { return updatable.isNonDeliverable(); }
	
	public String DealtCurrency() {
		return updatable.DealtCurrency();
	}

	public CFXDerivativeFixingDetailsRecord FixingDetails() {
		return updatable.FixingDetails();
	}

	public Boolean optionsPut() {
		return updatable.optionsPut();
	}
	/**
	 * Amounts are returned as the stored strings, without parsing.
	 */
	public String DealtAmount() {
		return updatable.DealtAmount();
	}
	public String ContraAmount() {
		return updatable.ContraAmount();
	}

	/**
	 * Returns the wrapped record's PriceNotation value under the name PriceMode.
	 */
	public PriceNotation PriceMode(){ return updatable.PriceMode(); }

	/**
	 * Forwards to the wrapped record's lower-case regulatory method.
	 */
	public CFXDerivativeLegRegulatoryRecord Regulatory(){ return updatable.regulatory(); }

	public IdentifierRecord Identifier() {
		return updatable.Identifier();
	}

	public BenchmarkRecord Benchmark() {
		return updatable.Benchmark();
	}
	public FXDerivativeSettlementMethod SettlementMethod(){
		return updatable.SettlementMethod();
	}
}
