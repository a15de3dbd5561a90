/*
 * Read-only view of one hedge output of an FX derivative deal. It wraps a single updatable record
 * and forwards every accessor to it, returning values unchanged. Nested records are reached
 * through the same wrapped record: fixing details, identifier and regulatory data, and
 * requirements as a count, an enumeration and a lookup by number. Edits go through the updatable
 * object returned by getMutableCopy.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.common.IdentifierRecord;

import java.util.Enumeration;

public class CFXDerivativeHedgeOutputsRecord implements ISPIDataRecord {
	// ------------------------------------------------------------------------------------
	// PRIVATE MEMBERS
	// ------------------------------------------------------------------------------------
	private CUpdatableFXDerivativeHedgeOutputsRecord updatable;

	/**
	 * Rejects null so the delegating accessors never dereference an unset field.
	 */
	public CFXDerivativeHedgeOutputsRecord(CUpdatableFXDerivativeHedgeOutputsRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Constructs a new updatable record from the wrapped one; the field itself is not handed out.
	 */
	public CUpdatableFXDerivativeHedgeOutputsRecord getMutableCopy() {
		return new CUpdatableFXDerivativeHedgeOutputsRecord(updatable);
	}

	public Integer Num() {
		return updatable.Num();
	}

	public String LegId() {
		return updatable.LegId();
	}

	/**
	 * The flow direction is typed, while the two quantities and the rate stay strings exactly as
	 * stored.
	 */
	public FXDerivativeCcyBuySellType Ccy1Flow() {
		return updatable.Ccy1Flow();
	}

	public String Ccy1Quantity() {
		return updatable.Ccy1Quantity();
	}

	public String Ccy2Quantity() {
		return updatable.Ccy2Quantity();
	}

	public String Rate() {
		return updatable.Rate();
	}

	public FXDerivativeRateBasisType RateBasis() {
		return updatable.RateBasis();
	}

	public String DeliveryDate() {
		return updatable.DeliveryDate();
	}

	public String MakerAccount() {
		return updatable.MakerAccount();
	}

	public String TakerAccount() {
		return updatable.TakerAccount();
	}

	public String MakerReference() { return updatable.MakerReference(); }

	public String MakerConfirmation() { return updatable.MakerConfirmation(); }

	public String TakerReference() { return updatable.TakerReference(); }

	public String TakerConfirmation() { return updatable.TakerConfirmation(); }

	/**
	 * Boolean is returned boxed, so unboxing a null value throws.
	 */
	public Boolean isNonDeliverable() { return updatable.isNonDeliverable(); }

	public FXDerivativeHedgeType HedgeType() { return updatable.HedgeType(); }

	public String UniqueProductId() {
		return updatable.UniqueProductId();
	}


	public String DealtCurrency() {
		return updatable.DealtCurrency();
	}

	/**
	 * The nested fixing details come straight from the wrapped record, already as a read-only
	 * view.
	 */
	public CFXDerivativeFixingDetailsRecord FixingDetails() {
		return updatable.FixingDetails();
	}

	public IdentifierRecord Identifier() {
		return updatable.Identifier();
	}

	/**
	 * NumRequirements, Requirements and RequirementWithNum read the same requirement collection
	 * held by the wrapped record.
	 */
	public int NumRequirements() {
		return updatable.NumRequirements();
	}

	public Enumeration<CFXDerivativeRequirementRecord> Requirements() { return updatable.Requirements(); }

	public  CFXDerivativeRequirementRecord RequirementWithNum(int num){ return updatable.RequirementWithNum(num); }
	/**
	 * Delegates to the wrapped record's lower-case regulatory method.
	 */
	public CFXDerivativeLegRegulatoryRecord Regulatory(){
		return updatable.regulatory();
	}
}
