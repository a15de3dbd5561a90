package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.AmendStatus;
import com.ixdefen.lbn.spi.record.common.CCommonRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonRequirementRegulatoryRecord;

/**
 * Money market requirement regulatory record: the common requirement regulatory values plus the
 * amend status.
 */
public class CMMRequirementRegulatoryRecord extends CCommonRequirementRegulatoryRecord implements ISPIDataRecord {

	/**
	 * Keeps the money market updatable type, so getMutableCopy can build a money market record and
	 * not just a common one.
	 */
	private CUpdatableMMRequirementRegulatoryRecord updatable;

	public CMMRequirementRegulatoryRecord(CUpdatableMMRequirementRegulatoryRecord updatable) {
		// Passes the same record to the common parent, which serves the inherited getters from it.
		super(updatable);
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent money market updatable copy, leaving this view's backing record as
	 * it is.
	 */
	public CUpdatableCommonRequirementRegulatoryRecord getMutableCopy() {
		return new CUpdatableMMRequirementRegulatoryRecord(updatable);
	}

	public AmendStatus getAmendStatus() {
		return updatable.getAmendStatus();
	}
}
