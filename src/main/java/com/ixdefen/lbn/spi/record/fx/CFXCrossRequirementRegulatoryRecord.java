package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.AmendStatus;
import com.ixdefen.lbn.spi.record.common.CCommonRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonRequirementRegulatoryRecord;

/**
 * FX cross requirement regulatory record: the common requirement regulatory values plus the FX
 * account LEI, block indicator, amend status and securities financing flag.
 */
public class CFXCrossRequirementRegulatoryRecord extends CCommonRequirementRegulatoryRecord implements ISPIDataRecord {

	/**
	 * Keeps the FX-specific updatable type, so getMutableCopy can build an FX record and not just a
	 * common one.
	 */
	private CUpdatableFXRequirementRegulatoryRecord updatable;

	public CFXCrossRequirementRegulatoryRecord(CUpdatableFXRequirementRegulatoryRecord updatable) {
		// Passes the same record to the common parent, which serves the inherited getters from it.
		super(updatable);
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent FX updatable copy, leaving this view's backing record as it is.
	 */
	public CUpdatableCommonRequirementRegulatoryRecord getMutableCopy() {
		return new CUpdatableFXRequirementRegulatoryRecord(updatable);
	}

	public String getAccountLEI() {
		return updatable.getAccountLEI();
	}

	public Boolean getBlockIndicator() {
		return updatable.getBlockIndicator();
	}

	public AmendStatus getAmendStatus() {
		return updatable.getAmendStatus();
	}

	public Boolean getSecuritiesFinancingTrade() {
		return updatable.getSecuritiesFinancingTrade();
	}
}
