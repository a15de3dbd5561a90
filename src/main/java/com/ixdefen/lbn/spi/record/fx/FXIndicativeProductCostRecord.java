package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of an indicative product cost.
 */
public class FXIndicativeProductCostRecord implements ISPIDataRecord {
	private UpdatableFXIndicativeProductCostRecord updatable;

	public FXIndicativeProductCostRecord(UpdatableFXIndicativeProductCostRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXIndicativeProductCostRecord getMutableCopy() {
		return new UpdatableFXIndicativeProductCostRecord(updatable);
	}

	public String BaseProductCost() {
		return updatable.BaseProductCost();
	}

	public String TermsProductCost() {
		return updatable.TermsProductCost();
	}
}
