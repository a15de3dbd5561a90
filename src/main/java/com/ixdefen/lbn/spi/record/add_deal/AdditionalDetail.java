package com.ixdefen.lbn.spi.record.add_deal;

/**
 * One additional detail of a warning or response error: a name and a value.
 */
public class AdditionalDetail {

	private UpdatableAdditionalDetail updatable;

	public AdditionalDetail(UpdatableAdditionalDetail updatable) {
		if (updatable == null)
			throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/**
	 * Gives the caller its own updatable copy to edit, leaving this record as it is.
	 */
	public UpdatableAdditionalDetail getMutableCopy() {
		return new UpdatableAdditionalDetail(updatable);
	}

	public String getName() {
		return updatable.getName();
	}

	public String getValue() {
		return updatable.getValue();
	}
}
