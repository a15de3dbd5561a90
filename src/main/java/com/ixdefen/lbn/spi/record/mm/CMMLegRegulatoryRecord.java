package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.common.CCommonLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonLegRegulatoryRecord;

/**
 * Money market leg regulatory record: the common leg regulatory values, read from the wrapped
 * updatable record.
 */
public class CMMLegRegulatoryRecord extends CCommonLegRegulatoryRecord implements ISPIDataRecord {

	/**
	 * Keeps the money market updatable type, so getMutableCopy can build a money market record and
	 * not just a common one.
	 */
	private CUpdatableMMLegRegulatoryRecord updatable;

	public CMMLegRegulatoryRecord(CUpdatableMMLegRegulatoryRecord updatable) {
		// Passes the same record to the common parent, which serves the inherited getters from it.
		super(updatable);
		this.updatable = updatable;
	}

	@Override
	public CUpdatableCommonLegRegulatoryRecord getMutableCopy() {
		return new CUpdatableMMLegRegulatoryRecord(updatable);
	}
}
