package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.common.CCommonLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonLegRegulatoryRecord;

/**
 * FX cross leg regulatory record: the common leg regulatory values plus the leg's product
 * identifiers.
 */
public class CFXCrossLegRegulatoryRecord extends CCommonLegRegulatoryRecord implements ISPIDataRecord {

	/**
	 * Keeps the FX-specific updatable type, so getMutableCopy can build an FX record and not just a
	 * common one.
	 */
	private CUpdatableFXLegRegulatoryRecord updatable;

	public CFXCrossLegRegulatoryRecord(CUpdatableFXLegRegulatoryRecord updatable) {
		// Passes the same record to the common parent, which serves the inherited getters from it.
		super(updatable);
		this.updatable = updatable;
	}

	@Override
	public CUpdatableCommonLegRegulatoryRecord getMutableCopy() {
		return new CUpdatableFXLegRegulatoryRecord(updatable);
	}

	public String getUPI() {
		return updatable.getUPI();
	}

	public String getISOUPI() {
		return updatable.getISOUPI();
	}
}
