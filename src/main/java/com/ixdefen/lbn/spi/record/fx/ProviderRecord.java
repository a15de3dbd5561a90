package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the liquidity provider of a requirement.
 */
public class ProviderRecord implements ISPIDataRecord {
	private UpdatableProviderRecord updatable;

	public ProviderRecord(UpdatableProviderRecord updatable) {
		super();
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Hands out an independent updatable copy, leaving this view's backing record as it is.
	 */
	public UpdatableProviderRecord getMutableCopy() {
		return new UpdatableProviderRecord(updatable);
	}

	public String AccountMnemonic() {
		return updatable.AccountMnemonic();
	}

	public String BranchLei() {
		return updatable.BranchLei();
	}
}
