package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the version attributes of a currency.
 */
public class FXCurrencyAttributesRecord implements ISPIDataRecord {
	private UpdatableFXCurrencyAttributesRecord updatable;

	public FXCurrencyAttributesRecord(UpdatableFXCurrencyAttributesRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableFXCurrencyAttributesRecord getMutableCopy() {
		return new UpdatableFXCurrencyAttributesRecord(updatable);
	}

	public String ParentCurrency() {
		return updatable.ParentCurrency();
	}

	public String VersionType() {
		return updatable.VersionType();
	}

	public String VersionDisplayName() {
		return updatable.VersionDisplayName();
	}
}
