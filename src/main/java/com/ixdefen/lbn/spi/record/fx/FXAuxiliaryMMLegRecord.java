package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.common.IdentifierRecord;

/**
 * Read-only view of the auxiliary money market leg of an FX deal, each value read from the wrapped
 * updatable record.
 */
public class FXAuxiliaryMMLegRecord implements ISPIDataRecord {
	private UpdatableFXAuxiliaryMMLegRecord updatable;

	public FXAuxiliaryMMLegRecord(UpdatableFXAuxiliaryMMLegRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXAuxiliaryMMLegRecord getMutableCopy() {
		return new UpdatableFXAuxiliaryMMLegRecord(updatable);
	}

	public Boolean takerBorrows() {
		return updatable.takerBorrows();
	}

	public String rateDecimalPlaces() {
		return updatable.rateDecimalPlaces();
	}

	public String valueDate() {
		return updatable.valueDate();
	}

	public String valueDateType() {
		return updatable.valueDateType();
	}

	public String maturityDate() {
		return updatable.maturityDate();
	}

	public String maturityDateType() {
		return updatable.maturityDateType();
	}

	public String basis() {
		return updatable.basis();
	}

	public String dealtCurrency() {
		return updatable.dealtCurrency();
	}

	public String marketRate() {
		return updatable.marketRate();
	}

	public String baseMarkup() {
		return updatable.baseMarkup();
	}

	public String volumeMarkup() {
		return updatable.volumeMarkup();
	}

	public String customerMarkup() {
		return updatable.customerMarkup();
	}

	public String branchMarkup() {
		return updatable.branchMarkup();
	}

	public String clientRate() {
		return updatable.clientRate();
	}

	public String factor() {
		return updatable.factor();
	}

	public String principal() {
		return updatable.principal();
	}

	public String interestAmount() {
		return updatable.interestAmount();
	}

	public IdentifierRecord Identifier() {
		return updatable.Identifier();
	}
}
